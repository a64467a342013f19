/*
 * Saved-state record for a side sheet that stores one int, the behavior's state, after the parent
 * AbsSavedState data; CREATOR rebuilds it through SavedStateCreator(4).
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.state.SavedStateCreator;

public final class SideSheetSavedState extends AbsSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(4);
    public final int sideSheetState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sideSheetState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The int is written after the superclass data, matching the read order in the Parcel
        // constructor; swapping either side misreads the state.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.sideSheetState);
    }

    public SideSheetSavedState(Parcelable parcel, SideSheetBehavior behavior) {
        super(parcel);
        this.sideSheetState = behavior.getState();
    }
}
