/*
 * An empty TransferSession subtype, and the return type of findAnnotation.
 */
package reflect.model;

public interface ClassifierMarker extends TransferSession {
}
