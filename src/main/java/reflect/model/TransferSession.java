package reflect.model;

/** kotlin-reflect's model-marker root under a renamed name (no members). */
public interface TransferSession {
}
