// Stand-in for Play services' OAuth scope.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import parceling.SafeParcelWriter;

/**
 * Play services' Scope compares by its scope string; this stub has no equals or hashCode, so it
 * compares by identity.
 */
public final class Scope implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);

    public final int version;
    public final String name;

    public Scope(final int version, final String name) {
        this.version = version;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // A safe-parcel object with the fields case 9 of ParcelCreator reads.
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final int start = SafeParcelWriter.h(parcel, 20293);
        SafeParcelWriter.j(parcel, 1, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.d(parcel, 2, this.name);
        SafeParcelWriter.i(parcel, start);
    }
}
