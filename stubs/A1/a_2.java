// Stand-in for the media player's analytics event source.
package A1;

public class a_2 {
}
