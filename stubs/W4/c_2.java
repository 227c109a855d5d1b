// Stand-in for Kotlin's Pair.
package W4;

/**
 * Kotlin's Pair is a data class, but this stub has no equals, hashCode or toString, so equal pairs
 * compare by identity.
 */
public final class c_2 {
    public final Object first;
    public final Object second;

    public c_2(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }
}
