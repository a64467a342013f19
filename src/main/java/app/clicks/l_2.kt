package app.clicks

import android.view.View

/** Material's EndIconDelegate under its shrunk name; d is the end icon view. */
abstract class q_2(@JvmField val d: View)

/** Material's ClearTextEndIconDelegate under its shrunk name. */
class l_2(endIconView: View) : q_2(endIconView)
