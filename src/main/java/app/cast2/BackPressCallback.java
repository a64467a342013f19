/*
 * Handles the system back press for several screens with one class, picking the behaviour by the
 * integer actionId given at construction. Each case casts target to the screen type that its id
 * expects, so the id and the target must match or the cast throws ClassCastException. In most
 * cases an open overlay, dialog or player gets the press first and the screen is only left when
 * nothing else is open. The callback is created enabled, so it consumes every back press while it
 * is registered, even in cases that end up doing nothing.
 */
package app.cast2;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import actionbar.ActionBarLayout;
import anim.AnimUtils;
import app.bindings.RefreshBinding;
import app.bindings.SettingsScreenBinding;
import ui.image.CastController;
import checks.Checks;
import app.connect.ConnectCoroutine;
import app.media.preview.CastMediaPreviewFragment;
import app.navigation.AdActivity;
import overlay.OverlayView;
import app.remote4.RemoteSession;
import app.slideshow.settings.SlideshowSettingsFragment;
import ui.Completion;

import com.bravovik.remoteforrca.connect.ConnectionActivity;
import com.bravovik.remoteforrca.manualconnection.ManualConnectionActivity;
import com.bravovik.remoteforrca.remoteselect.RemoteSelectActivity;
import com.bravovik.remoteforrca.search.SearchActivityNew;
import com.bravovik.remoteforrca.topbar.TopBarView;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * The screen this callback acts on; its runtime type must be the one the case for actionId
     * casts to.
     */
    public final Object target;
    /**
     * Ids 1 to 5 select a named case, and 0 closes the document viewer; any other value falls to
     * the default, which treats target as the search screen.
     */
    public final int actionId;

    public BackPressCallback(Object obj, int i) {
        // Passing true registers the callback enabled, so the dispatcher routes back presses here
        // instead of the default finish.
        super(true);
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.actionId) {
            case 0:
                // Back leaves the document viewer (the picker opens from its own button).
                ((FileCastFragment) this.target).closeSelf();
                return;
            case 1:
                CastMediaPreviewFragment castMediaPreviewFragment = (CastMediaPreviewFragment) this.target;
                CastController castController = castMediaPreviewFragment.currentPlayer;
                // With no player there is nothing to intercept and the preview closes; otherwise
                // the player's onBackPressed result decides, where true lets the preview close and
                // false means the player used the press.
                if (castController != null ? castController.onBackPressed() : true) {
                    castMediaPreviewFragment.closeSelf();
                }
                return;
            case 2:
                SlideshowSettingsFragment slideshowSettingsFragment = (SlideshowSettingsFragment) this.target;
                Completion completion = slideshowSettingsFragment.musicPlayer.getOpenDialog();
                // An open music dialog takes the press and is dismissed; only a later press with
                // no dialog open pops the back stack.
                if (completion != null) {
                    OverlayView.dismiss(completion, false, null, 3);
                    return;
                }
                FragmentActivity it = slideshowSettingsFragment.getActivity();
                // A fragment detached from its activity ignores the press.
                if (it == null) {
                    return;
                }
                FragmentManager supportFragmentManager = it.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                }
                return;
            case 3:
                ConnectionActivity connectionActivity = (ConnectionActivity) this.target;
                // Back does not finish the connection screen here; it launches ConnectCoroutine in
                // the activity's lifecycle scope, which cancels it if the activity is destroyed.
                AnimUtils.launch(LifecycleOwnerKt.getLifecycleScope(connectionActivity), null, new ConnectCoroutine(connectionActivity, null), 3);
                return;
            case 4:
                ManualConnectionActivity manualConnectionActivity = (ManualConnectionActivity) this.target;
                SettingsScreenBinding settingsScreenBinding = manualConnectionActivity.binding;
                // binding must be set before the first back press; otherwise the Checks helper
                // reports the uninitialized property instead of the case continuing.
                if (settingsScreenBinding == null) {
                    Checks.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                // An overlay carrying this tag is dismissed first; the activity finishes only when
                // no such view is found.
                OverlayView manualOverlay = (OverlayView) settingsScreenBinding.getContentLayout().findViewWithTag((Integer) 3035);
                if (manualOverlay != null) {
                    OverlayView.dismiss(manualOverlay, true, null, 2);
                } else {
                    manualConnectionActivity.finish();
                }
                return;
            case 5:
                AdActivity adActivity = (AdActivity) this.target;
                // Nothing happens unless the top bar's refreshState() is null; otherwise the press
                // is consumed silently. The order below is the active overlay, then the tagged
                // action bar layout in the overlay container, then a return to remote selection.
                if (((TopBarView) adActivity.getBinding().topBar).refreshState() == null) {
                    OverlayView activeOverlay = adActivity.getActiveOverlay();
                    if (activeOverlay != null) {
                        OverlayView.dismiss(activeOverlay, false, null, 3);
                    } else {
                        View overlayContainer = adActivity.getOverlayContainer();
                        ActionBarLayout actionBarLayout;
                        if (overlayContainer != null) {
                            actionBarLayout = (ActionBarLayout) overlayContainer.findViewWithTag((Integer) 9801);
                        } else {
                            actionBarLayout = null;
                        }
                        if (actionBarLayout != null) {
                            OverlayView.dismiss(actionBarLayout, false, null, 3);
                        } else {
                            RemoteSession remoteSession = adActivity.getRemoteSession();
                            // All three conditions must hold to leave; with no active session the
                            // press is consumed and the activity stays open.
                            if (remoteSession != null && remoteSession.isActive() && adActivity.shouldReturnToRemoteSelect()) {
                                Intent intent = new Intent(adActivity, RemoteSelectActivity.class);
                                // Reuses an existing RemoteSelectActivity instance.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                adActivity.startActivity(intent);
                                // Finishing after starting the intent removes this activity so
                                // back does not return to it.
                                adActivity.finish();
                            }
                        }
                    }
                }
                return;
            default:
                SearchActivityNew searchActivityNew = (SearchActivityNew) this.target;
                RefreshBinding refreshBinding = searchActivityNew.binding;
                if (refreshBinding == null) {
                    Checks.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                View taggedView = refreshBinding.rootLayout.findViewWithTag((Integer) 3035);
                OverlayView searchOverlay;
                // A view with the tag that is not an OverlayView counts as no overlay, so the
                // activity finishes instead of failing on a cast.
                if (taggedView instanceof OverlayView) {
                    searchOverlay = (OverlayView) taggedView;
                } else {
                    searchOverlay = null;
                }
                if (searchOverlay != null) {
                    OverlayView.dismiss(searchOverlay, false, null, 3);
                } else {
                    searchActivityNew.finish();
                }
                return;
        }
    }
}
