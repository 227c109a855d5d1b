// Stand-in for the media player's decoder counters.
package D1;

public final class e_2 {
    public int g;
    public int e;
}
