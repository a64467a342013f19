/*
 * Declares a count and a test of whether a StreamHolder matches.
 */
package matcher;

import stream.StreamHolder;

public interface ItemMatcher {
    int count();

    boolean matches(StreamHolder streamHolder);
}
