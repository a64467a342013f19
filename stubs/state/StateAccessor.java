package state;

/** Stands in for an outside library's state accessor that app.text.ScrollDelegate implements (library unknown). */
public interface StateAccessor {
    boolean isActive(Object state);

    int getValue(Object state);
}
