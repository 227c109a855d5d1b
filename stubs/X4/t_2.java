// Stand-in for Kotlin's mapOf.
package X4;

import W4.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class t_2 {
    // A map of the pairs, in their order.
    public static Map c(final c_2... pairs) {
        final Map<Object, Object> map = new LinkedHashMap<>();
        for (final c_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
