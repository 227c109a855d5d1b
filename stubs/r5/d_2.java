// Stand-in for Kotlin's String take(50), as used to shorten a description for the log.
package r5;

public final class d_2 {
    // The first 50 characters, or the whole string when shorter.
    public static String r(final String text) {
        return text.length() > 50 ? text.substring(0, 50) : text;
    }
}
