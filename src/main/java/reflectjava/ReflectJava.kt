/*
 * Two reflected-Java interfaces; the class one adds its dotted qualified name.
 */
package reflectjava

// kotlin-reflect's reflected Java elements under renamed names.

interface ReflectJavaClass : javamodel.JavaClassModel {
    fun fqName(): names.BuiltInsPackage
}

interface ReflectJavaField
