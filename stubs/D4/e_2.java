// Stand-in for Flutter's FlutterActivity: the activity that hosts the engine and hands its messenger to the app.
package D4;

import N4.ChannelMessenger;

import android.app.Activity;
import android.os.Bundle;

public class e_2 extends Activity {
    // The engine's messenger; the Dart side (example, tests) reaches the app's channels through it.
    public ChannelMessenger messenger;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.messenger = new ChannelMessenger();
        configureFlutterEngine(this.messenger);
    }

    // The engine-configuration hook: the app registers its channels here.
    public void configureFlutterEngine(final ChannelMessenger messenger) {
    }
}
