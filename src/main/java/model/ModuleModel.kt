/*
 * Declares a module's built-ins, which look up a class by dotted name.
 */
package model

/** kotlin-reflect's ModuleDescriptor under a renamed name: its built-ins, whose classFor gives a class by name. */
interface ModuleModel {
    fun builtIns(): BuiltInsModel

    interface BuiltInsModel { fun classFor(fqName: names.BuiltInsPackage): Any? }
}
