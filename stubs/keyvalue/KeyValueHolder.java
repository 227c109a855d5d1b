// Stand-in for a library's key and value pair.
package keyvalue;

public final class KeyValueHolder {
    public final int value;
    public final String key;

    public KeyValueHolder(final int value, final String key) {
        this.value = value;
        this.key = key;
    }
}
