/*
 * Base for suspending lambdas with a given arity, built on ContinuationImpl; toString renders the
 * lambda itself only when no completion is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class BaseLambda(override val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {
    public override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
