// Stand-in for the Flutter engine's result handed to a channel handler: it passes the outcome back to the Dart-side caller.
package M4;

import N4.o_2;

public final class r_2 implements o_2 {
    private final o_2 dartCaller;

    public r_2(final o_2 dartCaller) {
        this.dartCaller = dartCaller;
    }

    @Override
    public void success(final Object result) {
        this.dartCaller.success(result);
    }

    @Override
    public void error(final String errorCode, final String errorMessage, final Object errorDetails) {
        this.dartCaller.error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void notImplemented() {
        this.dartCaller.notImplemented();
    }
}
