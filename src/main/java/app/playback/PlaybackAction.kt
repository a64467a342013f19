/*
 * Enumerates remote buttons and gives three of them extra static names for Java callers.
 */
package app.playback

/** Media and cast buttons, in the order the key senders switch over. */
enum class PlaybackAction { UP, DOWN, LEFT, RIGHT, SELECT, START, REWIND, PLAY, PAUSE, FASTFORWARD, END, BACK, HOME, VOLUP, VOLDOWN;

    /** The cast preview's names for its playback buttons (app.keys.MediaKey). */
    companion object {
        /**
         * These are the existing constants under other names, not new values.
         */
        @JvmField val forward = FASTFORWARD
        @JvmField val reverse = REWIND
        @JvmField val play = PLAY
    }
}
