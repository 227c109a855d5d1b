// Stand-in for the media player's audio stream info: sample rate and frame count.
package F1;

public final class p_2 {
    public int e;
    public long j;
}
