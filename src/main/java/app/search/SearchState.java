/*
 * Two search phases; SearchStateObserver acts only on IDLE.
 */
package app.search;

public enum SearchState {
    IDLE, SEARCHING
}
