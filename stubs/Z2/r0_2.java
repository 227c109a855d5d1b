// Stand-in for CameraX's direct executor.
package Z2;

import java.util.concurrent.Executor;

public final class r0_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
