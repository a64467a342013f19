/*
 * c accepts any value and returns without doing anything, and the class has no instances.
 */
package w;

/** Stands where the shrunk build dropped a cast to a class it removed; the branch throws right after. */
public final class m_2 {
    private m_2() {
    }

    public static void c(Object value) {
    }
}
