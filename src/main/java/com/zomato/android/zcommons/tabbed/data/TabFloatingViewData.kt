/*
 * Describes a floating view on a tab. The @JsonAdapter annotation makes Gson parse it with
 * TabFloatingViewJsonDeserializer, which also fills the untyped floatingViewData. The companion
 * constants are the "type" values that choose how that data is parsed.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(TabFloatingViewJsonDeserializer::class)
data class TabFloatingViewData(
    @Expose
    @SerializedName("id")
    private val floatingViewId: String? = null,
    @Expose
    @SerializedName("type")
    private val floatingViewType: String? = null,
    private val floatingViewData: Any? = null,
    @Expose
    @SerializedName("config")
    private val config: Config? = null
) : Serializable {
    /**
     * Each value is both a "type" value and the JSON key under which that type's data sits.
     */
    companion object {
        // Different types of floating view
        const val FLOATING_VIEW_TYPE_IMAGE = "image"
        const val FLOATING_VIEW_TYPE_BUTTON = "button"
        const val FLOATING_VIEW_TYPE_1 = "floating_view_type_1"
        const val FLOATING_VIEW_TYPE_TOGGLE = "toggle"
        const val FLOATING_VIEW_TYPE_PIP = "pip"
    }
}
