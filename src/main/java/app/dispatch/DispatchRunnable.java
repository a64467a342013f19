package app.dispatch;

import anim.AnimUtils;
import app.adapter.DeviceListOwner;
import app.bindings.ListItemBinding;
import app.strip.TitleHolder;
import overlay.OverlayView;

/**
 * INTERIM stand-in for app/dispatch/DispatchRunnable.kt while that file is left out (issue 11 brings
 * it in and deletes this file). Only kind 7 is here: close an overlay, then run the callback.
 * Kinds 18 and 19 (the Remote tab): the keys are placed, so show the remote; the image is shown, so
 * place the keys of the stored key map, scaled from the stored image width to the view's.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            // The music list leaves room at its bottom for the track preview under it.
            ui.Completion dialog = ((app.progress.PlayerController) target).getOpenDialog();
            if (dialog != null) {
                android.view.View list = ((app.bindings.BottomChoiceBinding) dialog.getBinding()).recyclerView;
                list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), ((android.view.View) argument).getMeasuredHeight());
            }
            return;
        }
        if (kind == 7) {
            ((OverlayView) target).removeFromParent((Runnable) argument);
            return;
        }
        if (kind == 17) {
            pinBelowTopBar((app.navigation.AdActivity) target);
            return;
        }
        if (kind == 18) {
            app.bindings.RemoteListBinding binding = ((app.remote2.RemoteControlFragment) target).binding;
            if (binding != null) {
                com.bumptech.glide.f_2.H(binding.getRootLayout(), null);
            }
            return;
        }
        if (kind == 19) {
            android.widget.ImageView view = (android.widget.ImageView) target;
            app.prefs.PrefsStore prefs = (app.prefs.PrefsStore) com.google.android.gms.common.api.internal.a_2.c();
            int width = prefs.getInt("last_used_remote_width", -1);
            String keyMap = prefs.getString("last_used_remote_cg", null);
            if (width != -1 && prefs.getInt("last_used_remote_height", -1) != -1 && keyMap != null) {
                ((kotlin.jvm.functions.Function2) argument).invoke((double) view.getMeasuredWidth() / width,
                        android.util.Base64.decode(keyMap, android.util.Base64.NO_WRAP));
            }
            return;
        }
        if (kind == 23) {
            markFeatureSeen((app.remote.RemoteTab) target, (com.bravovik.remoteforrca.topbar.TopBarView) argument);
            return;
        }
        if (kind == 24) {
            placeRedDot((com.bravovik.remoteforrca.topbar.TopBarView) target, (Runnable) argument);
            return;
        }
        if (kind == 8) {
            // The quick-input field gets a synthetic tap 200 ms later (focus and keyboard), then the
            // step runs.
            android.widget.EditText input = ((app.bindings.SmartBinding) ((ui.actions.QuickInputDialog) target).getBinding()).inputET;
            input.postDelayed(() -> {
                long now = android.os.SystemClock.uptimeMillis();
                input.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 0, 0.0f, 0.0f, 0));
                input.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 1, 0.0f, 0.0f, 0));
            }, 200L);
            if (argument != null) {
                ((Runnable) argument).run();
            }
            return;
        }
        if (kind == 22) {
            // A saved device's title becomes editable: the text moves into the field, which fades in.
            ListItemBinding binding = ((TitleHolder) target).binding;
            binding.titleET.setText(binding.titleTV.getText());
            AnimUtils.fadeIn(binding.titleET, 200L, null, 14);
            DeviceListOwner.setEditMode(binding, true, true);
            binding.rootLayout.setClickable(false);
            return;
        }
        if (kind == 14) {
            centreDpad((app.remote3.OnlineMediaFragment) target, (app.bindings.OnlineMediaBinding) argument);
            return;
        }
        if (kind == 15) {
            app.remote3.OnlineMediaFragment media = (app.remote3.OnlineMediaFragment) target;
            android.view.View highlight = (android.view.View) argument;
            // A highlight whose tag is still pressed stays shown.
            if (!media.getPressedTags().contains(highlight.getTag())) {
                anim.AnimUtils.fadeOut(0, 6, 300L, highlight, null);
            }
            return;
        }
        if (kind == 27) {
            startTouchPad((app.ui.TouchPadFragment) target, (app.bindings.FloatingListBinding) argument);
            return;
        }
        throw new UnsupportedOperationException("kind " + kind);
    }

    /** Kind 14: the d-pad's quadrants split at the centre of its measured area. */
    private static void centreDpad(app.remote3.OnlineMediaFragment media, app.bindings.OnlineMediaBinding binding) {
        media.setCenterX((float) (binding.padArea.getMeasuredWidth() * 0.5));
        media.setCenterY((float) (binding.padArea.getMeasuredHeight() * 0.5));
    }

    /**
     * Kind 27: the surface's gestures go to the touch pad screen, then its content fades in. (A TV
     * connection with its own touch session would be set up here; none of this app's connections has one.)
     */
    private static void startTouchPad(app.ui.TouchPadFragment fragment, app.bindings.FloatingListBinding binding) {
        ((com.bravovik.remoteforrca.onlinecontainer.features.touchpad.TouchPadSurfaceView) binding.touchPadView).setCallback(fragment);
        anim.AnimUtils.fadeIn(binding.contentContainer, 0L, null, 15);
    }

    /** Kind 23: the tab's updates count as seen; the title's red dot shows while a supported tab has unseen ones. */
    private static void markFeatureSeen(app.remote.RemoteTab tab, com.bravovik.remoteforrca.topbar.TopBarView topBar) {
        java.util.List<app.remote.RemoteTab> pending = actions.ButtonAction.getUpdatedFeatures();
        if (pending.contains(tab)) {
            ((app.prefs.PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                    .putInt(reddot.RedDotFeatures.getRedDotsFor(tab).size(), tab.name() + "_last_updates_count");
            pending.remove(tab);
        }
        app.slideshow.model.ItemListSource connection = com.bravovik.remoteforrca.App.analytics;
        if (connection == null) return;
        boolean supportedPending = false;
        for (Object feature : connection.getSections()) {
            if (pending.contains(feature)) supportedPending = true;
        }
        app.bindings.TopBarBinding binding = topBar.getBinding();
        if (pending.isEmpty()) {
            anim.AnimUtils.fadeOut(0, 7, 0L, binding.titlesRedDotIndicator, null);
            binding.titleInnerContainer.setBackground(null);
        } else if (supportedPending) {
            anim.AnimUtils.fadeIn(binding.titlesRedDotIndicator, 0L, null, 3);
            binding.titleInnerContainer.setBackgroundResource(com.bravovik.remoteforrca.R.drawable.feature_select_background);
        }
    }

    /** Kind 24: puts the red dot at the title's end (RTL aware), then runs the optional runnable. */
    private static void placeRedDot(com.bravovik.remoteforrca.topbar.TopBarView topBar, Runnable then) {
        app.bindings.TopBarBinding binding = topBar.getBinding();
        android.view.View title = binding.titleInnerContainer;
        int[] location = new int[2];
        title.getLocationOnScreen(location);
        int end = title.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL
                ? title.getResources().getDisplayMetrics().widthPixels - location[0]
                : location[0] + title.getWidth();
        android.view.ViewGroup.MarginLayoutParams dot = (android.view.ViewGroup.MarginLayoutParams) binding.titlesRedDotIndicator.getLayoutParams();
        android.view.ViewGroup.LayoutParams content = binding.contentContainer.getLayoutParams();
        int contentStart = content instanceof android.view.ViewGroup.MarginLayoutParams
                ? ((android.view.ViewGroup.MarginLayoutParams) content).getMarginStart() : 0;
        dot.setMarginStart(end - contentStart - 12);
        binding.titlesRedDotIndicator.setLayoutParams(dot);
        if (then != null) then.run();
    }

    /** Kind 17: the tab screen sits below the top bar (no screen extends under it yet), the bar on top. */
    private static void pinBelowTopBar(app.navigation.AdActivity activity) {
        app.bindings.AdActivityBinding binding = activity.binding;
        androidx.constraintlayout.widget.ConstraintLayout parent = binding.rootLayout;
        androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
        set.clone(parent);
        set.connect(binding.fragmentContainerView.getId(), androidx.constraintlayout.widget.ConstraintSet.TOP,
                binding.topBar.getId(), androidx.constraintlayout.widget.ConstraintSet.BOTTOM, 0);
        set.applyTo(parent);
        binding.topBar.bringToFront();
    }
}
