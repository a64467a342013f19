/*
 * Wraps a DiscreteScrollView as a ScrollCallback and only stores that reference.
 */
package scroll.support;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * @see DiscreteScrollView
 */
public final class DiscreteViewRef implements ScrollCallback {

    public final DiscreteScrollView view;

    public DiscreteViewRef(DiscreteScrollView dsv) {
        this.view = dsv;
    }

}
