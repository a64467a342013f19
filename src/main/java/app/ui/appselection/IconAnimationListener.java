package app.ui.appselection;

/** Runs when the key icon's swap animation ends. */
public interface IconAnimationListener extends Runnable {
}
