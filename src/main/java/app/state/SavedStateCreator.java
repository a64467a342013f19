/*
 * A Parcelable creator whose kind chooses what it rebuilds; only kind 4, SideSheetSavedState, is
 * handled. For any other kind, createFromParcel throws, while newArray still returns a plain
 * Object array.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SideSheetSavedState;

/** Merged Parcelable creators; kind 4 makes SideSheetSavedState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        if (kind == 4) return new SideSheetSavedState(in, loader);
        throw new IllegalStateException("No saved state of kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Delegates with a null loader, so both entry points share the same kind check.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 4 ? new SideSheetSavedState[size] : new Object[size];
    }
}
