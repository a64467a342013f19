/*
 * Creates its single instance when lazyInstance.value is first read, using lazy's default
 * synchronized mode.
 */
package shared

/** The app's one shared instance, made on first use (AppHelpers.getCachedInstance). */
class SharedInstance private constructor() {
    companion object {
        @JvmField
        val lazyInstance: Lazy<SharedInstance> = lazy { SharedInstance() }
    }
}
