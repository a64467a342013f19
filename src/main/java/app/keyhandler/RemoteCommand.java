/*
 * Empty root type that every command class shown alongside it extends.
 */
package app.keyhandler;

public abstract class RemoteCommand {

    public RemoteCommand() {
    }


}
