// Stand-in for Flutter's MethodCallHandler: answers the calls that arrive on a channel.
package N4;

public interface n_2 {
    void onMethodCall(m_2 call, o_2 result);
}
