// Stand-in for a library parcelable that reads one text.
package holders;

import android.os.Parcel;
import android.text.TextUtils;

public final class ParcelableTextHolder {
    public final CharSequence text;

    public ParcelableTextHolder(final Parcel parcel) {
        this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }
}
