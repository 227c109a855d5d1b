// Stand-in for Play services' sign-in options, reduced to one string.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Play services' options are written as a safe-parcel object with many fields; this stub writes
 * and reads a single plain string instead.
 */
public final class GoogleSignInOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(final Parcel parcel) {
            return new GoogleSignInOptions(parcel.readString());
        }

        @Override
        public GoogleSignInOptions[] newArray(final int size) {
            return new GoogleSignInOptions[size];
        }
    };

    public final String value;

    public GoogleSignInOptions(final String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.value);
    }
}
