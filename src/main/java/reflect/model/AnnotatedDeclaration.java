package reflect.model;

import java.util.Collection;

import names.BuiltInsPackage;

/**
 * Gives its annotations, one annotation by name, and whether it is deprecated.
 */
public interface AnnotatedDeclaration extends TransferSession {
    ClassifierMarker findAnnotation(BuiltInsPackage fqName);
    boolean isDeprecated();

    Collection getAnnotations();
}
