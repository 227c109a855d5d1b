// Stand-in for the futures library's immediate future, completed with null.
package L;

import java.util.concurrent.Executor;

public final class k_2 implements k3.a_2 {
    public static final k_2 W = new k_2();

    @Override
    public void a(final Runnable listener, final Executor executor) {
        executor.execute(listener);
    }
}
