/*
 * Runs one of two steps for a StripBankView, chosen by constructor argument order. Mode 0, built
 * as (owner, parentView), sizes the bank to the parent's width and measured height, makes it
 * visible and starts a transition that ends in the owner's maximizeCompletion. Any other mode,
 * built as (parentView, owner) the way maximize does it, tears the bank down: it removes the bank
 * from the parent, takes the host fragment's strip and the activity's top bar out of edit mode,
 * and hides the parent.
 */
package app.strip.bank;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.FloatingListBinding;
import app.helpers.FragmentHelpers;
import app.navigation.AdActivity;
import app.strip.adapter.StripAdapter;
import app.strip.adapter.StripAdapterListener;
import app.ui.TouchPadFragment;
import app.util.Checks;

import com.bravovik.remoteforrca.topbar.TopBarView;
import com.bravovik.remoteforrca.topstrip.top.TopStripView;

public final class StripAnimRunnable implements Runnable {
    public final int mode;
    public final ConstraintLayout parentView;
    public final StripBankView owner;

    /**
     * Parent first selects mode 1, the teardown step.
     */
    public StripAnimRunnable(ConstraintLayout parentView, StripBankView owner) {
        super();
        mode = 1;
        this.parentView = parentView;
        this.owner = owner;
    }

    /**
     * Owner first selects mode 0, the open step.
     */
    public StripAnimRunnable(StripBankView owner, ConstraintLayout parentView) {
        super();
        mode = 0;
        this.owner = owner;
        this.parentView = parentView;
    }

    public void run() {
        int mode = this.mode;
        ConstraintLayout parentView = this.parentView;
        StripBankView owner = this.owner;
        switch(mode) {
            case 0:
                Checks.checkParameterNotNull(owner, "this$0");
                Checks.checkParameterNotNull(parentView, "$parentView");
                // -1 is MATCH_PARENT. The height comes from the parent's measured height, so this
                // must run after the parent has been laid out.
                owner.setLayoutParams(new ConstraintLayout.LayoutParams(-1, parentView.getMeasuredHeight()));
                com.bumptech.glide.f_2.Z(owner, 3, parentView, 3, parentView.getMeasuredHeight());
                owner.setVisibility(View.VISIBLE);
                com.bumptech.glide.f_2.f(owner, 3, 3, parentView, 3, 0, 450L, owner.maximizeCompletion, 80);
                break;
            default:
                Checks.checkParameterNotNull(parentView, "$parent");
                Checks.checkParameterNotNull(owner, "this$0");
                com.bumptech.glide.f_2.b0(owner.selectedIndex, parentView);

                // With no callback nothing more happens. Otherwise the callback must be a
                // StripAdapter and its listener a TouchPadFragment, or the casts throw
                // ClassCastException.
                StripCallback callback = owner.callback;
                if (callback != null) {
                    StripAdapter stripAdapter = (StripAdapter) callback;
                    // Removing the view detaches it from the window, which runs
                    // onDetachedFromWindow and so onClose.
                    parentView.removeView(owner);
                    StripAdapterListener listener = stripAdapter.adapter;
                    if (listener != null) {
                        FloatingListBinding listBinding = ((TouchPadFragment) listener).binding;
                        TopStripView topStripView;
                        if (listBinding != null) {
                            topStripView = (TopStripView) listBinding.listView;
                        } else {
                            topStripView = null;
                        }

                        if (topStripView != null) {
                            topStripView.exitEditMode(true);
                        }
                    }

                    // The listener is read again here, so if it was cleared meanwhile the top bar
                    // step is skipped.
                    parentView.setVisibility(View.GONE);
                    StripAdapterListener currentListener = stripAdapter.adapter;
                    if (currentListener != null) {
                        TouchPadFragment fragment = (TouchPadFragment) currentListener;
                        // The host activity must be an AdActivity for this cast to succeed.
                        TopBarView topBarView = ((AdActivity) FragmentHelpers.requireHostActivity(fragment)).getTopBarView();
                        if (topBarView != null) {
                            topBarView.setEditMode(false, fragment);
                        }
                    }
                }
        }
    }
}
