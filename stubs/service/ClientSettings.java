// Stand-in for Play services' client settings.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Unlike Play services' class, not Parcelable despite its CREATOR field.
 */
public final class ClientSettings {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public final ConnectionInfo connectionInfo;
    public final boolean flag2;
    public final boolean flag3;
    public final int[] ints4;
    public final int int5;
    public final int[] ints6;

    public ClientSettings(final ConnectionInfo connectionInfo, final boolean flag2, final boolean flag3, final int[] ints4, final int int5, final int[] ints6) {
        this.connectionInfo = connectionInfo;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.ints4 = ints4;
        this.int5 = int5;
        this.ints6 = ints6;
    }
}
