/*
 * Works out how many fixed-size items fit across the parent's measured width with spacing between
 * them, and passes that count to completion.
 */
package app.strip.bank;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import app.util.Checks;

import com.bravovik.remoteforrca.R;

public final class StripMeasureRunnable implements Runnable {
    public final ViewGroup parent;
    public final StripBankView owner;
    public final float spacing;
    public final Function1 completion;

    public void run() {
        View parent = this.parent;
        Checks.checkParameterNotNull(parent, "$parent");
        View ownerView = this.owner;
        Checks.checkParameterNotNull(ownerView, "this$0");
        Function1 completion = this.completion;
        Checks.checkParameterNotNull(completion, "$completion");
        int totalWidth = parent.getMeasuredWidth();
        float itemSize = ownerView.getResources().getDimension(R.dimen.strip_item_size);
        // An int divided by a float is float division, so count can be fractional. Example: width
        // 1000, item size 200 and spacing 20 give count 5.0, then (1000 - 4 × 20) / 200 = 4.6,
        // floored to 4 columns.
        float count = totalWidth / itemSize;
        completion.invoke((int)(float)Math.floor((count * itemSize - (count - (float)1) * this.spacing) / itemSize));
    }

    public StripMeasureRunnable(ViewGroup parent, StripBankView owner, float spacing, Function1 completion) {
        super();
        this.parent = parent;
        this.owner = owner;
        this.spacing = spacing;
        this.completion = completion;
    }
}
