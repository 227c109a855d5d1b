// Stand-in for Play services' auth account result.
package service;

import android.os.IBinder;

import connection.ConnectionResultHolder;

/**
 * Unlike Play services' class, this stub is not Parcelable.
 */
public final class AuthAccountResult {
    public final int version;
    public final IBinder binder;
    public final ConnectionResultHolder connectionResult;
    public final boolean flag4;
    public final boolean flag5;

    public AuthAccountResult(final int version, final IBinder binder, final ConnectionResultHolder connectionResult, final boolean flag4, final boolean flag5) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.flag4 = flag4;
        this.flag5 = flag5;
    }
}
