/*
 * Empty abstract RemoteCommand subtype; it adds no fields or methods.
 */
package app.keyhandler;

public abstract class InputAction extends RemoteCommand {
}
