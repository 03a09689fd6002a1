package com.zomato.ui.lib.organisms.snippets.imagetext.v3type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider

/**
 * Data model for [ImageTextViewType19]
 */
data class V3ImageTextSnippetDataType19(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    var snippetBGColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    override val spacingConfiguration: SpacingConfiguration? = null,

    override var gradientColorData: GradientColorData? = null,

    override
    var bgColor : ColorData? = null
) : BaseSnippetData(),
    RecyclerItemData,
    SpacingProvider,
    RvHelperMarker,
    BackgroundColorable,
    DataProvider
