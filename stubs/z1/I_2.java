// Stand-in for the media player's format, with its sample MIME type.
package z1;

public final class I_2 {
    public String f0;
}
