/*
 * An empty AnnotationDescriptor subtype; it declares nothing of its own.
 */
package types.model;

import annotations.AnnotationDescriptor;

public interface TypeAnnotationMarker extends AnnotationDescriptor {

}
