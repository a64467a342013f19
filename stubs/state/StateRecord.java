package state;

/** Stands in for an outside library's state record read by app.text.ScrollDelegate (library unknown). */
public interface StateRecord {
    boolean isActive();

    int getValue();
}
