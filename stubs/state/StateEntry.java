package state;

/** Stands in for an outside library's state entry read by app.text.ScrollDelegate (library unknown). */
public interface StateEntry {
    boolean isActive();

    int getValue();
}
