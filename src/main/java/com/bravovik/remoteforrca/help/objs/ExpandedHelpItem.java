/*
 * Holds a help group's child row and lets it travel in a Parcel: writeToParcel writes the two
 * strings and the Parcel constructor reads them back in the same order.
 */
package com.bravovik.remoteforrca.help.objs;

import android.os.Parcel;
import android.os.Parcelable;

import app.help.ExpandedHelpItemCreator;

/** A help group's child row: its text and, optionally, a read-more link title. */
public final class ExpandedHelpItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ExpandedHelpItemCreator();
    private final String description;
    private final String readMoreTitle;

    public ExpandedHelpItem(String description, String readMoreTitle) {
        this.description = description;
        this.readMoreTitle = readMoreTitle;
    }

    public ExpandedHelpItem(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    public String getDescription() {
        return description;
    }

    public String getReadMoreTitle() {
        return readMoreTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads description first and readMoreTitle second, so these two
        // writes must keep this order; a null readMoreTitle survives the round trip.
        dest.writeString(description);
        dest.writeString(readMoreTitle);
    }
}
