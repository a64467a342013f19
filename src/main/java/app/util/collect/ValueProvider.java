package app.util.collect;

/**
 * Supplies a value each time provide is called.
 */
public interface ValueProvider {

	/**
	 * Returns a value.
	 */
	Object provide();
}
