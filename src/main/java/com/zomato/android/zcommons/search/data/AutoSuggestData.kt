/*
 * Models the JSON of search auto-suggest results as Gson-mapped Kotlin classes nested inside
 * AutoSuggestData. Each list entry arrives as a TypeData. Its TypeDataAdapter reads the entry's
 * "type" string, picks one of the nested card classes, and parses the object stored under a key of
 * that same name. Entries with no type are parsed whole as a SnippetResponseData. The card classes
 * implement the TypeData.SnippetItem marker, and some embed Data, MultilineActionButton or
 * RecentSearchData. Each model class writes its own equals, hashCode and toString over its
 * constructor properties, so two separately parsed items with equal content compare equal.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.lang.reflect.Type

/**
 * Carries only an optional search id. Equality, hash and string form all rest on that id alone, so
 * two instances with the same id are equal, and so are two with a null id.
 */
class AutoSuggestData(private val searchId: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSuggestData) return false

        if (searchId != other.searchId) return false

        return true
    }

    /**
     * A null id hashes to 0, which matches equals treating two null ids as equal.
     */
    override fun hashCode(): Int {
        return searchId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AutoSuggestData(id=$searchId)"
    }

    /**
     * Wraps a single Data payload parsed from the "res_data" key. Equality and hash come only from
     * that payload, so every ResCard without res_data equals every other such ResCard.
     */
    class ResCard(
        @com.google.gson.annotations.Expose
        @SerializedName("res_data")
        val resData: Data? = null
    ) : TypeData.SnippetItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResCard) return false

            if (resData != other.resData) return false

            return true
        }

        override fun hashCode(): Int {
            return resData?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ResCard(resCardData=$resData)"
        }
    }

    /**
     * Card model for the "autosuggest_generic_card" type. Every parameter has a default, so absent
     * JSON keys leave null, or false for isInActive. rightTag and bottomTag are var and can be
     * reassigned after parsing. Because equals and hashCode read them, changing either while the
     * card sits in a hash-based set or map breaks lookups of that card.
     */
    class GenericCard(
        @com.google.gson.annotations.Expose
        @SerializedName("name")
        val name: TextData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("should_ignore_highlight")
        val ignoreHighlight: Boolean? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("subtext")
        val subText: TextData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("info_text")
        val infoText: TextData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("image1")
        val image1: ImageData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("recent_search")
        private val recentSearch: RecentSearchData? = null,

        @com.google.gson.annotations.Expose
        @SerializedName("secondary_click_actions")
        private val secondaryClickActions: List<ActionItemData>? = null,

        @com.google.gson.annotations.Expose
        @SerializedName("tag")
        var rightTag: TagData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("tag1")
        var bottomTag: TagData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("is_inactive")
        val isInActive: Boolean = false,
        @com.google.gson.annotations.Expose
        @SerializedName("should_animate_subtext")
        val shouldAnimateSubtext: Boolean? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("accessibility_info")
        private val accessibilityInfo: AccessibilityVoiceOverData? = null,
        @com.google.gson.annotations.Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,

        @com.google.gson.annotations.Expose
        @SerializedName("id")
        private val cardId: String? = null,

        @com.google.gson.annotations.Expose
        @SerializedName("bg_gradient")
        val bgGradient: GradientColorData? = null
    ) : BaseTrackingData(), TypeData.SnippetItem, ContentDescribable, Identifiable {

        // Satisfies ContentDescribable by handing out the private accessibility_info value.
        override val contentDescription: AccessibilityVoiceOverData?
            get() = accessibilityInfo

        // Satisfies Identifiable with the private "id" field; this is null when the JSON has no
        // id.
        override val id: String?
            get() = cardId

        // Compares all seventeen constructor properties, the same set that hashCode folds in, so
        // equal cards always hash alike. The class is final, so the is-check accepts only
        // GenericCard and equality stays symmetric. No state from BaseTrackingData takes part.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenericCard) return false

            if (name != other.name) return false
            if (ignoreHighlight != other.ignoreHighlight) return false
            if (subText != other.subText) return false
            if (infoText != other.infoText) return false
            if (image != other.image) return false
            if (image1 != other.image1) return false
            if (clickAction != other.clickAction) return false
            if (recentSearch != other.recentSearch) return false
            if (secondaryClickActions != other.secondaryClickActions) return false
            if (rightTag != other.rightTag) return false
            if (bottomTag != other.bottomTag) return false
            if (isInActive != other.isInActive) return false
            if (shouldAnimateSubtext != other.shouldAnimateSubtext) return false
            if (accessibilityInfo != other.accessibilityInfo) return false
            if (rightButton != other.rightButton) return false
            if (cardId != other.cardId) return false
            if (bgGradient != other.bgGradient) return false

            return true
        }

        // Folds each property in order with the 31 multiplier, and a null counts as 0. For
        // example, if name hashes to 2 and ignoreHighlight is null, the second step gives 31*2 + 0
        // = 62, and the third gives 31*62 plus subText's hash. Int overflow simply wraps.
        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (ignoreHighlight?.hashCode() ?: 0)
            result = 31 * result + (subText?.hashCode() ?: 0)
            result = 31 * result + (infoText?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (image1?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (recentSearch?.hashCode() ?: 0)
            result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
            result = 31 * result + (rightTag?.hashCode() ?: 0)
            result = 31 * result + (bottomTag?.hashCode() ?: 0)
            // isInActive is non-null, so it always adds its Boolean hash, 1231 for true or 1237
            // for false, instead of a null fallback.
            result = 31 * result + isInActive.hashCode()
            result = 31 * result + (shouldAnimateSubtext?.hashCode() ?: 0)
            result = 31 * result + (accessibilityInfo?.hashCode() ?: 0)
            result = 31 * result + (rightButton?.hashCode() ?: 0)
            result = 31 * result + (cardId?.hashCode() ?: 0)
            result = 31 * result + (bgGradient?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Some labels differ from the property names: recentSearch prints as recentSearchData,
            // accessibilityInfo as contentDescription and cardId as id.
            return "GenericCard(name=$name, ignoreHighlight=$ignoreHighlight, subText=$subText, infoText=$infoText, image=$image, image1=$image1, clickAction=$clickAction, recentSearchData=$recentSearch, secondaryClickActions=$secondaryClickActions, rightTag=$rightTag, bottomTag=$bottomTag, isInActive=$isInActive, shouldAnimateSubtext=$shouldAnimateSubtext, contentDescription=$accessibilityInfo, rightButton=$rightButton, id=$cardId, bgGradient=$bgGradient)"
        }
    }

    /**
     * Payload held by ResCard. rating, errorState, recentSearch and secondaryClickActions are
     * private, and errorState is read through getIsErrorState. errorState and isAd default to
     * false when their keys are absent.
     */
    class Data(
        @Expose
        @SerializedName("name")
        val name: TextData? = null,
        @Expose
        @SerializedName("subtext")
        val subtext: TextData? = null,
        @Expose
        @SerializedName("info_text")
        val infoText: TextData? = null,
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("rating")
        private val rating: TagData? = null,
        @Expose
        @SerializedName("rating_snippets")
        val ratingSnippets: List<RatingSnippetItemData>? = null,
        @Expose
        @SerializedName("cta")
        val cta: List<MultilineActionButton>? = null,
        @Expose
        @SerializedName("error_state")
        private val errorState: Boolean = false,
        @Expose
        @SerializedName("is_ad")
        val isAd: Boolean = false,
        @Expose
        @SerializedName("recent_search")
        private val recentSearch: RecentSearchData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        private val secondaryClickActions: List<ActionItemData>? = null,
    ) : BaseTrackingData() {

        /**
         * Named getter for the private errorState flag. It is false unless the JSON sets
         * error_state to true.
         */
        fun getIsErrorState() = errorState

        /**
         * Checks all twelve properties, which are the same fields that hashCode mixes in. The list
         * properties compare element by element, in order, through List equality. So
         * ratingSnippets and cta also rely on their item classes' equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (name != other.name) return false
            if (subtext != other.subtext) return false
            if (infoText != other.infoText) return false
            if (image != other.image) return false
            if (clickAction != other.clickAction) return false
            if (rating != other.rating) return false
            if (ratingSnippets != other.ratingSnippets) return false
            if (cta != other.cta) return false
            if (errorState != other.errorState) return false
            if (isAd != other.isAd) return false
            if (recentSearch != other.recentSearch) return false
            if (secondaryClickActions != other.secondaryClickActions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (subtext?.hashCode() ?: 0)
            result = 31 * result + (infoText?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (rating?.hashCode() ?: 0)
            result = 31 * result + (ratingSnippets?.hashCode() ?: 0)
            result = 31 * result + (cta?.hashCode() ?: 0)
            // The two non-null Boolean flags add 1231 or 1237 each, never 0.
            result = 31 * result + errorState.hashCode()
            result = 31 * result + isAd.hashCode()
            result = 31 * result + (recentSearch?.hashCode() ?: 0)
            result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // ratingSnippets prints under the label ratingSnippetItemData, and cta under
            // multilineActionButton.
            return "Data(name=$name, subtext=$subtext, infoText=$infoText, image=$image, clickAction=$clickAction, rating=$rating, ratingSnippetItemData=$ratingSnippets, multilineActionButton=$cta, errorState=$errorState, isAd=$isAd, recentSearchData=$recentSearch, secondaryClickActions=$secondaryClickActions)"
        }
    }

    /**
     * Holds an image and a click action parsed from "image" and "click_action"; both stay private.
     */
    class PrimaryCta(
        @Expose
        @SerializedName("image")
        private val image: ImageData? = null,
        @Expose
        @SerializedName("click_action")
        private val clickAction: ActionItemData? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimaryCta) return false

            if (image != other.image) return false
            if (clickAction != other.clickAction) return false

            return true
        }

        /**
         * With both properties null the hash is 0. With image hashing to 4 and no click action, it
         * is 31*4 + 0 = 124.
         */
        override fun hashCode(): Int {
            var result = image?.hashCode() ?: 0
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PrimaryCta(image=$image, clickAction=$clickAction)"
        }
    }

    /**
     * One entry of Data.cta. title, subtitle and errorState are private and are reached through
     * the getters below; clickAction is public.
     */
    class MultilineActionButton(
        @Expose
        @SerializedName("title")
        private val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        private val subtitle: TextData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("error_state")
        private val errorState: Boolean = false,
    ) : BaseTrackingData() {

        fun getSubtitleData() = subtitle
        fun getTitleData() = title
        /**
         * Returns false when error_state is absent, because of the constructor default.
         */
        fun isErrorState() = errorState

        /**
         * Compares title, subtitle, clickAction and errorState, the same four fields that are
         * hashed below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultilineActionButton) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (clickAction != other.clickAction) return false
            if (errorState != other.errorState) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + errorState.hashCode()
            return result
        }

        override fun toString(): String {
            return "MultilineActionButton(titleData=$title, subTitleData=$subtitle, clickAction=$clickAction, errorState=$errorState)"
        }
    }

    /**
     * Card for the "text_card" type: a title with an optional subtitle.
     */
    class TextCard(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
    ) : BaseTrackingData(), TypeData.SnippetItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextCard) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        /**
         * For example, a title hashing to 5 and a subtitle hashing to 7 give 31*5 + 7 = 162. A
         * missing subtitle gives 155.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TextCard(title=$title, subTitle=$subtitle)"
        }
    }

    /**
     * Card for the "autosuggest_deeplink_card" type. Its text is read from the "text" key, whereas
     * GenericCard uses "name".
     */
    class DeeplinkCard(
        @Expose
        @SerializedName("text")
        val text: TextData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("recent_search")
        private val recentSearch: RecentSearchData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        private val secondaryClickActions: List<ActionItemData>? = null,
    ) : BaseTrackingData(), TypeData.SnippetItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeeplinkCard) return false

            if (text != other.text) return false
            if (clickAction != other.clickAction) return false
            if (recentSearch != other.recentSearch) return false
            if (secondaryClickActions != other.secondaryClickActions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text?.hashCode() ?: 0
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (recentSearch?.hashCode() ?: 0)
            result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The text property is printed under the label name.
            return "DeeplinkCard(name=$text, clickAction=$clickAction, recentSearchData=$recentSearch, secondaryClickActions=$secondaryClickActions)"
        }
    }

    /**
     * A title plus a tracking list, parsed from the "recent_search" object that several cards
     * carry. Only the title has a getter. List equality on trackingData makes order matter, so the
     * same entries in another order give unequal objects.
     */
    class RecentSearchData(
        @Expose
        @SerializedName("title")
        private val title: TextData? = null,
        @Expose
        @SerializedName("tracking_data")
        private val trackingData: List<TrackingData>? = null
    ) : TypeData.SnippetItem {
        fun getTitleData() = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecentSearchData) return false

            if (title != other.title) return false
            if (trackingData != other.trackingData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (trackingData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecentSearchData(title=$title, trackingDataList=$trackingData)"
        }
    }

    /**
     * Content for the "recommended_searches" type: a titled list of RecommendedSearchDataItem
     * entries. Every parameter has a default, so Kotlin emits a no-argument constructor, and
     * absent snippet_type and max_lines keys keep 0 and 2. An explicit JSON null still stores
     * null, so readers must handle null for both.
     */
    class RecommendedSearchData(
        @Expose
        @SerializedName("items")
        val items: List<RecommendedSearchDataItem>? = null,
        @Expose
        @SerializedName("title")
        private val title: TextData? = null,
        @Expose
        @SerializedName("icon_text")
        private val iconText: String? = null,
        @Expose
        @SerializedName("snippet_type")
        val snippetType: Int? = 0,
        @Expose
        @SerializedName("max_lines")
        val maxLines: Int? = 2
    ) : TypeData.SnippetItem {
        fun getTitleData() = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedSearchData) return false

            if (items != other.items) return false
            if (title != other.title) return false
            if (iconText != other.iconText) return false
            // snippetType and maxLines compare as Int?, so a null value differs from the defaults
            // 0 and 2.
            if (snippetType != other.snippetType) return false
            if (maxLines != other.maxLines) return false

            return true
        }

        override fun hashCode(): Int {
            var result = items?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (iconText?.hashCode() ?: 0)
            result = 31 * result + (snippetType?.hashCode() ?: 0)
            result = 31 * result + (maxLines?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecommendedSearchData(data=$items, titleData=$title, iconText=$iconText, type=$snippetType, maxLines=$maxLines)"
        }
    }

    /**
     * One entry of RecommendedSearchData.items, pairing a recent_search block with a click action.
     * Two entries are equal only when both parts match.
     */
    class RecommendedSearchDataItem(
        @Expose
        @SerializedName("recent_search")
        val recentSearch: RecentSearchData? = null,
        @Expose
        @SerializedName("click_action")
        private val clickAction: ActionItemData? = null
    ) : TypeData.SnippetItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedSearchDataItem) return false

            if (recentSearch != other.recentSearch) return false
            if (clickAction != other.clickAction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = recentSearch?.hashCode() ?: 0
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RecommendedSearchDataItem(recentSearchData=$recentSearch, clickAction=$clickAction)"
        }
    }

    /**
     * Card for the "section_header" type. The title is private and read through getTitleData; the
     * subtitle is public.
     */
    class SectionHeaderCard(
        @Expose
        @SerializedName("title")
        private val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null
    ) : TypeData.SnippetItem {
        fun getTitleData() = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionHeaderCard) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SectionHeaderCard(header=$title, headerSectionTitle=$subtitle)"
        }
    }

    /**
     * Card for the "header" type, holding one private title. Its hash is that title's hash, or 0
     * when the title is absent.
     */
    class HeaderCard(
        @Expose
        @SerializedName("title")
        private val title: TextData? = null
    ) : TypeData.SnippetItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderCard) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "HeaderCard(textData=$title)"
        }
    }

    /**
     * Because of this annotation, Gson deserializes TypeData only through TypeDataAdapter, so the
     * class needs no field mapping of its own. type holds the raw JSON type string, and data holds
     * the parsed card, a SnippetResponseData, or null.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    class TypeData(
        private val type: String,
        private val data: Any? = null
    ) {
        /**
         * data is compared with its own equals. Two entries are equal when their type strings
         * match and their parsed payloads are equal by the card classes' field-wise equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypeData) return false

            if (type != other.type) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // type is non-null, so it is hashed directly; only data needs the 0 fallback.
            var result = type.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TypeData(type=$type, data=$data)"
        }

        companion object {}

        // Reads the "type" key and parses the object stored under that key; items without a type are parsed as snippet responses.
        class TypeDataAdapter : JsonDeserializer<TypeData> {
            /**
             * Nested payloads are parsed with GsonProvider.gson, not with the passed context, and
             * typeOfT is not read. A null json yields an empty type with null data. An element
             * that is not a JSON object makes asJsonObject throw, as Gson does for any non-object.
             */
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TypeData {
                var data: Any? = null
                // The returns inside let exit deserialize directly, so the run block below runs
                // only when json is null.
                return json?.asJsonObject?.let {
                    val typeOfData = it.get("type")
                    // A missing "type" key becomes the empty string, which selects the
                    // snippet-response branch below. A numeric type such as 3 is read as the text
                    // "3" and matches no card class.
                    val type = typeOfData?.asString ?: ""
                    // Maps each known type string to the class to parse. Any other non-empty
                    // string leaves typeClass null, and data then stays null.
                    val typeClass = when (type) {
                        "autosuggest_generic_card" -> GenericCard::class.java
                        "recommended_searches" -> RecommendedSearchData::class.java
                        "autosuggest_res_card" -> ResCard::class.java
                        "autosuggest_deeplink_card" -> DeeplinkCard::class.java
                        "header" -> HeaderCard::class.java
                        "text_card" -> TextCard::class.java
                        "autosuggest_action_button_card" -> AutoSuggestActionButtonCard::class.java
                        "separator" -> Separator::class.java
                        "section_header" -> SectionHeaderCard::class.java
                        else -> null
                    }
                    if (typeClass != null) {
                        // The payload sits under a key equal to the type string itself. For
                        // {"type":"header","header":{...}}, the object under "header" is parsed as
                        // a HeaderCard. If that key is absent, item is null and data stays null.
                        val item = it.get(type)
                        data = item?.let { dataElement ->
                            GsonProvider.gson.fromJson(dataElement, typeClass)
                        }
                    } else if (type == "") {
                        // With no type, the whole object is parsed as a SnippetResponseData rather
                        // than a nested key, so entries of that shape share the list with the
                        // typed cards.
                        data = GsonProvider.gson.fromJson(it, SnippetResponseData::class.java)
                    }
                    // Unknown types still produce an entry; for example, {"type":"banner"} gives
                    // TypeData("banner", null). Callers must therefore expect null data.
                    return TypeData(type, data)
                } ?: run {
                    return TypeData("")
                }
            }
        }

        /**
         * Marker interface with no members. The card classes in this file implement it so they can
         * be handled as one kind of list item.
         */
        interface SnippetItem
    }

    class Separator(private val separatorId: Int = 0) : TypeData.SnippetItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Separator) return false

            if (separatorId != other.separatorId) return false

            return true
        }

        override fun hashCode(): Int {
            // The id itself serves as the hash, so id 3 hashes to 3. This is consistent with
            // equals comparing only the id.
            return separatorId
        }

        override fun toString(): String {
            return "Separator(id=$separatorId)"
        }
    }
}
