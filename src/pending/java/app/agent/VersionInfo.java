/*
 * Returns the string form of a static value, or null when its class can't be loaded.
 */
package app.agent;

public final class VersionInfo {
    public static String getVersion() {
        try {
            return ue.d_2.k_2.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
