/*
 * An empty AnnotatedDeclaration subtype, extended by the accessor, extension, nullable and
 * supertype markers.
 */
package reflect.model;

public interface ScopedMarker extends AnnotatedDeclaration {

}
