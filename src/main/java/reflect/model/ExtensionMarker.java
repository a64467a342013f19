/*
 * An empty ScopedMarker subtype; it declares nothing of its own.
 */
package reflect.model;

public interface ExtensionMarker extends ScopedMarker {
}
