/*
 * A marker interface with no members, also reachable under the alias RecycleViewCallbackType.
 */
package app.dispatch2

/** Holder of the instruction pages' state. */
interface InstructionalAdapterState

typealias RecycleViewCallbackType = InstructionalAdapterState
