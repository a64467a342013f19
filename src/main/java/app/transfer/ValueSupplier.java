/*
 * Single-method supplier whose get returns an untyped Object for callers to cast.
 */
package app.transfer;

public interface ValueSupplier {
	Object get();
}
