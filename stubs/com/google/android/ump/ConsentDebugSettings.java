// Stand-in for the User Messaging Platform's ConsentDebugSettings (UMP is not served here).
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {

    public final List<String> testDeviceHashedIds;

    ConsentDebugSettings(List<String> testDeviceHashedIds) {
        this.testDeviceHashedIds = testDeviceHashedIds;
    }

    public static final class Builder {

        private final List<String> ids = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String id) {
            ids.add(id);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(ids);
        }
    }
}
