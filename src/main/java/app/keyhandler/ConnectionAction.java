/*
 * Abstract RemoteCommand subtype with no members; it adds no state or behaviour.
 */
package app.keyhandler;

public abstract class ConnectionAction extends RemoteCommand {
}
