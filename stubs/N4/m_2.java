// Stand-in for Flutter's MethodCall: a method name and its arguments.
package N4;

import java.util.Map;

public final class m_2 {
    public final String a;
    public final Object arguments;

    public m_2(final String method, final Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    // The named argument from a Map of arguments; null when absent or when there are no arguments.
    public Object a(final String key) {
        return this.arguments instanceof Map ? ((Map<?, ?>) this.arguments).get(key) : null;
    }
}
