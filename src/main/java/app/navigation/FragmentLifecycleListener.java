/*
 * Listens to fragment lifecycle events for the activity and keeps its shared UI in step. When a
 * fragment detaches, it notifies the activity, refreshes the top bar and dismisses any overlay.
 * When one resumes while a session exists, it disposes that session, posts follow-up work to the
 * top bar, sets the title from the session's current tab and marks the title as applied.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.checks.Checks;
import app.dispatch.DispatchRunnable;
import app.remote4.RemoteSession;
import app.remote.RemoteTab;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.topbar.TopBarView;

import kotlin.NoWhenBranchMatchedException;

import overlay.OverlayView;

public final class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
    public final AdActivity this$0;

    public FragmentLifecycleListener(AdActivity adActivity) {
        this.this$0 = adActivity;
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
        Checks.checkNotNullParameter(fragmentManager, "fm");
        Checks.checkNotNullParameter(fragment, "f");
        super.onFragmentDetached(fragmentManager, fragment);
        AdActivity adActivity = this.this$0;
        // The activity hears about the detach before the top bar refreshes, so the refresh can
        // reflect any state the activity changes.
        adActivity.onDetached();
        ((TopBarView) adActivity.getBinding().topBar).refreshState();
        OverlayView overlay = adActivity.getOverlay();
        if (overlay != null) {
            OverlayView.dismiss(overlay, false, null, 3);
        }
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        int i;
        Checks.checkNotNullParameter(fragmentManager, "fm");
        Checks.checkNotNullParameter(fragment, "f");
        super.onFragmentResumed(fragmentManager, fragment);
        AdActivity adActivity = this.this$0;
        RemoteSession session = adActivity.getSession();
        // With no session, nothing below runs, so the title stays as it was and titleApplied is
        // left unchanged.
        if (session == null) {
            return;
        }
        session.dispose();
        ((TopBarView) adActivity.getBinding().topBar).post(new DispatchRunnable(17, adActivity, session));
        TopBarView topBarView = (TopBarView) adActivity.getBinding().topBar;
        RemoteTab state = session.getState();
        topBarView.getClass();
        Checks.checkNotNullParameter(state, "childType");
        // Maps the tab's ordinal to a title string: 0 remote, 1 cast_title, 2 touch_pad, 3
        // locale_tv, 4 media, 5 apps. For example, a tab at ordinal 2 gives R.string.touch_pad.
        // Any other ordinal throws, so adding a tab needs a new branch here.
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            i = R.string.media;
                        } else {
                            if (ordinal != 5) {
                                throw new NoWhenBranchMatchedException();
                            }
                            i = R.string.apps;
                        }
                    } else {
                        i = R.string.locale_tv;
                    }
                } else {
                    i = R.string.touch_pad;
                }
            } else {
                i = R.string.cast_title;
            }
        } else {
            i = R.string.remote;
        }
        topBarView.getBinding().title.setText(i);
        adActivity.titleApplied = true;
    }
}
