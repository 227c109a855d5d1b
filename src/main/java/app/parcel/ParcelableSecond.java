package app.parcel;

import android.os.Parcel;

/**
 * Reads one string from the parcel it is created from.
 */
public final class ParcelableSecond {
    public final String value;

    public ParcelableSecond(final Parcel parcel) {
        this.value = parcel.readString();
    }
}
