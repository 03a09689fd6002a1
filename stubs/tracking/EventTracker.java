/*
 * Stand-in for the Visa single-click device SDK's event tracker interface, which no registry
 * serves: the SDK's client reports its events through it.
 */
package tracking;

public interface EventTracker {
    void trackEvent(String eventName, String category, String action, String label, String value);
}
