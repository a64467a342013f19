/*
 * A function object that inflates a top bar list row binding, passing the inflater, nullable
 * parent and attach flag straight to TopBarListItemBinding.inflate.
 */
package app.topbar.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravovik.remoteforrca.databinding.TopBarListItemBinding

object TopBarListItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> TopBarListItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TopBarListItemBinding {
        return TopBarListItemBinding.inflate(inflater, parent, attachToParent)
    }
}
