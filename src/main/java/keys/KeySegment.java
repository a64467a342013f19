/*
 * Holds one IR burst sequence as on/off pairs; read converts carrier-cycle words into
 * microseconds.
 */
package keys;

import common.Span;

/**
 * One burst sequence of a Pronto code (the once or the repeat part): on/off pairs in microseconds.
 */
public final class KeySegment {
    public final Span[] codes;

    public KeySegment(Span[] codes) {
        this.codes = codes;
    }

    /** The empty segment (R8's default-arguments constructor; the mask defaults every field). */
    public KeySegment(int defaults) {
        this(new Span[0]);
    }

    /** Reads len words from off as on/off pairs of carrier cycles, converted at the given carrier (Hz). */
    public static KeySegment read(int frequency, int off, int len, int[] arr) {
        // An odd len drops its last word.
        Span[] codes = new Span[len / 2];
        for (int i = 0; i < codes.length; i++) {
            // E.g. 19 cycles at 38000 Hz: 19 * 1000000 / 38000 = 500 microseconds.
            codes[i] = new Span(toMicros(arr[off + 2 * i], frequency), toMicros(arr[off + 2 * i + 1], frequency));
        }
        return new KeySegment(codes);
    }

    private static int toMicros(int cycles, int frequency) {
        // Frequency zero or below gives 0 instead of dividing; the long product avoids int
        // overflow before dividing.
        return frequency <= 0 ? 0 : (int) (cycles * 1000000L / frequency);
    }
}
