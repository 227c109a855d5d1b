// Stand-in for CameraX's capture session owner and its executor.
package v;

import java.util.concurrent.Executor;

public final class l_2 {
    public Executor c;
}
