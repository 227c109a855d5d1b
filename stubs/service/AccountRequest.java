// Stand-in for Play services' account request.
package service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Unlike Play services' class, this stub is not Parcelable despite its CREATOR and has only public
 * fields.
 */
public final class AccountRequest {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);

    public final int int1;
    public final int int2;
    public final int int3;
    public final long long4;
    public final long long5;
    public final String string6;
    public final String string7;
    public final int int8;
    public final int int9;

    public AccountRequest(final int int1, final int int2, final int int3, final long long4, final long long5, final String string6, final String string7, final int int8, final int int9) {
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
        this.long4 = long4;
        this.long5 = long5;
        this.string6 = string6;
        this.string7 = string7;
        this.int8 = int8;
        this.int9 = int9;
    }
}
