/*
 * Carries two private flags, zoom and pan, each starting out enabled.
 */
package com.zomato.android.zmediakit.viewzoom.zoom.zoomy;

public class ZoomyConfig {

    private boolean zoomEnabled = true;
    private boolean panEnabled = true;


}
