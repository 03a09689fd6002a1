/*
 * Describes an upload-photos snippet that Gson parses from JSON. It carries buttons, heading and
 * title text, the photos already shown, limits on visible and uploaded photo counts, an API call,
 * loading and retry visuals, and a background colour. Every JSON-bound field is nullable and
 * defaults to null, so a missing key leaves that field null. Only uploadedPhotosId is declared
 * var, so it is the one field that can be reassigned after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import java.io.Serializable

data class UploadPhotosSnippetType1Data(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("add_photo_button")
    @Expose
    val addPhotoButton: ButtonData? = null,

    @SerializedName("heading")
    @Expose
    val heading: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("photos")
    @Expose
    val photos: List<PhotoData>? = null,

    @SerializedName("button")
    @Expose
    val addPhotosBtnData: ButtonData? = null,

    @SerializedName("should_show_overlay_animation")
    @Expose
    val shouldShowOverlayAnimation: Boolean? = null,

    @SerializedName("max_visible_photo")
    @Expose
    val maxVisiblePhotoCount: Int? = null,

    @SerializedName("max_upload_count")
    @Expose
    val maxUploadCount: Int? = null,

    @SerializedName("is_required")
    @Expose
    val isRequired: Boolean? = null,

    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,

    @SerializedName("res_id")
    @Expose
    val resID: Int? = null,

    @SerializedName("loading_data")
    @Expose
    val loadingData: AnimationData? = null,

    @SerializedName("retry_overlay")
    @Expose
    val retryData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,

    var uploadedPhotosId: Map<String, String>? = mutableMapOf()

) : BaseSnippetData(), RecyclerItemData, Serializable, RvInteractiveItem {

    // One photo entry holds an id, a url, a flag to hide its cross button and an alpha value, and
    // each is null when absent. PhotoData implements Serializable so the photos list can be
    // serialized together with its parent.
    data class PhotoData(
        @SerializedName("id")
        @Expose
        val id: String? = null,

        @SerializedName("url")
        @Expose
        val url: String? = null,

        @SerializedName("should_hide_cross_button")
        @Expose
        val shouldHideCrossButton: Boolean? = null,

        @SerializedName("alpha")
        @Expose
        val alpha: Float? = null
    ) : Serializable
}
