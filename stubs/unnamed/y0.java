// Stand-in for play-services' AbstractSafeParcelable under its shrunk name, as the Phenotype
// fragments Configuration2 and ItemListParcelable extend it.
package unnamed;

import android.os.Parcelable;

public abstract class y0 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
