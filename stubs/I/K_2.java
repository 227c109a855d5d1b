// Stand-in for CameraX's camera repository.
package I;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Plain fields; v_2 holds lock a while changing c.
 */
public final class K_2 {
    public final Object a = new Object();
    public final Map<String, E_2> b = new LinkedHashMap<>();
    public final Set<E_2> c = new HashSet<>();
    public Y.l_2 d;
    public Y.i_2 e;
}
