/*
 * Holds the touch pad's top bar state: an item list, three indices that start at -1, and a
 * click-alpha touch listener wrapping a ClickHandler for this presenter. updateTopBar reaches the
 * host activity's top bar through the attached view and calls animateSlide(false, 250) on it. It
 * then animates the fragment's instruction view with a UiTask bound to this presenter.
 */
package app.ui;

import app.dispatch2.InstructionalAdapterState;
import app.dispatch2.InstructionalPresentationView;
import app.color.ClickAlphaTouchListener;
import app.interstitial.UiTask;
import app.navigation.AdActivity;
import com.bravovik.remoteforrca.topbar.TopBarView;
import app.anim.AnimUtils;

import java.util.ArrayList;

public final class TopBarPresenter implements InstructionalAdapterState {
	public InterAdSource view;
	public ArrayList items = new ArrayList();
	public int currentIndex = -1;
	public int previousIndex = -1;
	public int pendingIndex = -1;
	public final ClickAlphaTouchListener throttle = new ClickAlphaTouchListener(new ClickHandler(this, 0), 0.0F, 6);

	public final void updateTopBar() {
		TopBarView topBar;
		InterAdSource view = this.view;
		if (view != null) {
			// The view must be a TouchPadFragment hosted by an AdActivity, or these casts throw;
			// with no view, both steps are skipped.
			topBar = ((AdActivity) AnimUtils.hostActivity((TouchPadFragment) view)).getTopBarView();
		} else {
			topBar = null;
		}
		if (topBar != null) {
			topBar.animateSlide(false, 250L, null);
		}
		InterAdSource view2 = this.view;
		InstructionalPresentationView presentation;
		if (view2 != null) {
			presentation = ((TouchPadFragment) view2).findInstructionView();
		} else {
			presentation = null;
		}
		if (presentation != null) {
			AnimUtils.animate(0, 5, 0L, presentation, new UiTask(this, 13));
		}
	}
}
