/*
 * Combines annotation access, TransferSession and type-parameter access without new members.
 */
package reflect.model;

public interface ReflectiveDescriptor extends AnnotatedDeclaration, TransferSession, TypeParameterOwner {
}
