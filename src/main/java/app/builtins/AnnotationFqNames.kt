/*
 * Holds the qualified names of Deprecated, Target and Retention as static fields that Java code
 * can read directly.
 */
package app.builtins

import names.BuiltInsPackage

/** StandardNames.FqNames of the annotations the Java-annotation descriptors map. */
object AnnotationFqNames {
    @JvmField val deprecated = BuiltInsPackage("kotlin.Deprecated")
    @JvmField val target = BuiltInsPackage("kotlin.annotation.Target")
    @JvmField val retention = BuiltInsPackage("kotlin.annotation.Retention")
}
