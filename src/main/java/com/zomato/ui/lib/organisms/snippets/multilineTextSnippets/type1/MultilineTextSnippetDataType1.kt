/*
 * Holds the data for one type-1 multiline text snippet: title and subtitle texts, a rating
 * snippet, images, a bottom button and a config, which Gson fills from the JSON keys named in
 * @SerializedName on each @Expose field. separatorConfigData, spacingConfiguration and
 * layoutConfigData have neither annotation. A Gson instance that requires @Expose skips them, so
 * they keep their defaults unless code sets them.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.DimenRes

/**
 * Every property has a default, so a payload with missing keys still yields an item with nulls in
 * those fields. separatorConfigData starts from DimenRes.separatorDimen. As a data class, its
 * equals and hashCode cover every constructor property, including the mutable id, bgColor, spacing
 * and layout fields. Changing one of these after the item is stored in a hashed collection changes
 * its hash.
 */
data class MultilineTextSnippetDataType1(
    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("rating_snippet")
    val ratingSnippet: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null,

    @Expose
    @SerializedName("config")
    val snippetConfig: SnippetConfig? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    var separatorConfigData: LayoutConfigData = LayoutConfigData(DimenRes.separatorDimen),

    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    ActionDataProvider,
    SpacingProvider,
    Identifiable,
    BackgroundColorable
