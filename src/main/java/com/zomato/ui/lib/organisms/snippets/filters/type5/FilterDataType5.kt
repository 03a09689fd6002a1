/*
 * Carries the same filter chip fields as FilterDataType4 plus a layout config and a default text
 * line limit, parsed by Gson from the JSON keys named in each @SerializedName. Fields without
 * @Expose have no JSON key, so a Gson built to need @Expose leaves them at their defaults. It
 * serves as a FilterItem and snippet entry in the same way.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.filters.base.FilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the var
 * ones. Flipping isApplied or bgColor on an instance therefore changes its hash and its equality,
 * for example against a copy taken before the change. layoutConfigData is never null, because each
 * constructor call that omits it builds its own new LayoutConfigData.
 */
@Suppress("LongParameterList")
data class FilterDataType5(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("cross_icon")
    override val crossIcon: IconData? = null,

    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("post_key")
    override val postKey: String? = null,

    @Expose
    @SerializedName("is_applied")
    override var isApplied: Boolean? = null,

    @Expose
    @SerializedName("is_disabled")
    override var isDisabled: Boolean? = null,

    @Expose
    @SerializedName("color_config")
    override val colorConfig: FilterItemColorConfig? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    override val cornerRadius: Int? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    var shouldInvisible: Boolean? = null,

    override val sectionId: String? = null,

    override var showShimmer: Boolean? = null,

    var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    var defaultTextMaxLines: Int? = null,

    var isLastRowItem: Boolean = false
) : InteractiveBaseSnippetData(),
    FilterItem,
    RvHelperMarker,
    ContentHolder
