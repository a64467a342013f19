/*
 * An alias that gives the operation tracker type a second name in this package.
 */
package sa

typealias TaggedRunnable = app.operations.OperationTracker
