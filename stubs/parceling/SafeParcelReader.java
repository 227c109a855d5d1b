// Stand-in for Play services' safe-parcel reader.
package parceling;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

import parsing.SafeParcelReadException;

public final class SafeParcelReader {
    // Reads an object header (id 20293) and returns the position where the object ends.
    public static int o(final Parcel parcel) {
        final int header = parcel.readInt();
        final int size = m(parcel, header);
        if ((char) header != 20293) {
            throw new SafeParcelReadException("Object header is not 20293: 0x" + Integer.toHexString(header), parcel);
        }
        return parcel.dataPosition() + size;
    }

    // The payload size: the high 16 bits of the header, or the next int when they are 0xFFFF.
    public static int m(final Parcel parcel, final int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static int k(final Parcel parcel, final int header) {
        size(parcel, header, 4);
        return parcel.readInt();
    }

    public static long l(final Parcel parcel, final int header) {
        size(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean i(final Parcel parcel, final int header) {
        size(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static String d(final Parcel parcel, final int header) {
        return field(parcel, header, Parcel::readString);
    }

    public static Bundle a(final Parcel parcel, final int header) {
        return field(parcel, header, Parcel::readBundle);
    }

    public static <T> T c(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return field(parcel, header, creator::createFromParcel);
    }

    public static <T> T[] f(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return field(parcel, header, in -> in.createTypedArray(creator));
    }

    public static <T> ArrayList<T> g(final Parcel parcel, final int header, final Parcelable.Creator<T> creator) {
        return field(parcel, header, in -> in.createTypedArrayList(creator));
    }

    // A field of size 0 holds null; otherwise its value is read and the position moved to the field's end.
    private static <T> T field(final Parcel parcel, final int header, final Function<Parcel, T> read) {
        final int size = m(parcel, header);
        final int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final T value = read.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    // Skips a field the reader does not handle.
    public static void n(final Parcel parcel, final int header) {
        final int size = m(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    // The fields must have ended exactly where the object ends.
    public static void h(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReadException("Fields end at " + parcel.dataPosition() + ", not at the object's end " + end, parcel);
        }
    }

    private static void size(final Parcel parcel, final int header, final int expected) {
        final int size = m(parcel, header);
        if (size != expected) {
            throw new SafeParcelReadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }
}
