// Stand-in for the key-event response handler.
package A2;

public interface f_2 {
    void g(boolean handled);
}
