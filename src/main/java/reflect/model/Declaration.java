/*
 * Joins AnnotatedDeclaration and TransferSession without adding any members.
 */
package reflect.model;

public interface Declaration extends AnnotatedDeclaration, TransferSession {
}
