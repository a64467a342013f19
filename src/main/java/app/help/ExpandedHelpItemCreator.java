/*
 * Parcelable creator that rebuilds ExpandedHelpItem objects from a parcel, rejecting a null
 * parcel, and allocates typed ExpandedHelpItem arrays of the requested size.
 */
package app.help;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;

import com.bravovik.remoteforrca.help.objs.ExpandedHelpItem;

public final class ExpandedHelpItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Checks.checkParameterIsNotNull(parcel, "parcel");
        return new ExpandedHelpItem(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ExpandedHelpItem[i];
    }
}
