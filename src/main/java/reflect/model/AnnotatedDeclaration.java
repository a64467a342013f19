package reflect.model;

import java.util.Collection;

import naming.BuiltInsPackage;

/**
 * Gives annotations and a classifier lookup by package.
 */
public interface AnnotatedDeclaration extends TransferSession {
    ClassifierMarker findClassifier(BuiltInsPackage packageDefinition);
   void refresh();

    Collection getAnnotations();
}
