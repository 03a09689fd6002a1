package com.zomato.android.locationkit.fetcher.ssid

/**
 * Marker interface for SSID connection info.
 */
interface SsidMarker
