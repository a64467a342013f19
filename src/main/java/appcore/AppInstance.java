package appcore;

/** Firebase's app instance under a renamed name. */
public interface AppInstance {
}
