package app.back;

/** A back-gesture event holder of the bundled Material side-sheet code (unused here). */
public class BackEventHelper {
}
