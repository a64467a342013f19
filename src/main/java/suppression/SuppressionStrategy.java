/*
 * Records exception as suppressed on cause through Throwable.addSuppressed, and subclasses may
 * override this.
 */
package suppression;

/** kotlin.internal.PlatformImplementations (addSuppressed) under its bundled name. */
public class SuppressionStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
