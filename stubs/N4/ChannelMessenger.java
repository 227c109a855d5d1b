// Stand-in for the Flutter engine's messenger: carries method calls by channel name between the Dart side and Android.
package N4;

import java.util.HashMap;
import java.util.Map;

public final class ChannelMessenger {
    private final Map<String, n_2> androidHandlers = new HashMap<>();
    private final Map<String, n_2> dartListeners = new HashMap<>();

    void setAndroidHandler(final String channel, final n_2 handler) {
        this.androidHandlers.put(channel, handler);
    }

    // The Dart side listens on a channel for the calls that Android sends on it.
    public void setDartListener(final String channel, final n_2 listener) {
        this.dartListeners.put(channel, listener);
    }

    // The Dart side calls a method on a channel; the reply reaches it through dartCaller.
    public void invokeFromDart(final String channel, final String method, final Object arguments, final o_2 dartCaller) {
        final n_2 handler = this.androidHandlers.get(channel);
        if (handler == null) {
            dartCaller.notImplemented();
            return;
        }
        handler.onMethodCall(new m_2(method, arguments), dartCaller);
    }

    void invokeOnDart(final String channel, final String method, final Object arguments, final o_2 callback) {
        final n_2 listener = this.dartListeners.get(channel);
        if (listener != null) {
            listener.onMethodCall(new m_2(method, arguments), callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }
}
