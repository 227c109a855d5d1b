// Stand-in for Play services' safe-parcel writer.
package parceling;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    // Opens a field (or an object, id 20293) whose size is not known yet; returns its start.
    public static int h(final Parcel parcel, final int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Closes what h opened by writing its size in front of it.
    public static void i(final Parcel parcel, final int start) {
        final int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void j(final Parcel parcel, final int id, final int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void d(final Parcel parcel, final int id, final String value) {
        if (value != null) {
            final int start = h(parcel, id);
            parcel.writeString(value);
            i(parcel, start);
        }
    }

    public static void f(final Parcel parcel, final int id, final Parcelable[] value, final int flags) {
        if (value != null) {
            final int start = h(parcel, id);
            parcel.writeTypedArray(value, flags);
            i(parcel, start);
        }
    }

    public static void a(final Parcel parcel, final int id, final Bundle value) {
        if (value != null) {
            final int start = h(parcel, id);
            parcel.writeBundle(value);
            i(parcel, start);
        }
    }

    public static void c(final Parcel parcel, final int id, final Parcelable value, final int flags) {
        if (value != null) {
            final int start = h(parcel, id);
            value.writeToParcel(parcel, flags);
            i(parcel, start);
        }
    }
}
