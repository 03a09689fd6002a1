/*
 * Holds SDK settings read from JSON by Gson reflection. Because there are no accessors here, the
 * private fields are only set by Gson.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sdk {
    @Expose
    @SerializedName("google_ads")
    private var googleAds: GoogleAds? = null
    @Expose
    @SerializedName("dv")
    private var dv: DVResponse? = null
    /**
     * This is a Boolean? rather than a Boolean, so a missing key stays null and can be told apart
     * from false.
     */
    @Expose
    @SerializedName("should_enable_karma_device_info_events")
    private var shouldEnableKarmaDeviceInfoEvents: Boolean? = null
    @Expose
    @SerializedName("should_enable_karma_play_integrity")
    private var shouldEnableKarmaPlayIntegrity: Boolean? = null
}
