/*
 * Holds the suspended state of IrTransmitter.transmitPattern. When resumed, it calls that method
 * again with itself as the continuation and null for every other argument.
 */
package app.ir.transmit;

import app.coroutines.ContinuationImpl;
import callbacks.ClickAction;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendContinuation extends ContinuationImpl {
	public Object result;

	public int label;

	public ClickAction context;

	public final IrTransmitter owner;

	public SuspendContinuation(IrTransmitter irTransmitter, Continuation resumeCancellableWith) {
		super(resumeCancellableWith);
		owner = irTransmitter;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object result) {
		this.result = result;
		// Sets the sign bit while keeping the lower bits of label intact.
		label |= Integer.MIN_VALUE;
		return IrTransmitter.transmitPattern(owner, null, null, null, this);
	}
}
