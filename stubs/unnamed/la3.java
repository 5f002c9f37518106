// Stand-in for play-services-basement's SafeParcelWriter under its shrunk name: the private
// header helpers were inlined here, so no public member matches (Configuration2,
// ItemListParcelable).
package unnamed;

import android.os.Parcel;
import java.util.List;

public final class la3 {
    public static int H(Parcel parcel, int id) {
        return 0;
    }

    public static void G(Parcel parcel, int id, int size) {}

    public static void A(Parcel parcel, int id, Object[] values, int flags) {}

    public static void B(Parcel parcel, int id, List values) {}

    public static void J(Parcel parcel, int start) {}
}
