// Stand-in for Flutter's MethodChannel.Result: the outcome of a method call.
package N4;

public interface o_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
