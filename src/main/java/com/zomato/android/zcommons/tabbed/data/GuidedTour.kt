/*
 * Holds guided-tour title, subtitle and a show-on-tap flag, each private and set only by Gson
 * through reflection.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GuidedTour {
    @SerializedName("show_on_tap")
    @Expose
    private var showOnTap: Boolean? = null

    @SerializedName("title")
    @Expose
    private var title: String = ""

    @SerializedName("subtitle")
    @Expose
    private var subtitle: String = ""
}
