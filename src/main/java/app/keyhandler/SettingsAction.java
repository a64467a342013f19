/*
 * Empty abstract RemoteCommand subtype, adding no state or behaviour.
 */
package app.keyhandler;

public abstract class SettingsAction extends RemoteCommand {
}
