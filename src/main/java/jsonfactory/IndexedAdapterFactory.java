/*
 * Holds only an int kind, fixed at construction; the class has no behaviour.
 */
package jsonfactory;

/** Gson's merged adapter-factory lambdas (kind = which one); the sql-type kinds are unused here. */
public final class IndexedAdapterFactory {
    public final int kind;

    public IndexedAdapterFactory(int kind) { this.kind = kind; }
}
