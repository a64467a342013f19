package app.orientation;

import app.learnmore.OrientationTimer;

/**
 * The IR input screen's command count: locked while a dongle is plugged in (headsetListener),
 * with the reminder limit defaulting to 10 commands.
 */
public final class RotationState {
	public final RotationHost host;
	public boolean locked;
	public boolean receiverRegistered;
	public int commandCount;
	public int maxCommandsWithoutInput = 10;
	public final OrientationTimer headsetListener;

	public RotationState(RotationHost host) {
		this.host = host;
		this.headsetListener = new OrientationTimer(this, 1);
	}
}
