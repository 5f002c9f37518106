// Stand-in for a merged Parcelable.Creator class of play-services under its shrunk name
// (Configuration2.CREATOR).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class nq3 implements Parcelable.Creator {
    public nq3(byte kind) {}

    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return null;
    }
}
