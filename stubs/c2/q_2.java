// Stand-in for the media player's load event info.
package c2;

public class q_2 {
}
