/*
 * Builds one music track row from the music_track_list_item layout and runs its single action
 * button as a small state machine. The current action lives only as its integer code in the tag of
 * actionIv. applyAction writes that tag and switches the flipper or icon, and getCurrAction reads
 * it back. A tap on actionIv or on cancelContainer goes through handleActionClick, which moves the
 * button to the paired action and then tells onActionClick which action was tapped. Until
 * applyAction is first called there is no tag, so taps do nothing and getCurrAction returns null.
 */
package app.slideshow.music;

import android.content.Context;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.RoundImageView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bindings.MusicTrackListItemBinding;
import app.color.ClickAlphaTouchListener;
import kotlin.jvm.functions.Function2;
import app.util.Checks;

public final class MusicTrackItemView extends ConstraintLayout {

    /**
     * Created in the constructor from the looked-up child views; every other method reaches views
     * through it.
     */
    public MusicTrackListItemBinding binding;
    /**
     * Called with this view and the tapped action. When it is null, taps only switch the button.
     */
    public Function2 onActionClick;
    /**
     * Touch listener attached to cancelContainer in the constructor; it runs the same handler as
     * the action button.
     */
    public ClickAlphaTouchListener onStopDownloadClick;

    public MusicTrackItemView(Context context) {
        super(context);

        View view = inflate(getContext(), R.layout.music_track_list_item, this);
        // Find the ImageView
        MusicTrackItemView itemView = this;
        // id always holds the last looked-up view id, so when a lookup fails the exception below
        // names the missing view.
        int id = R.id.action_iv;
        AppCompatImageView actionIv = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (actionIv != null) {
            id = R.id.cancel_container;
            ConstraintLayout cancelContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cancelContainer != null) {
                id = R.id.iv;

                RoundImageView rounditImageView = (RoundImageView) ViewBindings.findChildViewById(view, id);
                if (rounditImageView != null) {
                    id = R.id.lady;

                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.progress_ring;

                        CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(view, id);
                        if (circularProgressBar != null) {
                            id = R.id.selected_iv;

                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView != null) {
                                id = R.id.title_tv;

                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (appCompatTextView != null) {
                                    id = R.id.view_flipper;

                                    ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, id);
                                    if (viewFlipper != null) {

                                        // Reached only when all seven child views were found; the
                                        // inflated root becomes the binding root.
                                        MusicTrackListItemBinding newBinding = new MusicTrackListItemBinding(
                                                (ConstraintLayout)view, actionIv, cancelContainer, constraintLayout, circularProgressBar, appCompatImageView, appCompatTextView, viewFlipper);
                                        itemView.binding = newBinding;

                                        this.onStopDownloadClick = new ClickAlphaTouchListener(v -> {
                                            this.handleActionClick();
                                            return Unit.INSTANCE;
                                        }, 0.0F, 6);

                                        // Both the icon and the cancel container send taps to
                                        // handleActionClick, so the tag decides what a tap means,
                                        // not which view was touched.
                                        actionIv.setOnTouchListener(new ClickAlphaTouchListener(v -> {
                                            this.handleActionClick();
                                            return Unit.INSTANCE;
                                        }, 0.0F, 6));

                                        itemView.binding.cancelContainer.setOnTouchListener(this.onStopDownloadClick);
                                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                        // height, so the row fills its list's width.
                                        this.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any missing child view ends construction here with a NullPointerException naming that
        // view's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Switches the button to the follow-up action and reports the one that was tapped
    public final void handleActionClick() {
        // A missing or non-Integer tag, or a code that matches no action, leaves the view and the
        // listener untouched.
        Object tag = binding.actionIv.getTag();
        Integer tagCode;
        if (tag instanceof Integer) {
            tagCode = (Integer)tag;
        } else {
            tagCode = null;
        }

        if (tagCode != null) {
            int code = tagCode;

            for (MusicTrackAction action : MusicTrackAction.values()) {
                if (action.code == code) {
                    MusicTrackAction nextAction;
                    // Pairs by ordinal: CANCEL_DOWNLOAD and DOWNLOAD swap, and PLAY and PAUSE
                    // swap. Example: tag 2 (PLAY) has ordinal 1, so PAUSE is applied and the tag
                    // becomes 3, while the listener still receives PLAY.
                    switch (action.ordinal()) {
                        case 0:
                            nextAction = MusicTrackAction.DOWNLOAD;
                            break;
                        case 1:
                            nextAction = MusicTrackAction.PAUSE;
                            break;
                        case 2:
                            nextAction = MusicTrackAction.PLAY;
                            break;
                        case 3:
                            nextAction = MusicTrackAction.CANCEL_DOWNLOAD;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // The button is switched before the listener runs, so a listener that calls
                    // getCurrAction sees the follow-up action and can override it with
                    // applyAction.
                    this.applyAction(nextAction);
                    Function2 listener = this.onActionClick;
                    if (listener != null) {
                        listener.invoke(this, action);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Flipper child 1 holds the icon; Glide loads the drawable resource into actionIv.
     */
    public final void showIcon(int iconRes) {
        binding.viewFlipper.setDisplayedChild(1);
        com.bumptech.glide.Glide.with(binding.actionIv).load(iconRes).into(binding.actionIv);
    }

    public final void applyAction(MusicTrackAction action) {
        // Writing the code to the tag is what makes this the current action for getCurrAction and
        // for the next tap.
        binding.actionIv.setTag(action.code);
        switch (action.ordinal()) {
            // CANCEL_DOWNLOAD shows flipper child 0 instead of an icon; each of the other three
            // loads its own drawable.
            case 0:
                binding.viewFlipper.setDisplayedChild(0);
                break;
            case 1:
                this.showIcon(R.drawable.slideshow_music_play);
                break;
            case 2:
                this.showIcon(R.drawable.slideshow_music_pause);
                break;
            case 3:
                this.showIcon(R.drawable.slideshow_music_download);
                break;
        }

    }

    public final void setCurrAction(@Nullable MusicTrackAction action) {
    }

    /**
     * Only selectedIv changes. INVISIBLE keeps its layout space, so the row does not shift when it
     * is hidden.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            binding.selectedIv.setVisibility(View.VISIBLE);
        } else {
            binding.selectedIv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Uses the same tag lookup as handleActionClick. Returns null before the first applyAction, or
     * when the tag holds anything other than a known code.
     */
    @Nullable
    public final MusicTrackAction getCurrAction() {
        Object tag = binding.actionIv.getTag();
        Integer tagCode;
        if (tag instanceof Integer) {
            tagCode = (Integer)tag;
        } else {
            tagCode = null;
        }

        if (tagCode != null) {
            int code = tagCode;

            for (MusicTrackAction action : MusicTrackAction.values()) {
                if (action.code == code) {
                    return action;
                }
            }
        }

        return null;
    }

    @NotNull
    public final MusicTrackListItemBinding getBinding() {
        return binding;
    }

    public final void setBinding(@NotNull MusicTrackListItemBinding binding) {
        Checks.checkParameterNotNull(binding, "<set-?>");
        this.binding = binding;
    }

    @Nullable
    public final Function2 getOnActionClick() {
        return onActionClick;
    }

    public final void setOnActionClick(@Nullable Function2 onActionClick) {
        this.onActionClick = onActionClick;
    }

    @NotNull
    public final ClickAlphaTouchListener getOnStopDownloadClick() {
        return onStopDownloadClick;
    }

    /**
     * Only replaces the field; the listener set on cancelContainer in the constructor keeps
     * handling touches.
     */
    public final void setOnStopDownloadClick(@NotNull ClickAlphaTouchListener listener) {
        Checks.checkParameterNotNull(listener, "<set-?>");
        this.onStopDownloadClick = listener;
    }
}
