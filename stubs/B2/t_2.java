// Stand-in for the media player's video frame release timing.
package B2;

public final class t_2 {
    public long k;
    public long l;
}
