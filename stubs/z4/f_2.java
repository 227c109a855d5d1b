// Stand-in for the surface-request consumer.
package z4;

public interface f_2 {
    void e(C.r0_2 request);
}
