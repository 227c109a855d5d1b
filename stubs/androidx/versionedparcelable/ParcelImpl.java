// Stand-in for androidx's ParcelImpl, reduced to the one string it reads.
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {
    public final String value;

    public ParcelImpl(final Parcel parcel) {
        this.value = parcel.readString();
    }
}
