/*
 * Parcelable configuration identified by an integer id, holding f64 entries and an optional array
 * of names. The constructor indexes each entry by its d field in a TreeMap and sorts names in
 * place. As a result, toString and equals see entries in key order and names in sorted order.
 * Ordering uses only the id, while equality also compares the entry map and the names array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Collection;
import java.util.TreeMap;

public final class Configuration2 extends AbstractSafeParcelable implements Comparable {
    public static final Parcelable.Creator<Configuration2> CREATOR = new nq3((byte) 7);
    public final int id;
    public final f64[] entries;
    public final TreeMap entryMap;
    public final String[] names;

    public Configuration2(int id, f64[] entries, String[] names) {
        this.id = id;
        this.entries = entries;
        this.entryMap = new TreeMap<>();
        for (f64 entry : entries) {
            // A later entry with the same d replaces an earlier one in the map while the entries
            // array keeps both; equals and toString read only the map, writeToParcel only the
            // array.
            this.entryMap.put(entry.d, entry);
        }
        this.names = names;
        if (names != null) {
            // names holds the same array reference the caller passed, so the caller's array is
            // sorted too.
            Arrays.sort(names);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // The sign of the id difference decides the order: ids 3 and 7 give -4, so the lower id
        // sorts first.
        return this.id - ((Configuration2) obj).id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Configuration2) {
            Configuration2 configuration2 = (Configuration2) obj;
            if (this.id == configuration2.id && Objects.equal(this.entryMap, configuration2.entryMap) && Arrays.equals(this.names, configuration2.names)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Configuration(");
        sb.append(this.id);
        sb.append(", (");
        for (f64 entry : (Collection<f64>) this.entryMap.values()) {
            sb.append(entry);
            sb.append(", ");
        }
        sb.append("), (");
        String[] names = this.names;
        if (names != null) {
            for (String name : names) {
                sb.append(name);
                sb.append(", ");
            }
        } else {
            sb.append("null");
        }
        sb.append("))");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Tags 2, 3 and 4 are passed to la3 with the id, entries and names. names is left out
        // entirely when null. Each position returned by an H call is handed back to J after that
        // section's contents are written, with the outer header closed last.
        int headerPos = la3.H(parcel, 20293);
        la3.G(parcel, 2, 4);
        parcel.writeInt(this.id);
        la3.A(parcel, 3, this.entries, flags);
        String[] names = this.names;
        if (names != null) {
            int namesPos = la3.H(parcel, 4);
            parcel.writeStringArray(names);
            la3.J(parcel, namesPos);
        }
        la3.J(parcel, headerPos);
    }
}
