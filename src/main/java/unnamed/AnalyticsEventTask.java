/*
 * Wraps one of four measurement-service calls as an SdkTask to run later. Each constructor records
 * a taskType code and a matching payload. execute switches on that code, casts the payload back
 * and calls the service held by the MeasurementSdk, passing the inherited timestamp where the call
 * takes one. onCancel answers the conditional-property query with a null reply so its receiver is
 * not left waiting.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class AnalyticsEventTask extends SdkTask {
    /**
     * Fixed by the constructor chosen: 0 sets a user property, 1 clears a conditional property, 2
     * queries conditional properties and 3 sets the current screen, which execute handles in its
     * default branch.
     */
    public final byte taskType;
    public final String origin;
    public final String name;
    /**
     * Its runtime type must match taskType, since execute and onCancel cast it without checking.
     */
    public final Object payload;
    public final MeasurementSdk appMeasurement;

    public AnalyticsEventTask(MeasurementSdk sdk, ScreenActivityInfo activityInfo, String origin, String name) {
        super(sdk, true);
        this.taskType = 3;
        this.payload = activityInfo;
        this.origin = origin;
        this.name = name;
        Objects.requireNonNull(sdk);
        this.appMeasurement = sdk;
    }

    public AnalyticsEventTask(MeasurementSdk sdk, String origin, String name, Object payload) {
        super(sdk, true);
        this.taskType = 0;
        this.origin = origin;
        this.name = name;
        this.payload = payload;
        Objects.requireNonNull(sdk);
        this.appMeasurement = sdk;
    }

    public AnalyticsEventTask(MeasurementSdk sdk, String origin, String name, Bundle bundle) {
        super(sdk, true);
        this.taskType = 1;
        this.origin = origin;
        this.name = name;
        this.payload = bundle;
        Objects.requireNonNull(sdk);
        this.appMeasurement = sdk;
    }

    public AnalyticsEventTask(MeasurementSdk sdk, String origin, String name, ResultReceiverProxy receiver) {
        super(sdk, true);
        this.taskType = 2;
        this.origin = origin;
        this.name = name;
        this.payload = receiver;
        Objects.requireNonNull(sdk);
        this.appMeasurement = sdk;
    }

    @Override
    public final void execute() {
        switch (this.taskType) {
            case 0: {
                // checkNotNull throws if the service is not set, so the call fails rather than
                // being silently skipped.
                MeasurementService service = appMeasurement.service;
                Preconditions.checkNotNull(service);
                // The raw value is wrapped in a WrappedObject before it reaches the service.
                service.setUserProperty(origin, name, new WrappedObject(payload), true, timestamp);
                return;
            }
            case 1: {
                MeasurementService service = appMeasurement.service;
                Preconditions.checkNotNull(service);
                service.clearConditionalUserProperty(origin, name, (Bundle) payload);
                return;
            }
            case 2: {
                MeasurementService service = appMeasurement.service;
                Preconditions.checkNotNull(service);
                service.getConditionalUserProperties(origin, name, (ResultReceiverProxy) payload);
                return;
            }
            default: {
                MeasurementService service = appMeasurement.service;
                Preconditions.checkNotNull(service);
                service.setCurrentScreenByScionActivityInfo((ScreenActivityInfo) payload, origin, name, timestamp);
                return;
            }
        }
    }

    @Override
    public final void onCancel() {
        switch (this.taskType) {
            // Only the query task owns a receiver, so only it needs a reply when the task never
            // runs.
            case 2:
                ((ResultReceiverProxy) payload).send(null);
                break;
        }
    }
}
