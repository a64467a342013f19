/*
 * Empty abstract RemoteCommand subtype; it adds no fields or methods.
 */
package app.keyhandler;

public abstract class MediaAction extends RemoteCommand {
}
