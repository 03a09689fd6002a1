/*
 * Defines the Gson-mapped model for one aerobar entry, plus the nested config objects it carries.
 * Each property is bound to a server JSON key by @SerializedName, and @Expose marks it for Gson
 * setups that serialize only exposed fields. AerobarItem holds flat strings, ints and deeplinks
 * for the bar itself, and nests RightContainer, RatingConfig, AnimButtonData and
 * TitlePillViewConfigData for richer layouts. Every class declared here implements
 * java.io.Serializable. A hand-written toString prints the full property set for logging.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.aerobar.AeroBarApiDataV2.CTAFlagData
import com.zomato.android.zcommons.aerobar.AeroBarApiDataV2.Parameters
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

/**
 * Several Kotlin names differ from their JSON keys, so always match on the key when reading server
 * payloads. "type" fills persistantState, "description" fills subtext, "icon" fills imageUrl, and
 * "tap_deeplink" fills aerobarClickDeeplink. The "second_*" keys feed the left icon fields and the
 * "first_*" keys feed the right icon fields. Every constructor parameter has a default, so Kotlin
 * also emits a no-arg constructor. A reflective parser built on it leaves an absent key at its
 * default: 0 for the Int flags, null elsewhere. An explicit JSON null can still set those Int
 * fields to null, so readers must handle both. The item also takes the tracking base class and
 * serves contentDescription as its ContentDescribable voice-over data.
 */
