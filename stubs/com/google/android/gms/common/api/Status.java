// Stand-in for Play services' call status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import connection.ConnectionResultHolder;

/**
 * Fields only: no isSuccess, and not parcelable, unlike Play services' Status.
 */
public final class Status {
    public final int code;
    public final String message;
    public final PendingIntent pendingIntent;
    public final ConnectionResultHolder connectionResult;

    public Status(final int code, final String message, final PendingIntent pendingIntent, final ConnectionResultHolder connectionResult) {
        this.code = code;
        this.message = message;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
