/*
 * Inflates the host layout without a parent and looks up its top bar, floating list, fragment
 * container and ad container once, in the constructor. The constructor is private, so inflate is
 * the only way to get an instance; getRoot returns the root constraint layout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView;

/** Binding of layout activity_ad, the host screen; topBarView is topBar under its other name. */
public final class AdActivityBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View topBar;
    public final View topBarView;
    public final FloatingRecycleView topBarRV;
    public final FragmentContainerView fragmentContainerView;
    public final FrameLayout adsContainer;

    private AdActivityBinding(ConstraintLayout root) {
        rootLayout = root;
        topBar = root.findViewById(R.id.topBar);
        // Both names hold the same view, so a change made through either one shows on the single
        // bar.
        topBarView = topBar;
        topBarRV = root.findViewById(R.id.topBarRV);
        fragmentContainerView = root.findViewById(R.id.fragmentContainerView);
        adsContainer = root.findViewById(R.id.adsContainer);
    }

    public static AdActivityBinding inflate(LayoutInflater inflater) {
        // Because the parent is null and attachToRoot is false, the caller must add the root to
        // its window itself, for example through setContentView.
        return new AdActivityBinding((ConstraintLayout) inflater.inflate(R.layout.activity_ad, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
