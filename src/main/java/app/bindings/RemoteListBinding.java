/*
 * Holds the views of several layouts in one class through seven constructor overloads, each
 * setting a fixed variant from 0 to 6; overloads are told apart only by their parameter types. The
 * generic firstView to fourthView fields and fifthItem hold different widget types per variant, so
 * callers must cast them according to variant. Only the variant 5 layout has a bind method, which
 * looks up four children by id and either builds the binding or throws. getRoot returns rootView
 * for every variant.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.InstructionalLinearLayout;
import com.bravovik.remoteforrca.addtomodulesssss.views.RoundTextView;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import me.relex.circleindicator.CircleIndicator2;

// Shared binding for several layouts; variant tells which layout the views belong to.
public final class RemoteListBinding implements ViewBinding {
    /**
     * Set only by the constructors, each of which writes one fixed value; getRoot and
     * getRootLayout switch on it.
     */
    public final int variant;
    public final View rootView;
    public final View fourthView;
    public final View secondView;
    public final View thirdView;
    public final View firstView;
    /**
     * Typed Object because the variant 0 constructor stores a nested RemoteListBinding here, while
     * the other constructors store a view.
     */
    public final Object fifthItem;
    // The views under the names their callers use; each layout's constructor fills its own.
    public View mainContainer;
    public View remoteIV;
    public View btnsContainer;
    public View questionMark;
    public View remotesRV;
    public View scrollIndicator;
    public View tvQuestionMark;
    public View learnMoreSmartTopTV;
    public View instructionalLinearLayout;

    /**
     * Variant 6: the only constructor taking a plain View as root, so getRoot returns it without a
     * cast; it sets none of the named alias fields.
     */
    public RemoteListBinding(
            View rootView,
            AppCompatImageView fourthView,
            RoundTextView secondView,
            AppCompatTextView thirdView,
            LinearLayoutCompat firstView,
            AppCompatTextView fifthItem) {
        this.variant = 6;
        this.rootView = rootView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.fifthItem = fifthItem;
    }

    /**
     * Checks four children in a fixed order, remotesRV, scrollIndicator, tvQuestionMark and then
     * tvSelectRemote, stopping at the first missing one. id always holds the id being checked, so
     * the exception names exactly that view. If rootView is not a ConstraintLayout, the cast on
     * the first line throws ClassCastException before any lookup.
     */
    public static RemoteListBinding bind(View rootView) {
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id = R.id.remotesRV;
        DiscreteScrollView remotesRV = (DiscreteScrollView) ViewBindings.findChildViewById(rootView, R.id.remotesRV);
        if (remotesRV != null) {
            id = R.id.scrollIndicator;
            CircleIndicator2 scrollIndicator = (CircleIndicator2) ViewBindings.findChildViewById(rootView, R.id.scrollIndicator);
            if (scrollIndicator != null) {
                id = R.id.tvQuestionMark;
                AppCompatTextView tvQuestionMark = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        R.id.tvQuestionMark);
                if (tvQuestionMark != null) {
                    id = R.id.tvSelectRemote;
                    AppCompatTextView tvSelectRemote = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                            R.id.tvSelectRemote);
                    if (tvSelectRemote != null) {
                        // The layout is passed as both root and secondView, and tvQuestionMark
                        // lands in fifthItem while tvSelectRemote lands in firstView, matching the
                        // variant 5 constructor's parameter order.
                        return new RemoteListBinding(layout, layout, remotesRV, scrollIndicator, tvQuestionMark,
                                tvSelectRemote);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name. For example, a missing scrollIndicator makes the message end with
        // that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every case, default included, casts rootView to ConstraintLayout, so the result does not
     * depend on variant; a variant 6 root of another view type makes this throw
     * ClassCastException.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variants 0 to 5 go through getRootLayout and its cast, while variant 6 falls to default
        // and returns rootView as a plain View; either way the same object comes back.
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            case 4:
                return getRootLayout();
            case 5:
                return getRootLayout();
            default:
                return this.rootView;
        }
    }

    /**
     * Variant 5, built by bind: besides the generic fields it fills the remotesRV, scrollIndicator
     * and tvQuestionMark aliases; tvSelectRemote is kept only as firstView.
     */
    public RemoteListBinding(
            ConstraintLayout rootView,
            ConstraintLayout secondView,
            DiscreteScrollView thirdView,
            CircleIndicator2 fourthView,
            AppCompatTextView fifthItem,
            AppCompatTextView firstView) {
        this.variant = 5;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthItem = fifthItem;
        this.firstView = firstView;
        this.remotesRV = thirdView;
        this.scrollIndicator = fourthView;
        this.tvQuestionMark = fifthItem;
    }

    /**
     * Variant 0: the frame layout is also stored as mainContainer, and a nested RemoteListBinding
     * goes into fifthItem, so callers reach its views through a cast.
     */
    public RemoteListBinding(
            ConstraintLayout rootView,
            FrameLayout thirdView,
            AppCompatImageView fourthView,
            ConstraintLayout secondView,
            RemoteListBinding fifthItem,
            LinearLayoutCompat firstView) {
        this.variant = 0;
        this.rootView = rootView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.secondView = secondView;
        this.fifthItem = fifthItem;
        this.firstView = firstView;
        this.mainContainer = thirdView;
    }

    /**
     * Variant 4: the RelativeLayout is stored under both mainContainer and btnsContainer, remoteIV
     * and questionMark alias fourthView and secondView, and the ScrollView sits in fifthItem.
     */
    public RemoteListBinding(
            ConstraintLayout rootView,
            RelativeLayout thirdView,
            LinearLayoutCompat firstView,
            ConstraintLayout secondView,
            AppCompatImageView fourthView,
            ScrollView fifthItem) {
        this.variant = 4;
        this.rootView = rootView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.fifthItem = fifthItem;
        this.mainContainer = thirdView;
        this.btnsContainer = thirdView;
        this.remoteIV = fourthView;
        this.questionMark = secondView;
    }

    /**
     * Variant 2: fills only the generic fields, with the toolbar as secondView and a second linear
     * layout as fifthItem; no alias field is set.
     */
    public RemoteListBinding(
            ConstraintLayout rootView,
            AppCompatImageView fourthView,
            LinearLayoutCompat firstView,
            AppToolbarView secondView,
            AppCompatTextView thirdView,
            LinearLayoutCompat fifthItem) {
        this.variant = 2;
        this.rootView = rootView;
        this.fourthView = fourthView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthItem = fifthItem;
    }

    /**
     * Variant 1: fills only the generic fields, with the recycler view in thirdView and the
     * toolbar in fourthView; aliases such as remotesRV stay null.
     */
    public RemoteListBinding(
            ConstraintLayout rootView,
            LinearLayoutCompat firstView,
            LinearLayoutCompat secondView,
            RecyclerView thirdView,
            AppToolbarView fourthView,
            AppCompatTextView fifthItem) {
        this.variant = 1;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthItem = fifthItem;
    }

    /**
     * Variant 3: exposes the instructional layout and the text in fifthItem through the
     * instructionalLinearLayout and learnMoreSmartTopTV aliases.
     */
    public RemoteListBinding(
            ConstraintLayout rootView,
            ConstraintLayout secondView,
            InstructionalLinearLayout thirdView,
            LinearLayoutCompat firstView,
            AppCompatImageView fourthView,
            AppCompatTextView fifthItem) {
        this.variant = 3;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.fifthItem = fifthItem;
        this.instructionalLinearLayout = thirdView;
        this.learnMoreSmartTopTV = fifthItem;
    }
}
