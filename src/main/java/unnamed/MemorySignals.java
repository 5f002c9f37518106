package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MemorySignals {

    /**
     * Each of the four fields starts null and stays null until assigned; the FieldKey string is
     * the only link between a field and its key.
     */
    @FieldKey("runtime_free")
    public Long runtimeFreeMemory = null;
    @FieldKey("runtime_max")
    public Long runtimeMaxMemory = null;
    @FieldKey("runtime_total")
    public Long runtimeTotalMemory = null;
    @FieldKey("web_view_count")
    public Integer webviewCount = null;

    public MemorySignals() {
        // Delegates to the int constructor, which ignores its argument, so both constructors leave
        // every field null.
        this(0);
    }

    public MemorySignals(int i) {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MemorySignals)) return false;
        var other = (MemorySignals) obj;
        // Intrinsics.areEqual treats two nulls as equal and null against a value as unequal.
        if (!Intrinsics.areEqual(runtimeFreeMemory, other.runtimeFreeMemory)) return false;
        if (!Intrinsics.areEqual(runtimeMaxMemory, other.runtimeMaxMemory)) return false;
        if (!Intrinsics.areEqual(runtimeTotalMemory, other.runtimeTotalMemory)) return false;
        if (!Intrinsics.areEqual(webviewCount, other.webviewCount)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields equals compares, in the same order, so equal objects hash
        // equally. A null field adds 0, so an all-null instance hashes to 0.
        var result = runtimeFreeMemory == null ? 0 : runtimeFreeMemory.hashCode();
        result = result * 31 + (runtimeMaxMemory == null ? 0 : runtimeMaxMemory.hashCode());
        result = result * 31 + (runtimeTotalMemory == null ? 0 : runtimeTotalMemory.hashCode());
        result = result * 31 + (webviewCount == null ? 0 : webviewCount.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints unset fields as the text null.
        return "MemorySignals(runtimeFreeMemory=" + runtimeFreeMemory + ", runtimeMaxMemory=" + runtimeMaxMemory + ", runtimeTotalMemory=" + runtimeTotalMemory + ", webviewCount=" + webviewCount + ')';
    }
}
