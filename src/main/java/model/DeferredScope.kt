/*
 * Pairs a resolver with a key so a scope is resolved on demand, and lists three annotation
 * retention kinds.
 */
package model

/** kotlin-reflect names under the model package: a scope resolved later by key, and the Kotlin retentions. */
class DeferredScope(@JvmField val resolver: Resolver, @JvmField val key: Any?) {
    fun interface Resolver {
        fun resolve(key: Any?): Resolved
    }

    fun interface Resolved {
        fun unwrap(): Any?
    }
}

enum class RetentionKind { RUNTIME, BINARY, SOURCE }
