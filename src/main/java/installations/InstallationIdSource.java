package installations;

/** Firebase Installations' API under a renamed name. */
public interface InstallationIdSource {
}
