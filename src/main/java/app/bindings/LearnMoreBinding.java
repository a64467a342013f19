/*
 * Inflates the learn-more screen without a parent and finds its close icon, segment tabs, page
 * pager and ad container once; the constructor is private, so inflate is the only entry.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bravovik.remoteforrca.R;
import com.flyco.tablayout.SegmentTabLayout;

/** Binding of layout activity_learn_more. */
public final class LearnMoreBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeIV;
    public final SegmentTabLayout tabs;
    public final ViewPager2 pager;
    public final FrameLayout adsContainer;

    private LearnMoreBinding(ConstraintLayout root) {
        this.root = root;
        this.closeIV = root.findViewById(R.id.closeIV);
        this.tabs = root.findViewById(R.id.tabs);
        // The field is named pager but the layout ID is learnMorePager, so the two names must be
        // matched by hand.
        this.pager = root.findViewById(R.id.learnMorePager);
        this.adsContainer = root.findViewById(R.id.adsContainer);
    }

    public static LearnMoreBinding inflate(LayoutInflater inflater) {
        // The root must be a ConstraintLayout, or the cast throws.
        return new LearnMoreBinding((ConstraintLayout) inflater.inflate(R.layout.activity_learn_more, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
