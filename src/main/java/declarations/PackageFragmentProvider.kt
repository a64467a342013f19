/*
 * A lookup over package fragments by package name: list them, test whether there are none, append
 * them to a caller's list, or list subpackages filtered by nameFilter.
 */
package declarations

/** kotlin-reflect's PackageFragmentProviderOptimized under a renamed name. */
interface PackageFragmentProvider {
    fun getPackageFragments(fqName: names.BuiltInsPackage): List<*>
    fun isEmpty(fqName: names.BuiltInsPackage): Boolean
    fun collectPackageFragments(fqName: names.BuiltInsPackage, packageFragments: java.util.ArrayList<Any?>)
    fun getSubPackagesOf(fqName: names.BuiltInsPackage, nameFilter: functions.ClickAction): Collection<*>
}
