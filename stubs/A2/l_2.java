// Stand-in for the media player's listener event.
package A2;

public interface l_2 {
    void a(Object o);
}
