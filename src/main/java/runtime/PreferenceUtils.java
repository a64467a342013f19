package runtime;

/** kotlin.io's file-helper facade base under a renamed name (no members used). */
public abstract class PreferenceUtils {
}
