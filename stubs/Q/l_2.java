// Stand-in for CameraX's surface output, holding its close completer.
package Q;

public final class l_2 {
    public Y.i_2 e0;
}
