// Stand-in for the caller's async function.
package G5;

public interface o_2 {
    Object a(Object o);
}
