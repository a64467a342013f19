/*
 * Binds a constraint layout that holds a SessionStateContainerView; both references are stored as
 * given, and getRoot returns the layout, not the container view, which is reached through
 * sessionStateView.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.viewsused.SessionStateContainerView;

public final class SessionStateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SessionStateContainerView sessionStateView;

    public SessionStateBinding(
            ConstraintLayout rootView,
            SessionStateContainerView sessionStateView) {

        this.rootView = rootView;
        this.sessionStateView = sessionStateView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
