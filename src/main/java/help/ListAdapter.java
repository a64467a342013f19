package help;

/** The host of the help list (the help selection screen). */
public interface ListAdapter {
}
