package reflect.model;

/** kotlin-reflect's Java-model element marker under a renamed name (no members). */
public interface ListAdapter {
}
