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
        field(parcel, id, value, () -> parcel.writeString(value));
    }

    public static void f(final Parcel parcel, final int id, final Parcelable[] value, final int flags) {
        field(parcel, id, value, () -> parcel.writeTypedArray(value, flags));
    }

    public static void a(final Parcel parcel, final int id, final Bundle value) {
        field(parcel, id, value, () -> parcel.writeBundle(value));
    }

    public static void c(final Parcel parcel, final int id, final Parcelable value, final int flags) {
        field(parcel, id, value, () -> value.writeToParcel(parcel, flags));
    }

    // A null value writes no field; otherwise the field is opened, written and closed with its size.
    private static void field(final Parcel parcel, final int id, final Object value, final Runnable write) {
        if (value != null) {
            final int start = h(parcel, id);
            write.run();
            i(parcel, start);
        }
    }
}
