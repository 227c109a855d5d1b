// Stand-in for the concurrent-futures future that a completer completes.
package Y;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The concurrent-futures future can also fail or be cancelled and has a blocking get; this stub
 * has none of these and completes only with a value.
 */
public final class l_2 implements k3.a_2 {
    public boolean done;
    public Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    @Override
    public void a(final Runnable listener, final Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    void complete(final Object value) {
        synchronized (this) {
            if (done) {
                return;
            }
            this.value = value;
            done = true;
        }
        listeners.forEach(Runnable::run);
        listeners.clear();
    }
}
