// Stand-in for the futures library's listenable future.
package k3;

import java.util.concurrent.Executor;

public interface a_2 {
    void a(Runnable listener, Executor executor);
}
