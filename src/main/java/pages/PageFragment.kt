package pages

import androidx.fragment.app.Fragment
import app.topbar.ui.SettingsListener

/** A screen shown under the host's top bar that can take the bar's edit mode. */
abstract class PageFragment : Fragment(), SettingsListener
