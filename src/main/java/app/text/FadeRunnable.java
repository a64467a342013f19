/*
 * Ends a fade on a view by setting alpha to its final value, applying the stored visibility and
 * then running the optional end action.
 */
package app.text;

import android.view.View;

public final class FadeRunnable implements Runnable {

	public final View view;
	public final int visibility;
	public final Runnable endAction;
	// 0 finishes a fade-in, any other value finishes a fade-out
	public final int kind;

	public FadeRunnable(View view, int i, Runnable runnable, int i2) {
		this.kind = i2;
		this.view = view;
		this.visibility = i;
		this.endAction = runnable;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Runnable runnable = this.endAction;
		int visibility = this.visibility;
		View view = this.view;
		// Kind 0 sets alpha to 1 and every other kind sets it to 0. In both cases the end action
		// runs only after alpha and visibility are final, and a null action is skipped.
		switch (kind) {
			case 0:
				view.setAlpha(1.0f);
				view.setVisibility(visibility);
				if (runnable != null) {
					runnable.run();
				}
				return;
			default:
				view.setAlpha(0.0f);
				view.setVisibility(visibility);
				if (runnable != null) {
					runnable.run();
				}
				return;
		}
	}
}
