/*
 * Holds a tab theme made of a theme type string and optional tab colors; Gson deserializes it
 * through TabThemeDeserializer.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.TabThemeDeserializer
import java.io.Serializable

@JsonAdapter(TabThemeDeserializer::class)
data class TabThemeConfigData(
    @Expose
    @SerializedName("theme_type")
    private val themeType: String? = null,
    @Expose
    @SerializedName("data")
    private val data: TabThemeData? = null
) : Serializable {
    companion object
}