data class AerobarItem (
    @Expose
    @SerializedName("icon")
    val imageUrl: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("description")
    val subtext: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("top_title")
    val topTitle: TextData? = null,

    @Expose
    @SerializedName("booking_consider_time")
    val bookingConsiderTime: String? = null,

    @Expose
    @SerializedName("aerobar_id")
    val aerobarId: String? = null,

    @Expose
    @SerializedName("aerobar_status")
    val status: Int? = 0,

    @Expose
    @SerializedName("type")
    val persistantState: Int? = 0,

    @Expose
    @SerializedName("second_is_action_icon")
    val showLeftIconAction: Int? = 0,

    @Expose
    @SerializedName("second_action_text")
    val leftIconActionText: String? = null,

    @Expose
    @SerializedName("second_deeplink")
    val leftIconActionDeeplink: String? = null,

    @Expose
    @SerializedName("first_is_action_icon")
    val showRightIconAction: Int? = 0,

    @Expose
    @SerializedName("first_action_text")
    val rightIconActionText: String? = null,

    @Expose
    @SerializedName("first_deeplink")
    val rightIconActionDeeplink: String? = null,

    @Expose
    @SerializedName("tap_deeplink")
    val aerobarClickDeeplink: String? = null,

    @Expose
    @SerializedName("lottie_url")
    val lottieUrl: String? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("left_animation")
    val leftAnimation: AnimationData? = null,

    @Expose
    @SerializedName("aerobar_type")
    val aerobarType: String? = null,

    @Expose
    @SerializedName("cooldown_period")
    val cooldownPeriod: Parameters? = null,

    @Expose
    @SerializedName("max_show_count")
    val maxShowCount: Parameters? = null,

    @Expose
    @SerializedName("cta1")
    val cta1: CTAFlagData? = null,

    @Expose
    @SerializedName("cta2")
    val cta2: CTAFlagData? = null,

    @Expose
    @SerializedName("body")
    val body: CTAFlagData? = null,

    @Expose
    @SerializedName("is_rating_snippet_visible")
    val isRatingSnippetVisible: Boolean? = null,

    @Expose
    @SerializedName("is_recommendation_snippet_visible")
    val isRecommendationsSnippetVisible: Boolean? = null,

    @Expose
    @SerializedName("right_container")
    val rightContainer: RightContainer? = null,

    @Expose
    @SerializedName("rating_config")
    val ratingConfig: RatingConfig? = null,

    @Expose
    @SerializedName("positive_action")
    val positiveActionData: AnimButtonData? = null,

    @Expose
    @SerializedName("negative_action")
    val negativeActionData: AnimButtonData? = null,

    @Expose
    @SerializedName("tap_click_action")
    val aeroBarTapClickAction: ActionItemData? = null,

    @Expose
    @SerializedName("is_complete_aerobar_tappable")
    val isCompleteAeroBarTappable: Boolean? = null,

    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,

    @SerializedName("icon_bottom_right_image")
    @Expose
    val iconBottomRightImageUrl: String? = null,

    @SerializedName("title_pill_config")
    @Expose
    val titlePillViewConfigData: TitlePillViewConfigData? = null,

): BaseTrackingData(), Serializable, ContentDescribable {

    // Builds a minimal item from four values; every other property keeps its primary-constructor
    // default. For example, AerobarItem("Order placed", "Arriving soon", null, "42") yields title
    // "Order placed", subtext "Arriving soon", rightContainer null and aerobarId "42". In that
    // item status, persistantState, showLeftIconAction and showRightIconAction are 0, and all
    // deeplinks, images and configs are null.
    constructor(title: String, desc: String, container: RightContainer?, id : String) : this(
        title = title,
        subtext = desc,
        rightContainer = container,
        aerobarId = id
    )

    // Holds optional text and colours for the right-hand container. This is a plain class, not a
    // data class. So equals compares identity, and AerobarItem.toString prints it as the class
    // name plus hash, not as field values.
    class RightContainer(

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,

        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null

    ) : Serializable

    // Describes one animated button, used for both positive_action and negative_action on
    // AerobarItem. Being a data class, two instances with equal image, title and click action are
    // equal. It also prints its fields in toString, so it shows readably inside
    // AerobarItem.toString. It extends BaseTrackingData, like the parent item, so each button
    // carries its own tracking data.
    data class AnimButtonData(
        @Expose
        @SerializedName("image")
        val imageData: ImageData? = null,

        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,

        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null

    ) : BaseTrackingData(), Serializable


    // Groups the rating-related settings: the primary click action on a rating change, and an
    // optional list of secondary actions. The list may be null or empty, so readers must guard
    // before iterating. It also holds the lottie for the maximum rating, its own titles and the
    // right-button animation settings. It is a plain class, so equality is by identity.
    class RatingConfig(
        @Expose
        @SerializedName("rating_change_click_action")
        val ratingChangeClickAction: ActionItemData? = null,

        @Expose
        @SerializedName("rating_change_secondary_click_action")
        val ratingChangeSecondaryClickActions: List<ActionItemData>? = null,

        @Expose
        @SerializedName("max_rating_lottie")
        val maxRatingLottie: AnimationData? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,

        @Expose
        @SerializedName("top_title")
        val topTitle: TextData? = null,

        @Expose
        @SerializedName("right_button_animation_config")
        val rightButtonAnimationConfig: RightButtonAnimationConfig? = null

    ) : BaseTrackingData(), Serializable

    // Holds the outline colour and duration for the right button's animation. The duration stays
    // null when the key is absent, so callers must supply their own fallback.
    class RightButtonAnimationConfig (

        @Expose
        @SerializedName("outline_color")
        val outlineColor: ColorData? = null,

        @Expose
        @SerializedName("duration")
        val duration: Int? = null
    ) : Serializable

    // Configures the pill shown by the title. JSON "title" fills textData and "border_data" fills
    // border. truncateTitleNameText is nullable, so null must be handled separately from false.
    data class TitlePillViewConfigData(
        @Expose
        @SerializedName("title")
        val textData: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_data")
        val border: Border? = null,

        @Expose
        @SerializedName("suffix_icon")
        val suffixIcon: IconData? = null,

        @Expose
        @SerializedName("truncate_title_name_text")
        val truncateTitleNameText: Boolean? = null
    ): BaseTrackingData(), Serializable

    // Overrides the data-class toString and lists every primary-constructor property in
    // declaration order. Adding or renaming a property therefore needs a matching entry here, or
    // it silently drops out of logs. Nested plain classes print as identity strings, while nested
    // data classes print their fields.
    override fun toString(): String {
        return "AerobarItem(" +
                "imageUrl=$imageUrl, " +
                "title=$title, " +
                "subtext=$subtext, " +
                "subtitle=$subtitle, " +
                "topTitle=$topTitle" +
                ", bookingConsiderTime=$bookingConsiderTime" +
                ", aerobarId=$aerobarId" +
                ", status=$status" +
                ", persistantState=$persistantState" +
                ", showLeftIconAction=$showLeftIconAction" +
                ", leftIconActionText=$leftIconActionText" +
                ", leftIconActionDeeplink=$leftIconActionDeeplink" +
                ", showRightIconAction=$showRightIconAction" +
                ", rightIconActionText=$rightIconActionText" +
                ", rightIconActionDeeplink=$rightIconActionDeeplink" +
                ", aerobarClickDeeplink=$aerobarClickDeeplink" +
                ", lottieUrl=$lottieUrl" +
                ", leftImage=$leftImage" +
                ", leftAnimation=$leftAnimation" +
                ", aerobarType=$aerobarType" +
                ", cooldownPeriod=$cooldownPeriod" +
                ", maxShowCount=$maxShowCount" +
                ", cta1=$cta1" +
                ", cta2=$cta2" +
                ", body=$body" +
                ", isRatingSnippetVisible=$isRatingSnippetVisible" +
                ", isRecommendationsSnippetVisible=$isRecommendationsSnippetVisible" +
                ", rightContainer=$rightContainer" +
                ", ratingConfig=$ratingConfig" +
                ", positiveActionData=$positiveActionData" +
                ", negativeActionData=$negativeActionData" +
                ", aeroBarTapClickAction=$aeroBarTapClickAction" +
                ", isCompleteAeroBarTappable=$isCompleteAeroBarTappable" +
                ", contentDescription=$contentDescription" +
                ", iconBottomRightImageUrl=$iconBottomRightImageUrl" +
                ", titlePillViewConfigData=$titlePillViewConfigData" +
                ")"
    }

}
