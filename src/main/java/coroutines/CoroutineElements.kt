/*
 * Two marker interfaces without members; only their type identity matters.
 */
package coroutines

/** The types MultiActionLambda cases 21 and 22 pick out by safe cast (coroutine library internals, renamed). */
interface ScopeElement

interface TaskElement
