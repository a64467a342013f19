/*
 * Holds the views of four layouts in one class, with each constructor overload setting variant to
 * a fixed value from 0 to 3. The generic firstView, secondView and thirdView fields hold different
 * widget types per variant, and variant 3 leaves textView null. getRoot returns firstView for
 * variant 0 and mainView for all other variants, so the mainView given to the variant 0
 * constructor is not what getRoot returns.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.addtomodulesssss.views.iOSSwitchView;

// Shared binding for several layouts; variant tells which layout the views belong to.
public final class SwitchItemBinding implements ViewBinding {
    public final int variant;
    public final View mainView;
    public final AppCompatTextView textView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    // The strip bank (variant 2) under the names its views use
    public RecyclerView listView, itemsRV, recyclerView;

    public SwitchItemBinding(
            View mainView,
            AppCompatTextView textView,
            iOSSwitchView firstView,
            LinearLayoutCompat secondView,
            AppCompatTextView thirdView) {
        // Variant 1: the iOSSwitchView is firstView, and getRoot returns mainView.
        this.variant = 1;
        this.mainView = mainView;
        this.textView = textView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final View getRoot() {
        // Only variant 0 returns firstView, and its constructor types that value as
        // ConstraintLayout, so the cast cannot fail there.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.firstView;
            default:
                return this.mainView;
        }
    }

    public SwitchItemBinding(
            View mainView,
            LinearLayoutCompat firstView,
            RecyclerView secondView,
            AppCompatTextView textView,
            AppCompatTextView thirdView) {
        this.variant = 2;
        this.mainView = mainView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView = textView;
        this.thirdView = thirdView;
        // All three list aliases point at the same RecyclerView that is stored as secondView.
        listView = itemsRV = recyclerView = secondView;
    }

    public SwitchItemBinding(
            ConstraintLayout firstView,
            AppCompatImageView secondView,
            AppCompatTextView textView,
            AppCompatImageView thirdView,
            View mainView) {
        // Variant 0 keeps mainView, but getRoot ignores it and returns the ConstraintLayout in
        // firstView.
        this.variant = 0;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView = textView;
        this.thirdView = thirdView;
        this.mainView = mainView;
    }

    // A cast media grid item (list_item_cast_media): the picture and the selection border.
    public View switchView;
    public View selectedBorderView;

    /**
     * Variant 3: the layout goes into mainView, switchView and firstView, so getRoot's default
     * branch returns it; textView is null, so code reading textView must check variant first.
     */
    public SwitchItemBinding(ConstraintLayout switchView, AppCompatImageView imageView, View selectedBorderView) {
        this.variant = 3;
        this.mainView = switchView;
        this.switchView = switchView;
        this.firstView = switchView;
        this.secondView = imageView;
        this.selectedBorderView = selectedBorderView;
        this.thirdView = selectedBorderView;
        this.textView = null;
    }
}
