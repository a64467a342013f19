package app.version;

/** Firebase's LibraryVersionComponent.VersionExtractor under a renamed name. */
public interface SettingsToggle {
}
