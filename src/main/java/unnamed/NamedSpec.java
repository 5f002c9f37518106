package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class NamedSpec extends BaseSpec {
    public final String name;

    public NamedSpec(String name, LinkedHashSet linkedHashSet, String str, LinkedHashMap linkedHashMap, Bundle bundle, HashSet hashSet, HashSet hashSet2, LinkedHashMap linkedHashMap2, String str2) {
        super(name, linkedHashSet, str, linkedHashMap, bundle, hashSet, hashSet2, linkedHashMap2, str2);
        this.name = name;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
