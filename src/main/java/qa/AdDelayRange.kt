package qa

/** The remote config keys of the shortest and longest delay, in seconds, before a container's first forced interstitial. */
class AdDelayRange(val minKey: String, val maxKey: String)
