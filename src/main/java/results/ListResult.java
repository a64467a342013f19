/*
 * Wraps one value. isFailure is true exactly when that value is a Failure, so a null value counts
 * as success.
 */
package results;

/** kotlin.Result boxed as the merged Java code builds it: a value, or a results.Failure. */
public final class ListResult {
    public final Object value;

    public ListResult(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof Failure;
    }
}
