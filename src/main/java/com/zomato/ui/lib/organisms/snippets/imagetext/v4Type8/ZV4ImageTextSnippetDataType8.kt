/*
 * Holds one snippet's display data as Gson reads it from JSON: a title, left and top images, a
 * background colour, a corner radius, a gradient, an id and primary plus secondary click actions,
 * each mapped by its @SerializedName key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Every property is a nullable val that defaults to null, so a missing JSON key leaves null and
 * whatever draws this must handle any field being absent. The overridden title, id and action
 * members serve the base class and interfaces listed below.
 */
data class ZV4ImageTextSnippetDataType8(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), TitleProvider, RecyclerItemData, Identifiable, RvHelperMarker
