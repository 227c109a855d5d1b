// Stand-in for the media player's time-to-frame mapping.
package F1;

public interface c_2 {
    long f(long n);
}
