/*
 * Values held by the coordinator's state, such as OPENED when an ad opens.
 */
package app.interstitial;

public enum InterAdState {
    IDLE,
    PENDING,
    TIMER_UP,
    LOADING,
    POPPING,
    OPENED,
    CANCELED,
    MAX_POP_REACHED,
    MAX_FAILED_REACHED
}
