// Stand-in for the library parcelable that unknown types fall back to.
package holders;

import android.os.Parcel;

public final class ParcelableDefaultHolder {
    public final String value;

    public ParcelableDefaultHolder(final Parcel parcel) {
        this.value = parcel.readString();
    }
}
