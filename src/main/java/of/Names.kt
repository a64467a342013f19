package of

// kotlin-reflect's name classes under their R8 names.

/** FqName. */
class c_2

/** Name. */
class f_2

/** ClassId; b = asSingleFqName. */
interface ClassId { fun b(): c_2 }

/** FqName as the annotation descriptors name it. */
typealias BuiltInsPackage = names.BuiltInsPackage
