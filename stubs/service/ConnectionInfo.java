// Stand-in for Play services' connection info.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Unlike Play services' class, not Parcelable despite its CREATOR.
 */
public final class ConnectionInfo {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);

    public final int int1;
    public final boolean flag2;
    public final boolean flag3;
    public final int int4;
    public final int int5;

    public ConnectionInfo(final int int1, final boolean flag2, final boolean flag3, final int int4, final int int5) {
        this.int1 = int1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.int4 = int4;
        this.int5 = int5;
    }
}
