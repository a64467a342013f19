/*
 * Shows an IR input search dialog. prepareView sets the searching title, wires the button to a
 * ClickHandler and plays a raw animation with Glide. animateIn fades the dialog in and, four
 * seconds later, runs a DialogDelayedAction that switches it to its second state. The OK callback
 * is held in one field and returned by both getUserOnOkClick and getOnClose. mainHandler is
 * created on the main looper, but the delayed switch goes through the view's own handler instead.
 */
package app.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity;

import anim.AnimUtils;
import app.bindings.DialogIrSearchBinding;
import kotlin.jvm.functions.Function1;
import app.clicks.ClickHandler;
import app.dialog.CentralDialogBase;
import views.DeviceStore;

public final class CentralIrInputDialog extends CentralDialogBase {

    public static final int DEFAULT_DURATION = 0;

    @org.jetbrains.annotations.Nullable
    public Function1 userOnOkClick;
    public boolean lockOtherViews = true;
    /**
     * Built at construction on the main thread's Looper; setMainHandler may replace it or set it
     * to null.
     */
    public @org.jetbrains.annotations.Nullable Handler mainHandler = new Handler(Looper.getMainLooper());

    public CentralIrInputDialog(OnlineContainerIRInputActivity context) {
        super(context);
    }

    @Override
    public void setLockOtherViews(boolean lockOtherViews) {
        this.lockOtherViews = lockOtherViews;
    }

    @Override
    public boolean getLockOtherViews() {
        return this.lockOtherViews;
    }

    @Override
    public final void prepareView() {
        setAlpha(0.0f);

        AppCompatTextView titleText = ((DialogIrSearchBinding) getBinding()).titleTV;
        DeviceStore.applyText(titleText, R.string.dialog_input_search_title_searching, null, null, 0, 0, 0, 126);
        ((DialogIrSearchBinding) getBinding()).btn.setOnClickListener(new ClickHandler(this, 4));
        // DiskCacheStrategy.DATA keeps the undecoded animation data in Glide's disk cache rather
        // than the decoded result.
        Glide.with(this).load(R.raw.animation_ir_search).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(((DialogIrSearchBinding) getBinding()).animationIV);
    }

    @org.jetbrains.annotations.Nullable
    public final Function1 getUserOnOkClick() {
        return this.userOnOkClick;
    }

    /** The OK callback under the name the button's handler reads. */
    @org.jetbrains.annotations.Nullable
    public final Function1 getOnClose() {
        return this.userOnOkClick;
    }

    public final void setUserOnOkClick(@org.jetbrains.annotations.Nullable Function1 clickAction) {
        this.userOnOkClick = clickAction;
    }

    @org.jetbrains.annotations.Nullable
    public final Handler getMainHandler() {
        return this.mainHandler;
    }

    public final void setMainHandler(@org.jetbrains.annotations.Nullable Handler handler) {
        this.mainHandler = handler;
    }

    @Override
    public final void animateIn(Runnable runnable) {
        AnimUtils.fadeIn(this, 250L, runnable, 12);
        // View.getHandler is null while the view is not attached to a window, and then no delayed
        // switch is scheduled; mainHandler is not used as a fallback.
        Handler handler = getHandler();
        if (handler != null) {
            // after four seconds of searching, offer the "try now" state
            handler.postDelayed(new DialogDelayedAction(this, 0), 4000L);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View root = View.inflate(getContext(), R.layout.dialog_central_ir_input_search, this);
        // tracks the id of the view being looked up, for the error message
        int id = R.id.animationIV;
        AppCompatImageView animationImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.animationIV);
        // Same pattern as the other dialogs: id is set before each lookup, so the first missing
        // view is the one named in the exception.
        if (animationImage != null) {
            id = R.id.btn;
            ConstraintLayout button = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btn);
            if (button != null) {
                id = R.id.btnTV;
                // btnTV must exist in the layout, but it is only checked and not stored in the
                // binding.
                if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btnTV) != null) {
                    id = R.id.titleTV;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleTV);
                    if (titleText != null) {
                        // The argument order differs from the lookup order: animation image,
                        // title, root, then button.
                        return new DialogIrSearchBinding(animationImage, titleText, (ConstraintLayout) root, button);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
