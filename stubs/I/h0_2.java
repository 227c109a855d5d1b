// Stand-in for CameraX's image reader.
package I;

public interface h0_2 {
    AutoCloseable acquireLatestImage();
}
