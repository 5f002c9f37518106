/*
 * Keeps a message with a timestamp, title, label, count and score, using bits of zzb to record
 * which fields were set: 1 timestamp, 2 title, 4 label, 8 count, 32 score. Setters OR in their bit
 * and store the value; clear methods AND with the complement and restore the default, and the has
 * methods test the bit. The static block creates the single default instance zzj and registers it
 * with oa3. s answers oa3's numbered requests from that instance.
 */
package unnamed;

import java.util.Objects;

public final class ConfigProto extends oa3 {
    private static final ConfigProto zzj;
    private int zzb;
    private long zzd;
    private long zzg;
    private float zzh;
    private double zzi;
    private String zze = "";
    private String zzf = "";

    public static n44 newBuilder() {
        return (n44)zzj.j();
    }

    public final boolean hasScore() {
        return (zzb & 32) != 0;
    }

    public final double getScore() {
        return zzi;
    }

    static {
        ConfigProto defaultInstance = new ConfigProto();
        zzj = defaultInstance;
        oa3.o(ConfigProto.class, defaultInstance);
    }

    public final void setTimestamp(long timestamp) {
        int bits = zzb | 1;
        zzb = bits;
        zzd = timestamp;
    }

    public final void setTitle(String title) {
        Objects.requireNonNull(title);
        zzb |= 2;
        zze = title;
    }

    public final void setLabel(String label) {
        zzb |= 4;
        zzf = label;
    }

    public final void clearLabel() {
        // -5 is the complement of 4, so only the label bit is cleared; the label is reset to the
        // default instance's value.
        zzb &= -5;
        zzf = zzj.zzf;
    }

    public final void setCount(long count) {
        zzb |= 8;
        zzg = count;
    }

    public final void clearCount() {
        // -9 is the complement of 8, clearing only the count bit and leaving the others as they
        // were.
        zzb &= -9;
        zzg = 0L;
    }

    public final void setScore(double score) {
        zzb |= 32;
        zzi = score;
    }

    public final void clearScore() {
        // -33 is the complement of 32, so after this hasScore returns false and getScore returns
        // 0.0.
        zzb &= -33;
        zzi = 0.0;
    }

    @Override
    public final Object s(int method) {
        // The request number is shifted down by one before matching, so case 2 handles request 3
        // and case 6 handles request 7; any other request returns null.
        switch (method - 1) {
            case 2:
                Object[] rawObjects = {"", "", "", "", "", "", ""};
                return new zb3(zzj, "", rawObjects);
            case 3:
                return new ConfigProto();
            case 4:
                return new n44(zzj);
            case 5:
                return zzj;
            case 6:
                return oa3.m(ConfigProto.class);
            default:
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (zzb & 1) != 0;
    }

    public final long getTimestamp() {
        return zzd;
    }

    public final String getTitle() {
        return zze;
    }

    public final boolean hasLabel() {
        return (zzb & 4) != 0;
    }

    public final String getLabel() {
        return zzf;
    }

    public final boolean hasCount() {
        return (zzb & 8) != 0;
    }

    public final long getCount() {
        return zzg;
    }
}
