// Stand-in for CameraX's image source, which keeps the latest image of a reader.
package C;

import I.h0_2;

public final class i0_2 {
    public final Object I = new Object();
    public int W;
    public AutoCloseable image;

    public void e(final h0_2 reader) {
        image = reader.acquireLatestImage();
    }
}
