/*
 * Receives a future's outcome: set for a value, setException for a failure.
 */
package futures;

/** Firebase's DelegatingScheduledFuture.Completer under a renamed name: completes a scheduled future. */
public interface SideSheetCalculator {
    void set(Object value);

    void setException(Throwable error);
}
