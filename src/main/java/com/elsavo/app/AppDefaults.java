package com.elsavo.app;

/** The raw resources that the order-tracking map names through AppDefaults. */
public final class AppDefaults {
    public static final int mapStyle = R.raw.crystal_map_style;

    private AppDefaults() {
    }
}
