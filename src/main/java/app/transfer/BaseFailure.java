/*
 * A checked exception base that carries a numeric errorCode beside its message; subclasses choose
 * the code.
 */
package app.transfer;

/** Play Core's asset-pack error base under a renamed name: a code and a message. */
public abstract class BaseFailure extends Exception {
    public final int errorCode;

    protected BaseFailure(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
