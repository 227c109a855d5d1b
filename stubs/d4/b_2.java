// Stand-in for CameraX's callback runnable: kind 13 session updated, kind 18 data fetched.
package d4;

public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public b_2(final Object target, final int kind, final Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ((Y.i_2) arg).set(null);
        } else if (kind == 18) {
            ((Y.i_2) arg).set(((B1.o_2) target).value);
        }
    }
}
