package app.lambdas

import names.HookRequest

/** kotlin-reflect's JvmAbi class ids under a renamed name. */
object ServiceKeys {
    /** The meta-annotation that marks a repeatable annotation's container. */
    @JvmField val FLAG_REQUEST = HookRequest("kotlin/jvm/internal/RepeatableContainer")
}
