/*
 * Holds the data for one catalogue recommendation card as Gson reads it from JSON, with each
 * @SerializedName key filling the matching property. Every property is nullable or has a default,
 * so a key missing from the payload leaves that part null instead of failing the parse. The class
 * implements the UI library's provider interfaces. Shared list and binding code can then read its
 * id, image, texts, click actions, background color and span layout through those types without
 * knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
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

data class CatalogueRecommendationSnippetType1(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bottom_left_image")
    @Expose
    val bottomLeftImage: ImageData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("top_right_tag")
    @Expose
    val topRightTag: TagData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null,
    @SerializedName("bottom_left_tag")
    @Expose
    val bottomLeftTag: TagData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,
    @SerializedName("metadata")
    @Expose
    val metadata: Any? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    var quantity: Int = 0,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val topRightImageData: ImageData? = null
) : InteractiveBaseSnippetData(), ContentHolder, Identifiable, RvHelperMarker, ActionDataProvider,
    RecyclerItemData, CountProvider, SpanSizeProvider, BackgroundColorProvider {
    override val count: Int?
        get() = cornerRadius
}
