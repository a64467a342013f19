/*
 * Fragment whose view is a fixed inflated layout; attachToRoot is false because the fragment
 * manager adds the view to the container itself.
 */
package alternateinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravovik.remoteforrca.R

/** The learn-more page of the phone's built-in IR emitter. */
class AlternateInputFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_learn_more_ir, container, false)
}
