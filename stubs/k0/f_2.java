// Stand-in for androidx's content payload.
package k0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike androidx's ContentInfoCompat, it holds no flags.
 */
public final class f_2 {
    public final ClipData clip;
    public final int source;
    public final Uri link;
    public final Bundle extras;

    public f_2(final ClipData clip, final int source, final Uri link, final Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.link = link;
        this.extras = extras;
    }
}
