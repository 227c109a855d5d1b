// Stand-in for the concurrent-futures resolver.
package Y;

public interface j {
    Object E(i_2 completer);
}
