/*
 * Holds the state of a suspended fetch: the resume label, the result passed in, and the saved
 * items and input.
 */
package app.text;

import androidx.lifecycle.MutableLiveData;

import app.coroutines.ContinuationImpl;

import anim.AnimUtils;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
	public int label;
	public Object result;

	public FetchContinuation(Continuation continuation) {
		super(continuation);
	}

	public MutableLiveData items;
	public Object input;

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks this continuation as resumed before awaitResult is entered
		// again with it.
		this.label |= Integer.MIN_VALUE;
		return AnimUtils.awaitResult(null, null, 0L, this);
	}
}
