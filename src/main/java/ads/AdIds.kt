/*
 * Holds ad unit names and their on/off states in process-wide fields that only the setters here
 * can change, while the banner helpers build names and settings tags without storing anything.
 */
package ads

/** The ad unit names read from assets main/ads.xml at start-up. */
object AdIds {
    var interstitial: String? = null
        private set
    var interstitialOn = 0
        private set
    var data: String? = null
        private set
    var dataOn = 0
        private set

    /**
     * Trims only the surrounding whitespace, so " top " gives "top".
     */
    @JvmStatic
    fun bannerName(name: String): String = name.trim()

    /** A banner's settings tag: "banner_" plus its name. */
    @JvmStatic
    fun bannerKey(name: String): String = "banner_$name"

    @JvmStatic
    fun setInterstitialName(name: String) { interstitial = name }

    @JvmStatic
    fun setInterstitialState(state: Int) { interstitialOn = state }

    @JvmStatic
    fun setDataName(name: String) { data = name }

    @JvmStatic
    fun setDataState(state: Int) { dataOn = state }
}
