// Stand-in for a library's plain-parcel options with a list of values.
package options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public final class ExtendedOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);

    public int primary;
    public int secondary;
    public boolean enabled;
    public int[] values;

    @Override
    public int describeContents() {
        return 0;
    }

    // Plain values in the order case 12 of ParcelCreator reads them.
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(this.primary);
        parcel.writeInt(this.secondary);
        parcel.writeInt(this.enabled ? 1 : 0);
        final int count = this.values == null ? 0 : this.values.length;
        parcel.writeInt(count);
        if (count > 0) {
            parcel.writeIntArray(this.values);
        }
    }
}
