// Stand-in for Play services' auth token data.
package com.google.android.gms.auth;

import java.util.List;

/**
 * Play services' TokenData is parcelable; this stub holds the same values but cannot be written to
 * a Parcel.
 */
public final class TokenData {
    public final int version;
    public final String value;
    public final Long longValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final List<String> stringList;
    public final String extra;

    public TokenData(final int version, final String value, final Long longValue, final boolean firstFlag, final boolean secondFlag, final List<String> stringList, final String extra) {
        this.version = version;
        this.value = value;
        this.longValue = longValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.stringList = stringList;
        this.extra = extra;
    }
}
