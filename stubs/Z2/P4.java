// Stand-in for the concurrent-futures helper that makes a future through a resolver.
package Z2;

public final class P4 {
    public static Y.l_2 a(final Y.j resolver) {
        final Y.i_2 completer = new Y.i_2();
        resolver.E(completer);
        return completer.future;
    }
}
