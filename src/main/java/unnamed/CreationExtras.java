/*
 * Keeps extras in an insertion-ordered map and bases equality, hash code and string form entirely
 * on that map.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public final boolean equals(Object obj) {
        // Null or any non-CreationExtras object gives false, while two different subclasses with
        // equal maps count as equal.
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        return this.extras.equals(((CreationExtras) obj).extras);
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        // For example, a map holding a=1 prints as CreationExtras(extras={a=1}).
        StringBuilder sb = new StringBuilder("CreationExtras(extras=");
        String fc = extras.toString();
        sb.append(fc);
        sb.append(')');
        return sb.toString();
    }
}
