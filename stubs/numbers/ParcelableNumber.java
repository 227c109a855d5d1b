// Stand-in for a library parcelable that reads one number.
package numbers;

import android.os.Parcel;

public final class ParcelableNumber {
    public final int value;

    public ParcelableNumber(final Parcel parcel) {
        this.value = parcel.readInt();
    }
}
