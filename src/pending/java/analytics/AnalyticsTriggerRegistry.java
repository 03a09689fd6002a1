package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import connector.Triggers;

public final class AnalyticsTriggerRegistry {

    private final AppMeasurementSdk measurementSdk;
    private final ForwardingEventListener listener;

    final Triggers.Callback callback;

    public AnalyticsTriggerRegistry(AppMeasurementSdk appMeasurementSdk,
                             Triggers.Callback callback) {
        this.callback = callback;
        this.measurementSdk = appMeasurementSdk;
        this.listener = new ForwardingEventListener(this);
        this.measurementSdk.registerOnMeasurementEventListener(listener);
    }
}
