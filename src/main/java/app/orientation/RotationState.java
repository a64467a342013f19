package app.orientation;

import app.learnmore.OrientationTimer;

/**
 * Holds rotation flags, a delay defaulting to 10 ms, and a timer created with this state and mode
 * 1.
 */
public final class RotationState {
	public final RotationHost host;
	public boolean locked;
	public boolean pending;
	public int orientation;
	public int delayMs = 10;
	public final OrientationTimer timer;

	public RotationState(RotationHost host) {
		this.host = host;
		this.timer = new OrientationTimer(this, 1);
	}
}
