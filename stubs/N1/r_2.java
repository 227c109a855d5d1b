// Stand-in for the media player's track selection result.
package N1;

public class r_2 {
}
