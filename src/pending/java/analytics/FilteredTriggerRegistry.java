package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

import connector.Triggers;

public final class FilteredTriggerRegistry {

    private final AppMeasurementSdk measurementSdk;
    private final FilteredEventListener eventListener;

    final Set<String> allowedEvents;
    final Triggers.Callback callback;

    public FilteredTriggerRegistry(AppMeasurementSdk appMeasurementSdk,
                                   Triggers.Callback callback) {
        this.callback = callback;
        this.measurementSdk = appMeasurementSdk;
        this.eventListener = new FilteredEventListener(this);
        this.measurementSdk.registerOnMeasurementEventListener(eventListener);
        this.allowedEvents = new HashSet<>();
    }
}
