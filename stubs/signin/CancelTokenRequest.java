// Stand-in for Play services' cancel-token request.
package signin;

public final class CancelTokenRequest {
    public final int value;
    public final boolean flag;

    public CancelTokenRequest(final int value, final boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
