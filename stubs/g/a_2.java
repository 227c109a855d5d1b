// Stand-in for androidx's content payload builder from API 31.
package g;

import android.content.ClipData;

public final class a_2 extends k0.d_2 {
    public a_2(final ClipData clip, final int source) {
        V = clip;
        W = source;
    }
}
