/*
 * Subclasses implement onFinished, which dispatchReady calls; onStarted and onCanceled do nothing
 * unless overridden.
 */
package app.interstitial;

import app.ads.AdListener;

public abstract class InterAdCallback extends AdListener {

    public abstract void onFinished();

    public void onStarted() {
    }

    public void onCanceled() {
    }

    @Override
    public void dispatchReady() {
        onFinished();
    }
}
