// Stand-in for a CameraX camera, whose close is immediate.
package I;

public class E_2 {
    public boolean released;

    public k3.a_2 release() {
        released = true;
        return L.k_2.W;
    }
}
