package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {

    final FilteredTriggerRegistry registry;

    public FilteredEventListener(FilteredTriggerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (!registry.allowedEvents.contains(name)) {
            return;
        }

        Bundle singleEvent = new Bundle();
        singleEvent.putString("events", TriggerEvents.encodeEvent(name));
        registry.callback.onMessageTriggered(2, singleEvent);
    }
}
