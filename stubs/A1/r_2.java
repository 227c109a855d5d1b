// Stand-in for the media player's playback stats state.
package A1;

public final class r_2 {
    public int v;
    public z1.l_2 n;
    public int x;
    public int y;
    public int k;
    public boolean u;
}
