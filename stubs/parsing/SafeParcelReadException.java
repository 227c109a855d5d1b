// Stand-in for Play services' error on a malformed safe parcel.
package parsing;

import android.os.Parcel;

public final class SafeParcelReadException extends RuntimeException {
    public SafeParcelReadException(final String message, final Parcel parcel) {
        super(message);
    }
}
