package app.interstitial;

/**
 * States of an interstitial ad; the two MAX_ states mark limits on shows and failed loads.
 */
public enum InterAdState {
    IDLE,
    PENDING,
    LOADING,
    POPPING,
    OPENED,
    CANCELED,
    MAX_POP_REACHED,
    MAX_FAILED_REACHED
}
