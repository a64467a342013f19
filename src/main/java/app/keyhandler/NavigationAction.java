/*
 * Abstract RemoteCommand subtype with no members of its own.
 */
package app.keyhandler;

public abstract class NavigationAction extends RemoteCommand {
}
