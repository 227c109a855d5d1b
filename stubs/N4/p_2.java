// Stand-in for Flutter's MethodChannel: a named channel on the engine's messenger.
package N4;

public final class p_2 {
    private final ChannelMessenger messenger;
    private final String name;

    public p_2(final ChannelMessenger messenger, final String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final n_2 handler) {
        this.messenger.setAndroidHandler(this.name, handler);
    }

    // Sends a call to the Dart side; callback may be null.
    public void a(final String method, final Object arguments, final o_2 callback) {
        this.messenger.invokeOnDart(this.name, method, arguments, callback);
    }
}
