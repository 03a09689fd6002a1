/*
 * Groups a URL with active and inactive Image entries, each left null when its JSON key is absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Images {
    @SerializedName("url")
    @Expose
    private var url: String? = null

    @SerializedName("active")
    @Expose
    private var active: Image? = null

    @SerializedName("inactive")
    @Expose
    private var inactive: Image? = null
}
