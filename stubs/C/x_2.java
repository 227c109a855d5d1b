// Stand-in for CameraX: its shutdown switch, camera repository and executor.
package C;

import java.util.concurrent.Executor;

public final class x_2 {
    public final ShutdownSwitch n = new ShutdownSwitch();
    public final I.K_2 a = new I.K_2();
    public Executor d;
}
