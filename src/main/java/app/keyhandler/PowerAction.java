/*
 * Abstract RemoteCommand subtype; it declares no fields or methods.
 */
package app.keyhandler;

public abstract class PowerAction extends RemoteCommand {
}
