package fragments

/** kotlin-reflect's LazyJavaPackageFragment as the provider reads it: its sub-packages, computed on demand. */
abstract class JavaPackageFragment(@JvmField val subPackages: () -> Any?)
