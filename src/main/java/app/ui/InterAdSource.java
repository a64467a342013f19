package app.ui;

/** The screen the touch pad's instruction pages belong to. */
public interface InterAdSource {
}
