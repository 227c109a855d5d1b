// Stand-in for the media player's log.
package A2;

import android.util.Log;

public final class a_2 {
    public static void P(final String tag, final String msg) {
        Log.w(tag, msg);
    }
}
