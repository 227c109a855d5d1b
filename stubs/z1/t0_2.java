// Stand-in for the media player's timeline position.
package z1;

public class t0_2 {
}
