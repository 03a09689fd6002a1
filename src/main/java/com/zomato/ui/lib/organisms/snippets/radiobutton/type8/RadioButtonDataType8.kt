/*
 * Models a selectable radio option in a recycler list, which Gson reads from JSON with a title,
 * three subtitles, a tag, images, a rating snippet, a click action and a payload. Most fields are
 * private and read through explicit getters. The selected state lives in one mutable field that
 * both the isSelected property and setDefaultSelected write, so list code and renderers see the
 * same value.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * selection, so changing the selection also changes both results for an instance already stored in
 * a hash-based collection.
 */
data class RadioButtonDataType8(

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    private val subtitle3Data: TextData? = null,

    @SerializedName("tag")
    @Expose
    private val tagData : TagData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("top_left_image")
    @Expose
    private val topLeftImageData: ImageData ?= null,

    @SerializedName("default_selected")
    @Expose
    private var isDefaultSelected: Boolean? = null,

    @SerializedName("should_show_radio_button")
    @Expose
    private var shouldShowRadioButton: Boolean? = null,

    @SerializedName("rating_snippet")
    @Expose
    private val ratingData: RatingSnippetItemData ?= null,

    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,

    @SerializedName("payload")
    @Expose
    private val payload: ActionItemData? = null

) : BaseTrackingData(), BackgroundStyled, ContentHolder, RecyclerItemData,Identifiable,
        RvHelperMarker, SelectableData {

        /**
         * Returns the object read from the "payload" key, which is typed as an action item; it is
         * null when the key is absent.
         */
        fun getPayload(): ActionItemData? = payload

        fun getRatingData(): RatingSnippetItemData? = ratingData

        /**
         * Returns the raw nullable flag, so an absent key reaches the caller as null, not false.
         */
        fun getShouldShowRadioButton(): Boolean? = shouldShowRadioButton

        fun getSubtitle3Data(): TextData? = subtitle3Data

        fun getTopLeftImageData(): ImageData? = topLeftImageData

        fun getDefaultSelected(): Boolean? = isDefaultSelected

        /**
         * The selection that list code reads and writes is the "default_selected" value.
         */
        override var isSelected: Boolean?
                get() = isDefaultSelected
                set(value) {
                        isDefaultSelected = value
                }

        /**
         * Writes the same field as the isSelected setter; the type 8 renderer calls this when a
         * selection payload arrives.
         */
        fun setDefaultSelected(defaultSelected: Boolean?) {
                this.isDefaultSelected = defaultSelected
        }

        fun getSubtitle2Data(): TextData? {
                return subtitle2Data
        }
}
