/*
 * handle takes a request and a possibly null context and returns a nullable HookResult. onFinish
 * takes nothing and returns nothing, and HookResult declares no members.
 */
package app.utils

import hooks.HookContext
import names.HookRequest

/** kotlin-reflect's class-annotation visitor (KotlinJvmBinaryClass.AnnotationVisitor) under a renamed name. */
interface RequestHook {
    fun handle(request: HookRequest, context: HookContext?): HookResult?

    fun onFinish()
}

/** kotlin-reflect's annotation-argument visitor under a renamed name. */
interface HookResult
