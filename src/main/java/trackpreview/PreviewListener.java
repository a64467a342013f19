package trackpreview;

/** The preview player's side of the track preview view. */
public interface PreviewListener extends ListAdapter {
}
