// Stand-in for Play services' auth result.
package auth;

import android.os.Bundle;

/**
 * Only stores its three constructor arguments.
 */
public final class AuthResultHolder {
    public final int firstValue;
    public final int secondValue;
    public final Bundle bundle;

    public AuthResultHolder(final int firstValue, final int secondValue, final Bundle bundle) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.bundle = bundle;
    }
}
