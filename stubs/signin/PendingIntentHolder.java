// Stand-in for Play services' holder of a pending intent.
package signin;

import android.app.PendingIntent;

public final class PendingIntentHolder {
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(final PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
