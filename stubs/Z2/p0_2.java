// Stand-in for CameraX's main-thread check.
package Z2;

import android.os.Looper;

/**
 * Throws unless called on the main thread.
 */
public final class p0_2 {
    public static void a() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
