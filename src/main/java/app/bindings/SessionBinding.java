/*
 * Looks up the session state text and its learn-more, cancel and switch buttons inside a view that
 * is already inflated. bind does no inflation and no null checks, so it must be called after the
 * layout has been merged into root. Any missing id leaves its field null.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of view_session (merged into sessionui.SessionView). */
public final class SessionBinding implements ViewBinding {
    public final View root;
    public final TextView stateView;
    public final TextView learnMoreBtn;
    public final TextView cancelBtn;
    public final TextView switchBtn;

    private SessionBinding(View root) {
        this.root = root;
        stateView = root.findViewById(R.id.stateView);
        learnMoreBtn = root.findViewById(R.id.learnMoreBtn);
        cancelBtn = root.findViewById(R.id.cancelBtn);
        switchBtn = root.findViewById(R.id.switchBtn);
    }

    public static SessionBinding bind(View root) {
        return new SessionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
