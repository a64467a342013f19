/*
 * Orientation listener that switches the activity between portrait and reverse portrait as the
 * device turns. Angles within 45 degrees of upright request portrait (1), and angles from 135 up
 * to 225 request reverse portrait (9). Other angles, and -1 for an unknown reading, change
 * nothing.
 */
package app.orientation;

import android.app.Activity;
import android.view.OrientationEventListener;

public final class RotationListener extends OrientationEventListener {
	public final Activity activity;
	public final RotationHolder state;

	public RotationListener(Activity activity, RotationHolder state) {
		super(activity);
		this.activity = activity;
		this.state = state;
	}

	@Override public final void onOrientationChanged(int orientation) {
		boolean z;
		if (orientation != -1) {
			Activity activity = this.activity;
			RotationHolder state = this.state;
			if (orientation >= 315 || orientation <= 45) {
				if (state.mode != 1) {
					state.mode = 1;
					activity.setRequestedOrientation(1);
					return;
				}
				return;
			}
			if (135 <= orientation && orientation < 226) {
				z = true;
			} else {
				z = false;
			}
			// mode stops repeat requests: a reading of 180 followed by 200 requests reverse
			// portrait only once.
			if (z && state.mode != 2) {
				state.mode = 2;
				activity.setRequestedOrientation(9);
			}
		}
	}
}
