package callbacks;

/** A component source of the bundled registry (no members used). */
public interface ComponentSource {
}
