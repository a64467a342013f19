/*
 * Immutable start/end int pair; nothing checks their order.
 */
package common;

public final class Span {
    public final int start;
    public final int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
