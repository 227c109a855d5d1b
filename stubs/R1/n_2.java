// Stand-in for a media codec: its MIME type and the sample MIME types it supports.
package R1;

import java.util.Arrays;
import java.util.List;

public final class n_2 {
    public final String b;
    private final List<String> capabilities;

    public n_2(final String b, final String... capabilities) {
        this.b = b;
        this.capabilities = Arrays.asList(capabilities);
    }

    public boolean c(final z1.I_2 format, final boolean flag) {
        return capabilities.contains(format.f0);
    }
}
