// Stand-in for CameraX's logger.
package U2;

import android.util.Log;

public final class f_2 {
    public static void i(final String tag, final String msg) {
        Log.w(tag, msg);
    }
}
