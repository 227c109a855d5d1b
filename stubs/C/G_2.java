// Stand-in for CameraX's surface provider.
package C;

public interface G_2 {
    void e(r0_2 request);
}
