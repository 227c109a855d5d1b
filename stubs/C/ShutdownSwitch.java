// Stand-in for the part of CameraX whose e() shuts it down.
package C;

public final class ShutdownSwitch {
    public boolean shutDown;

    public void e() {
        shutDown = true;
    }
}
