/*
 * Holds the server data for an image-and-text snippet: a main image, a bottom-left image, a
 * rating, two tags, up to five text lines, a separator, a button, a stepper, and primary and
 * secondary click actions. Each annotated property is filled by Gson from the JSON key named in
 * its @SerializedName. quantity, spanLayoutConfig and topRightImageData carry no such annotations
 * and have no JSON key of their own. They keep their defaults unless passed in code. The
 * interfaces let shared list, action, count and span-size helpers read this item without knowing
 * its concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor parameter,
 * including the non-JSON quantity and spanLayoutConfig. Two items with the same JSON but a
 * different span config are therefore not equal. cornerRadius and spanLayoutConfig are var, so
 * they can be changed after parsing and will affect equality.
 */
data class V3ImageTextSnippetDataType51 (
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("bottom_left_image")
    val bottomLeftImage: ImageData? = null,

    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("top_right_tag")
    val topRightTag: TagData? = null,

    @Expose
    @SerializedName("bottom_left_tag")
    val bottomLeftTag: TagData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("stepper")
    val stepper: StepperData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    @Expose
    @SerializedName("metadata")
    val metadata: Any? = null,

    private var quantity: Int = 0,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    private val topRightImageData: ImageData? = null
    ) : InteractiveBaseSnippetData(), ContentHolder, Identifiable, RvHelperMarker,
    ActionDataProvider, RecyclerItemData, CountProvider, SpanSizeProvider, BackgroundColorProvider{
    // quantity is private and read only through this getter. It is 0 unless a value is passed to
    // the constructor or copy, and nothing in this class changes it after construction.
    fun getQuantity(): Int {
        return quantity
    }










    fun getCount(): Int? {
        return cornerRadius
    }

}
