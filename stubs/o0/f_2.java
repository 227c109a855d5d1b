// Stand-in for androidx's InputContentInfoCompat.
package o0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Unlike androidx, always wraps the platform InputContentInfo and has no releasePermission.
 */
public class f_2 {
    private final InputContentInfo info;

    public f_2(final InputContentInfo info) {
        this.info = info;
    }

    public void c() {
        info.requestPermission();
    }

    public Object a() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri b() {
        return info.getContentUri();
    }

    public Uri e() {
        return info.getLinkUri();
    }
}
