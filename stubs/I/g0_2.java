// Stand-in for CameraX's image-available listener.
package I;

public interface g0_2 {
    void d(h0_2 reader);
}
