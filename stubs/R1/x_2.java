// Stand-in for the media player's codec util: a format's alternative codec MIME type.
package R1;

public final class x_2 {
    public static String b(final z1.I_2 format) {
        return "audio/eac3-joc".equals(format.f0) ? "audio/eac3" : null;
    }
}
