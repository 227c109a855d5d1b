// Stand-in for Play services' feature: a name, an int and a version.
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import parceling.SafeParcelWriter;

public final class FeatureHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public final long version;
    public final String name;
    public final int value;

    public FeatureHolder(final long version, final String name, final int value) {
        this.version = version;
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // A safe-parcel object with the fields case 8 of ParcelCreator reads.
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final int start = SafeParcelWriter.h(parcel, 20293);
        SafeParcelWriter.d(parcel, 1, this.name);
        SafeParcelWriter.j(parcel, 2, 4);
        parcel.writeInt(this.value);
        SafeParcelWriter.j(parcel, 3, 8);
        parcel.writeLong(this.version);
        SafeParcelWriter.i(parcel, start);
    }
}
