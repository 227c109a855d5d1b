// Stand-in for CameraX's callback runnable: kind 16 a camera released, kind 8 shutdown done.
package A2;

/**
 * Kind 16 removes arg from the repository's set; kind 8 completes arg with null.
 */
public final class v_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public v_2(final Object target, final int kind, final Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 16) {
            final I.K_2 repository = (I.K_2) target;
            synchronized (repository.a) {
                repository.c.remove(arg);
                if (repository.c.isEmpty()) {
                    repository.e.set(null);
                    repository.d = null;
                    repository.e = null;
                }
            }
        } else if (kind == 8) {
            ((Y.i_2) arg).set(null);
        }
    }
}
