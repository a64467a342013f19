/*
 * Empty abstract RemoteCommand subtype, distinct from the app.playback.PlaybackAction used
 * elsewhere.
 */
package app.keyhandler;

public abstract class PlaybackAction extends RemoteCommand {
}
