/*
 * Mutable state shared with RotationListener: the listener and the last orientation mode it
 * requested.
 */
package app.orientation;

public final class RotationHolder {
	public RotationListener listener;
	public int mode;
}
