/*
 * Base for overlays placed on a ConstraintLayout: subclasses supply the binding, layouts and
 * animations, while the static show and dismiss run the shared steps. show stores the lock flag,
 * prepares the view, adds it invisibly and posts an OverlayTask that lays it out and animates it
 * in. dismiss either removes the view at once or hands a DispatchRunnable to the subclass's
 * handleEvent. removeFromParent repeats the lock call with true and runs the dismissal callbacks.
 */
package overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.f_2;

import checks.Checks;

import app.dispatch.DispatchRunnable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OverlayView extends ConstraintLayout {
    public static final int NO_VALUE = 0;
    @NotNull
    public ViewBinding binding;
    public boolean dismissOnTap;
    @Nullable
    public Function0 dialogDidDismissed;
    public boolean lockOtherViews;

    public OverlayView(Context context) {
        super(context);
        Checks.checkParameter(context, "context");
        // createBinding runs inside this constructor, before subclass field initializers, so
        // implementations must not depend on subclass state.
        this.binding = createBinding();
        setTag(3035);
    }

    public abstract void handleEvent(DispatchRunnable dispatchRunnable);

    public abstract ViewBinding createBinding();

    public final void setBinding(@NotNull ViewBinding viewBinding) {
        Checks.checkParameter(viewBinding, "<set-?>");
        this.binding = viewBinding;
    }

    @NotNull
    public final ViewBinding getBinding() {
        return this.binding;
    }

    public boolean getDismissOnTap() {
        return this.dismissOnTap;
    }

    public void setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
    }

    @Nullable
    public final Function0 getDialogDidDismissed() {
        return this.dialogDidDismissed;
    }

    public final void setDialogDidDismissed(@Nullable Function0 completion) {
        this.dialogDidDismissed = completion;
    }

    public boolean getLockOtherViews() {
        return this.lockOtherViews;
    }

    public void setLockOtherViews(boolean lockOtherViews) {
        this.lockOtherViews = lockOtherViews;
    }

    public abstract void prepareView();

    public abstract void applyPortraitLayout();

    public abstract void applyLandscapeLayout();

    public abstract void resetState();

    public abstract void animateIn(Runnable runnable);

    // Bits 2 and 4 of the mask replace the passed arguments with their defaults.
    public static void show(OverlayView overlayView, ConstraintLayout parentView, boolean lockOtherViews2, Function1 prepareOtherViewsCallback, int mask) {
        if ((mask & 2) != 0) {
            lockOtherViews2 = true;
        }
        if ((mask & 4) != 0) {
            prepareOtherViewsCallback = null;
        }
        Checks.checkParameter(parentView, "parentView");
        // The flag is stored on the overlay so removeFromParent can later make the matching f_2.D
        // call with true.
        overlayView.setLockOtherViews(lockOtherViews2);
        if (lockOtherViews2) {
            f_2.D(parentView, false);
        }
        overlayView.prepareView();
        // The sheets' constraint sets clone the parent, which needs an id on every child.
        f_2.w0(overlayView);
        parentView.addView(overlayView);
        // Starts invisible; the posted task runs after this point, sets alpha to 1 only if the
        // parent is a ConstraintLayout, and then starts animateIn.
        overlayView.setAlpha(0.0f);
        overlayView.binding.getRoot().post(new OverlayTask(overlayView, prepareOtherViewsCallback));
    }

    // Bits 1 and 2 of the mask replace the passed arguments with their defaults.
    public static void dismiss(OverlayView overlayView, boolean animated, Runnable callback, int mask) {
        if ((mask & 1) != 0) {
            animated = true;
        }
        if ((mask & 2) != 0) {
            callback = null;
        }
        if (!animated) {
            // This non-animated path removes the view at once and does not run the callback passed
            // in.
            overlayView.removeFromParent(null);
            return;
        }
        // Animated dismissal is delegated to the subclass's handleEvent, with the callback carried
        // in the runnable.
        overlayView.handleEvent(new DispatchRunnable(7, overlayView, callback));
    }

    /** Shows this overlay over parent (a ConstraintLayout), locking the other views. */
    public final void show(android.view.View parent) {
        // Mask 4 clears the callback; bit 2 is unset, so the lock flag stays as passed.
        show(this, (ConstraintLayout) parent, true, null, 4);
    }

    public final void dismiss() {
        // Mask 2 clears the callback; bit 1 is unset, so the dismissal stays animated.
        dismiss(this, true, null, 2);
    }

    public final void onTap() {
        if (getDismissOnTap()) {
            // Mask 3 sets bit 1, so animated is forced to true despite the false passed, and the
            // dismissal goes through handleEvent.
            dismiss(this, false, null, 3);
        }
    }

    public final void removeFromParent(Runnable callback) {
        ViewParent parent = getParent();
        ViewGroup parentViewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // Does nothing when not attached, so a second call after removal runs neither the
        // completion nor the callback.
        if (parentViewGroup != null) {
            if (getLockOtherViews()) {
                f_2.D(parentViewGroup, true);
            }
            parentViewGroup.removeView(this);
            // dialogDidDismissed runs before the per-call callback, and both run only after the
            // view has left its parent.
            Function0 completion = this.dialogDidDismissed;
            if (completion != null) {
                completion.invoke();
            }
            if (callback != null) {
                callback.run();
            }
        }
    }
}
