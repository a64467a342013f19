package app.keyhandler;

/**
 * Base type for volume commands in the key handler.
 */
public abstract class VolumeAction extends RemoteCommand {
}
