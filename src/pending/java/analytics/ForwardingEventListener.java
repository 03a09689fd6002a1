package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class ForwardingEventListener implements AppMeasurementSdk.OnEventListener {

    final AnalyticsTriggerRegistry registry;

    public ForwardingEventListener(AnalyticsTriggerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (origin == null || origin.equals("crash") || !TriggerEvents.isTrackable(name)) {
            return;
        }

        Bundle singleEvent = new Bundle();
        singleEvent.putString("name", name);
        singleEvent.putLong("timestampInMillis", timestamp);
        singleEvent.putBundle("params", params);
        registry.callback.onMessageTriggered(3, singleEvent);
    }
}
