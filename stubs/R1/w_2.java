// Stand-in for the media player's codec scorer.
package R1;

public interface w_2 {
    int b(Object o);
}
