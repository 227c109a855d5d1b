// Stand-in for the futures library's async function.
package g3;

public interface g_2 {
    k3.a_2 apply(Object o);
}
