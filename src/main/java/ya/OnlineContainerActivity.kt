package ya

import app.navigation.AdActivity
import qa.AdDelayRange

/**
 * A remote container of the online screens: its first interstitial is forced after a random
 * delay within adDelayRange.
 */
abstract class OnlineContainerActivity : AdActivity() {
    abstract val adDelayRange: AdDelayRange
}
