/*
 * get returns whatever value the implementation provides.
 */
package callbacks;

/** firebase-components' inject.Provider as the bundled callbacks name it (unused here). */
public interface Event {
    Object get();
}
