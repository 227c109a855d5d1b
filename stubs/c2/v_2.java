// Stand-in for the media player's media load data.
package c2;

public final class v_2 {
    public int I;
}
