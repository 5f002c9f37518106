// Stand-in for a merged Parcelable.Creator class of play-services under its shrunk name
// (ItemListParcelable.CREATOR).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class w53 implements Parcelable.Creator {
    public w53(byte kind) {}

    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return null;
    }
}
