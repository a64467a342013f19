package app.playback

/** Media and cast buttons, in the order the key senders switch over. */
enum class PlaybackAction { UP, DOWN, LEFT, RIGHT, SELECT, START, REWIND, PLAY, PAUSE, FASTFORWARD, END, BACK, HOME, VOLUP, VOLDOWN }
