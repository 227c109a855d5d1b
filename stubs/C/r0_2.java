// Stand-in for CameraX's surface request.
package C;

public class r0_2 {
}
