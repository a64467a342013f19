// Stands in for Kotlin's Result.Failure as R8 left it (with its outlined NPE thrower).
package results;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    public static void fail(int site) {
        throw new NullPointerException();
    }
}
