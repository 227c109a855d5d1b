// Stand-in for Play services' connection result.
package connection;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Unlike Play services' ConnectionResult, this stub is not Parcelable and has no methods.
 */
public final class ConnectionResultHolder {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);

    public final int firstValue;
    public final int secondValue;
    public final PendingIntent pendingIntent;
    public final String message;

    public ConnectionResultHolder(final int firstValue, final int secondValue, final PendingIntent pendingIntent, final String message) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
