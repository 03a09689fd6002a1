/*
 * Carries share settings read from JSON: an Int "should_show" flag, a link and a text. This class
 * gives them no accessors.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareData : Serializable {
    @Expose
    @SerializedName("should_show")
    private var shouldShow: Int? = null

    @Expose
    @SerializedName("link")
    private var link: String? = null

    @Expose
    @SerializedName("text")
    private var text: String? = null
}
