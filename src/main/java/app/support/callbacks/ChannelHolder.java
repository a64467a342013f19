package app.support.callbacks;

/** The holder TaskRunnable kind 5 checks before it fails (the library code that built it is not in the app). */
public interface ChannelHolder {
}
