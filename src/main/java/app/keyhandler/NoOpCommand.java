/*
 * Stateless command with one shared instance; with no equals override, identity is its only
 * equality.
 */
package app.keyhandler;

public final class NoOpCommand extends RemoteCommand {
    public static final NoOpCommand instance = new NoOpCommand();
}
