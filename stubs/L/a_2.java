// Stand-in for the futures library's function.
package L;

public interface a_2 {
    Object apply_2(Object o);
}
