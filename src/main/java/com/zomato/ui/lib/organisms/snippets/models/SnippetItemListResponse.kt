/*
 * Holds one list section parsed from JSON: a list of items of a generic type, along with the
 * header, footer, title and subtitle, buttons, images, backgrounds, separators and tags shown
 * around that list. There is no logic here, only a data class whose constructor properties Gson
 * fills by matching each @SerializedName key. Some properties also accept an older or shorter key
 * through `alternate`, such as "identifier" for "id", "left_image" for "image" and "gradient" for
 * "bg_gradient". Most properties are read-only vals, but the corner radii, highlight, border,
 * identification data, retained item id and two carousel flags are vars. Other code can change
 * those after parsing, so one instance can be adjusted in place before it is shown.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.TagItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import java.io.Serializable

/**
 * T must implement both RvItemData and RvHelperData, so every entry in `itemList` can be used as a
 * recycler row and passed to the helper logic without a cast. Every parameter has a default, so
 * Kotlin can build an instance with no arguments. In that case `letterSpacingDisabled` starts as
 * true and `checkable` as false, while every other property starts as null. `topRadius`,
 * `bottomRadius`, `highlightData` and `border` have no Gson annotations and override the holder
 * interfaces. Java serialization of an instance works only if every non-null property value is
 * itself Serializable.
 */
data class SnippetItemListResponse<T>(
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    val id: String? = null,

    @SerializedName(value = "items")
    @Expose
    val itemList: List<T>? = null,

    @SerializedName(value = "header")
    @Expose
    val header: SnippetHeaderResponseData? = null,

    @SerializedName(value = "show_as_single_snippet")
    @Expose
    val showAsSingleSnippet: Boolean? = null,

    @SerializedName(value = "footer")
    @Expose
    val footer: SnippetFooterResponseData? = null,

    @SerializedName(value = "title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName(value = "subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName(value = "right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName(value = "right_icon")
    @Expose
    private val rightIcon: IconData? = null,

    @SerializedName(value = "image", alternate = ["left_image"])
    @Expose
    val titleImage: ImageData? = null,

    @SerializedName(value = "bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName(value = "bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName(value = "bg_gradient", alternate = ["gradient"])
    @Expose
    val bgGradient: GradientColorData? = null,

    @SerializedName(value = "separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,

    @SerializedName(value = "item_separator")
    @Expose
    val itemSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName(value = "bg_layout")
    val bgLayout: BGLayoutModel? = null,

    @Expose
    @SerializedName(value = "footer_bg_layout")
    val footerLayout: BGLayoutModel? = null,

    @Expose
    @SerializedName(value = "list_action")
    val listAction: ZHorizontalListActionData? = null,

    @Expose
    @SerializedName(value = "disable_title_letter_spacing")
    val letterSpacingDisabled: Boolean? = true,

    @SerializedName(value = "bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName(value = "bottom_tag")
    val bottomTag: TagItemData? = null,

    @Expose
    @SerializedName(value = "bottom_lottie_button")
    private val bottomLottieButton: TagItemData? = null,

    @Expose
    @SerializedName(value = "vertical_subtitles")
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @Expose
    @SerializedName(value = "max_count")
    val maxCount: Int? = null,

    @Expose
    @SerializedName(value = "active_position")
    private val activePosition: Int? = null,

    @Expose
    @SerializedName(value = "is_checkable")
    val checkable: Boolean? = false,

    @Expose
    @SerializedName(value = "collapsed_button_config")
    private val collapsedButtonConfig: CollapsedButtonConfig? = null,

    @Expose
    @SerializedName(value = "bottom_right_tag")
    val bottomRightTag: TagItemData? = null,

    @Expose
    @SerializedName(value = "bottom_tags")
    val bottomTags: List<TagItemData>? = null,

    @Expose
    @SerializedName(value = "retained_position_item_id")
    var retainedPositionId: String? = null,

    @Expose
    @SerializedName(value = "top_image")
    val topImage: ImageData? = null,

    @Expose
    @SerializedName(value = "bottom_image")
    val bottomImage: ImageData? = null,

    @Expose
    @SerializedName(value = "bottom_text")
    private val bottomText: TextData? = null,

    @Expose
    @SerializedName(value = "overlay_top_right_image")
    private val overlayTopRightImageData: ImageData? = null,

    @Expose
    @SerializedName(value = "section")
    private val sectionData: SectionData? = null,

    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var border: Border? = null,

    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,

    @Expose
    @SerializedName("should_use_container_width_for_visible_cards")
    private var shouldUseContainerWidthForVisibleCards: Boolean? = null,

    @Expose
    @SerializedName("disable_custom_cyclic_carousal")
    private var disableCustomCyclicCarousal: Boolean? = null,

    @Expose
    @SerializedName(value = "subtitle_container")
    private val subtitleContainerData: SubtitleContainer? = null
) : BaseTrackingData(), CornerRadiusHolder, HighlightDataHolder, BorderHolder, IdentificationDataHolder, Serializable
        where T : RvItemData, T : RvHelperData
