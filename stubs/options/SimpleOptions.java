// Stand-in for a library's plain-parcel options.
package options;

public final class SimpleOptions {
    public int primary;
    public int secondary;
    public boolean enabled;
}
