// Stand-in for CameraX's settable future, holding its completer.
package Q;

public final class j {
    public Y.i_2 p;
}
