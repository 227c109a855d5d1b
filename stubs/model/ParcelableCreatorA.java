// Stand-in for a library parcelable that reads one string.
package model;

import android.os.Parcel;

public final class ParcelableCreatorA {
    public final String value;

    public ParcelableCreatorA(final Parcel parcel) {
        this.value = parcel.readString();
    }
}
