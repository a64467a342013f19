/*
 * Holds the single config key name as a static list that Java can read.
 */
package remoteconfig

/** The remote-config keys that only a fetch provides: start-up fetches first while one is empty. */
object ConfigKeys {
    @JvmField
    val keys: List<String> = listOf("file_conversion_properties")
}
