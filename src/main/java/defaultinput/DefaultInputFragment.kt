package defaultinput

import learnmore2.LearnMoreSmartFragment

/** The learn-more page of the smart-TV (Wi-Fi) input. */
class DefaultInputFragment : LearnMoreSmartFragment()
