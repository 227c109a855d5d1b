// Stand-in for the media player's playback state value.
package z1;

public class l_2 {
}
