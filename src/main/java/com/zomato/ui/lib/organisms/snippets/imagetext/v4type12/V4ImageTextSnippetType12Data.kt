/*
 * Holds the data for a single-row image-text snippet that Gson reads from the annotated keys: a
 * title, left and right images, a snippet colour, a corner radius and an id, plus spacing,
 * background and margins.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * As a data class, it gets equals, hashCode, copy and toString generated from all nine constructor
 * properties, including the unannotated spacingConfiguration, bgColor and marginConfigData.
 * bgColor and marginConfigData are vars, so assigning them later changes equality and hash.
 */
data class V4ImageTextSnippetType12Data (

    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("snippet_bg_color") @Expose val snippetBgColor : ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    var marginConfigData: MarginConfigData? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, SpacingProvider, BackgroundColorable,
    Identifiable
