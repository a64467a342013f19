/*
 * Finds the status text view and the progress bar by id once, in the constructor. Subclasses
 * supply the root that ViewBinding requires. Both fields are final, so they keep the views found
 * at construction.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** The status line of the bottom choice-list dialog (its text and progress), as ui.StatusUpdater names it. */
public abstract class StatusBinding implements ViewBinding {
    public final AppCompatTextView statusTv;
    public final ProgressBar statusPb;

    protected StatusBinding(View v) {
        statusTv = v.findViewById(R.id.status_tv);
        statusPb = v.findViewById(R.id.status_pb);
    }
}
