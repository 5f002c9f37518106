/*
 * Holds the outcome of one adapter load attempt as an immutable value: adapter name, latency, an
 * optional error, a credentials Bundle and four ad-source strings. The constructor rejects null
 * for every reference argument except the error. Because of that, equals and hashCode can call
 * methods on those fields directly, and only the error needs a null branch. toString does not join
 * fields by hand. It builds a dq0 instance configured with an AndroidBundleTypeAdapterFactory and
 * returns what that instance's h method produces for this object.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterLoadInfo {

    @uy1("Adapter")
    private final String adapter;
    @uy1("Latency")
    private final long latency;
    /**
     * error is the only reference field the constructor lets be null, which is why hashCode maps a
     * null error to 0 before combining it.
     */
    @uy1("Error")
    private final f91 error;
    @uy1("Credentials")
    private final Bundle credentials;
    @uy1("Ad Source Name")
    private final String adSourceName;
    @uy1("Ad Source ID")
    private final String adSourceId;
    @uy1("Ad Source Instance Name")
    private final String adSourceInstanceName;
    @uy1("Ad Source Instance ID")
    private final String adSourceInstanceId;

    public AdapterLoadInfo(String adapter, long latency, f91 error, Bundle credentials, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        // Calling getClass on each argument throws NullPointerException before any field is
        // assigned, so a half-built object is never produced; error is left out so a load without
        // an error can pass null.
        adapter.getClass();
        credentials.getClass();
        adSourceName.getClass();
        adSourceId.getClass();
        adSourceInstanceName.getClass();
        adSourceInstanceId.getClass();
        this.adapter = adapter;
        this.latency = latency;
        this.error = error;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    public final f91 getError() {
        return this.error;
    }

    public final String getAdapter() {
        return this.adapter;
    }

    public final Bundle getCredentials() {
        return this.credentials;
    }

    public final String getAdSourceId() {
        return this.adSourceId;
    }

    public final String getAdSourceInstanceId() {
        return this.adSourceInstanceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdapterLoadInfo)) {
            return false;
        }
        AdapterLoadInfo adapterLoadInfo = (AdapterLoadInfo)obj;
        // Fields are compared in declaration order and the first mismatch returns false; latency
        // is a primitive and uses !=, every other field goes through the null-tolerant
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.adapter, adapterLoadInfo.adapter)) {
            return false;
        }
        if (this.latency != adapterLoadInfo.latency) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, adapterLoadInfo.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credentials, adapterLoadInfo.credentials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSourceName, adapterLoadInfo.adSourceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSourceId, adapterLoadInfo.adSourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSourceInstanceName, adapterLoadInfo.adSourceInstanceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSourceInstanceId, adapterLoadInfo.adSourceInstanceId)) {
            return false;
        }
        return true;
    }

    public final String getAdSourceInstanceName() {
        return this.adSourceInstanceName;
    }

    public final long getLatency() {
        return this.latency;
    }

    public final String getAdSourceName() {
        return this.adSourceName;
    }

    @Override
    public final int hashCode() {
        // The running value starts from adapter.hashCode() * 31 and passes through ly1.j with the
        // latency, then through zn1.a with three of the strings. A null error contributes 0, and
        // adSourceInstanceId's hash is added last with no further multiply. Every field equals
        // compares takes part, so equal objects hash alike.
        int hashCode = ly1.j(this.adapter.hashCode() * 31, this.latency, 31);
        f91 error = this.error;
        return this.adSourceInstanceId.hashCode() + zn1.a(zn1.a(zn1.a((this.credentials.hashCode() + (hashCode + (error == null ? 0 : error.hashCode())) * 31) * 31, this.adSourceName), this.adSourceId), this.adSourceInstanceName);
    }

    @Override
    public final String toString() {
        // The configuration pieces start from sd0 and dq0 static defaults and empty collections;
        // the dq0 built below differs from them only by the single added factory and the ck0.e
        // naming policy.
        sd0 excluder = sd0.c;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ck0 defaultFieldNaming = dq0.i;
        int dateStyle = dq0.k;
        int timeStyle = dq0.l;
        ArrayDeque listSerializationTypeToJson = new ArrayDeque<>();

        factories.add(new AndroidBundleTypeAdapterFactory());
        ck0 fieldNamingPolicy = ck0.e;
        Objects.requireNonNull(fieldNamingPolicy);
        int factoryCount = factories.size();
        // Reversing puts later-added factories first, with hierarchy factories after them; with
        // one Bundle factory and an empty hierarchy list, allFactories ends up holding just that
        // factory.
        ArrayList allFactories = new ArrayList<>(hierarchyFactories.size() + factoryCount + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
        new ArrayList<>(factories);
        new ArrayList<>(hierarchyFactories);
        ArrayList filters = new ArrayList<>(listSerializationTypeToJson);
        // A new dq0 is built on every toString call and nothing is cached between calls, so this
        // whole setup repeats each time.
        return new dq0(excluder, 1, instanceCreatorsCopy, true, fieldNamingPolicy, allFactories, dateStyle, timeStyle, filters).h(this);
    }
}
