/*
 * ScreenListener that keeps the learn-more activity passed at construction in a final field.
 */
package learnmore;

import com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew;

import listeners.ScreenListener;

public final class LearnMoreListener implements ScreenListener {
    public final LearnMoreActivityNew activity;

    public LearnMoreListener(LearnMoreActivityNew learnMoreActivityNew) {
        this.activity = learnMoreActivityNew;
    }
}
