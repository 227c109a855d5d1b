package app.parcel;

import android.os.Parcel;

/**
 * Reads one string from the parcel it is created from.
 */
public final class ParcelableFirst {
    public final String value;

    public ParcelableFirst(final Parcel parcel) {
        this.value = parcel.readString();
    }
}
