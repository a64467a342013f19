/*
 * Abstract command holding one key string. It defines no equals, so instances compare by identity.
 */
package app.keyhandler;

public abstract class KeyCommandBase extends RemoteCommand {
	public final String key;

	public KeyCommandBase(String key) {
		this.key = key;
	}
}
