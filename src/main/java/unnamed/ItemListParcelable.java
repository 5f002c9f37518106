/*
 * Parcelable holding a version int and a list of items. writeToParcel writes version under id 1
 * and items under id 2, between la3.H and la3.J, and la3.J takes the position that la3.H returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public final class ItemListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new w53(
            (byte) 29
    );
    public final int version;
    public List items;

    public ItemListParcelable(List list, int version) {
        this.version = version;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPos = la3.H(parcel, 20293);
        // The 4 matches the byte width of the int written next.
        la3.G(parcel, 1, 4);
        parcel.writeInt(version);
        la3.B(parcel, 2, items);
        la3.J(parcel, headerPos);
    }
}
