/*
 * An empty ScopedMarker subtype; it declares nothing of its own.
 */
package reflect.model;

public interface SupertypeMarker extends ScopedMarker {
}
