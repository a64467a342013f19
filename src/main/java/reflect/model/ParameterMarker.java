/*
 * An empty ListAdapter subtype; it declares nothing of its own.
 */
package reflect.model;

public interface ParameterMarker extends ListAdapter {
}
