package trackpreview;

/** What a track preview view reports to (the preview player). */
public interface ListAdapter {
}
