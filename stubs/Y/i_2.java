// Stand-in for the concurrent-futures completer: setting its value completes its future.
package Y;

public final class i_2 {
    public final l_2 future = new l_2();

    public void set(final Object value) {
        future.complete(value);
    }
}
