// Stand-in for a library parcelable that reads one string.
package model;

import android.os.Parcel;

public final class ParcelableCreatorB {
    public final String value;

    public ParcelableCreatorB(final Parcel parcel) {
        this.value = parcel.readString();
    }
}
