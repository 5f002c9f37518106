/*
 * Edits a string-keyed map stored in the ry0 message that this v01.a builder wraps. Each write
 * method first calls d$4. If d() on the current map is false, it stores ry0.Y(...).f() through
 * ry0.Z and then writes to the map that Y returns. getMap hands out that map only as a read-only
 * view.
 */
package unnamed;

import ads_mobile_sdk.ry0;
import ads_mobile_sdk.v01;
import ads_mobile_sdk.v9;

import java.util.Collections;
import java.util.Map;

public final class MutableExtras extends v01.a {
    public final void removeKey(String key) {
        // A null key throws NullPointerException here, before d$4 or any change to the map.
        key.getClass();
        d$4();
        ry0 messageLite = (ry0) this.b;

        if (!ry0.Y(messageLite).d()) {
            // After this swap, the remove below works on the map just stored, not on the one read
            // before.
            ry0.Z(messageLite, ry0.Y(messageLite).f());
        }
        ry0.Y(messageLite).remove(key);
    }

    public final void putValue(String key, v9 value) {
        key.getClass();
        d$4();
        ry0 messageLite = (ry0) this.b;

        if (!ry0.Y(messageLite).d()) {
            ry0.Z(messageLite, ry0.Y(messageLite).f());
        }
        ry0.Y(messageLite).put(key, value);
    }

    /**
     * Unlike removeKey and putValue, this does no null check of its own before d$4; the map goes
     * to putAll unchanged.
     */
    public final void putAllValues(Map map) {
        d$4();
        ry0 messageLite = (ry0) this.b;

        if (!ry0.Y(messageLite).d()) {
            ry0.Z(messageLite, ry0.Y(messageLite).f());
        }
        ry0.Y(messageLite).putAll(map);
    }

    public final Map getMap() {
        ry0 messageLite = (ry0) this.b;
        // Callers get a read-only view, so every change must go through removeKey, putValue or
        // putAllValues.
        return Collections.unmodifiableMap(
                Collections.unmodifiableMap(ry0.Y(messageLite)));
    }

    public MutableExtras(v01 fromBundle) {
        super(fromBundle);
    }
}
