// Stand-in for the media player's util: clamping.
package A2;

public final class L_2 {
    public static long k(final long value, final long min, final long max) {
        return Math.max(min, Math.min(value, max));
    }
}
