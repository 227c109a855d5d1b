// Stand-in for Play services' holder of a boolean result.
package signin;

public final class BooleanHolder {
    public final int version;
    public final boolean value;

    public BooleanHolder(final int version, final boolean value) {
        this.version = version;
        this.value = value;
    }
}
