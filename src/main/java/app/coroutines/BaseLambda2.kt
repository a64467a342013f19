/*
 * Like BaseLambda, but with the arity fixed at 2 and built on RestrictedContinuationImpl; without
 * a completion, toString renders the lambda rather than the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class BaseLambda2(completion: Continuation<Any?>?) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    override val arity: Int = 2
    public override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
