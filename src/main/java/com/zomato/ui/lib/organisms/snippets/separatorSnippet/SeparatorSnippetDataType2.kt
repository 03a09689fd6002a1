/*
 * Describes a separator list item parsed from JSON: id, direction, height, background colour and a
 * config whose type-dependent payload is built by SeparatorDataType2Deserializer. spanLayoutConfig
 * has no Gson annotations and is filled in code to supply span sizing through SpanSizeProvider.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

data class SeparatorSnippetDataType2(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("direction")
    @Expose
    val direction: String? = null,
    @SerializedName("height")
    @Expose
    val height: Int? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("config")
    @Expose
    var config: Config? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, SpanSizeProvider {

    companion object {}

    /**
     * JsonAdapter sends every Config read through the custom deserializer. As a result, data holds
     * the model picked by separatorType rather than a generic map, and the type key is read by
     * that deserializer.
     */
    @JsonAdapter(SeparatorDataType2Deserializer::class)
    data class Config(
        @SerializedName("type")
        @Expose
        val separatorType: String? = null,
        val data: Any? = null,
    ) : Serializable

    /**
     * SerializedName on each constant gives Gson the lowercase wire name, and value repeats the
     * same string for use in code.
     */
    enum class Placement(val value: String) {
        @SerializedName("top")
        @Expose
        TOP("top"),

        @SerializedName("bottom")
        @Expose
        BOTTOM("bottom"),
    }

}
