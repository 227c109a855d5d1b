// Stand-in for CameraX's camera availability observable.
package B1;

public final class o_2 {
    public Object g;
    public Object value;
}
