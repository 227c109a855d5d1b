// Stand-in for androidx's content payload builder before API 31.
package k0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike androidx's builder, no flags can be set.
 */
public class d_2 implements c_2 {
    public ClipData V;
    public int W;
    private Uri link;
    private Bundle extras;

    @Override
    public void s(final Uri link) {
        this.link = link;
    }

    @Override
    public void k(final Bundle extras) {
        this.extras = extras;
    }

    @Override
    public f_2 b() {
        return new f_2(V, W, link, extras);
    }
}
