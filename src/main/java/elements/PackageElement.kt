package elements

/** kotlin-reflect's ReflectJavaPackage under a renamed name. */
class PackageElement(@JvmField val fqName: names.BuiltInsPackage)
