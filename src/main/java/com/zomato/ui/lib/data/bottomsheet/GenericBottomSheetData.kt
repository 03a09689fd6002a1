/*
 * Holds the Gson-mapped payload that describes a generic bottom sheet: its header, lists of
 * snippet items, bottom buttons and texts, backgrounds, and display flags, plus nested
 * configuration types. Each mapped field takes its JSON key from @SerializedName, and the nested
 * types are Serializable like the outer class. Two members add behaviour: getShowOverlayCross
 * merges a show flag and a hide flag into one answer, and clone makes a copy by sending the object
 * through JSON with the Gson instance from AtomicLibInit.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable
import java.util.ArrayList

open class GenericBottomSheetData @JvmOverloads constructor(
    @Expose
    @SerializedName(
        value = "header",
        alternate = ["header_data"]
    ) var header: Header? = null,

    @SerializedName(
        value = "items",
        alternate = ["results"]
    ) @Expose val items: ArrayList<SnippetResponseData>? = null,

    @Expose
    @SerializedName("crystal_items") var crystalItems: ArrayList<SnippetResponseData>? = null,

    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null,

    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,

    @SerializedName("bottom_button_2") @Expose val bottomButton2: ButtonData? = null,

    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null,

    @SerializedName("bottom_text_1") @Expose val bottomText1: TextData? = null,

    @Expose @SerializedName("should_show_overlay_cross") private val showOverlayCross: Boolean? = true,

    @Expose @SerializedName("should_hide_overlay_cross") private val hideOverlayCross: Boolean? = null,

    @SerializedName("should_show_header_separator") @Expose val showHeaderSeparator: Boolean? = true,

    @SerializedName("type") @Expose var type: String? = null,

    @SerializedName("page_load_action") @Expose val pageLoadAction: ActionItemData? = null,

    @SerializedName("snackbar") @Expose val snackBar: SnackBarData? = null,

    @SerializedName("bottom_sheet_config") @Expose var bottomSheetConfig: BottomSheetConfigData? = null,

    @SerializedName("page_config") @Expose val pageConfig: PageConfig? = null,

    @SerializedName("should_disable_dimming_view_tap") @Expose val disableDimmingViewTap: Boolean? = null,

    @Expose @SerializedName("dismiss_action") val dismissAction: ActionItemData? = null,

    @SerializedName("header_lottie") @Expose val headerLottie: ImageData? = null,

    var isEnabled: Boolean = false,

    @SerializedName("top_bg_image") @Expose val topBgImage: ImageData? = null,

    @SerializedName("bottom_bg_image") @Expose val bottomBgImage: ImageData? = null,

    @SerializedName("bg_color") @Expose val pageBgColor: ColorData? = null,

    @SerializedName("page_bg_color") @Expose val pageBackgroundColor: ColorData? = null,

    @SerializedName("should_skip_custom_curation") @Expose val skipCustomCuration: Boolean? = false,

    @SerializedName("header_elevation") @Expose val headerElevation: Double? = null,

    @SerializedName("horizontal_bottom_buttons") @Expose val horizontalBottomButtons: HorizontalBottomButtons? = null,

    @SerializedName("refresh_initial_data") @Expose val refreshInitialData: Boolean? = null,

    @SerializedName("should_hide_header_separator") @Expose val hideHeaderSeparator: Boolean? = null,

    @SerializedName("height_ratio") @Expose val heightRatio: Double? = null,

    @SerializedName("auto_scroll_config") @Expose var autoScrollConfig: AutoScrollConfig? = null,

    @SerializedName("id") @Expose val itemId: String? = null,

    @SerializedName("page_overlay_data") @Expose val pageOverlayData: PageOverlayData? = null,

    @SerializedName("dim_amount") @Expose val dimAmount: Float? = null,

    @SerializedName("should_force_open")  @Expose val forceOpen: Boolean? = false,

    ) : BaseTrackingData(), Serializable, Cloneable {

    // An explicit hide flag takes precedence over the show flag.
    fun getShowOverlayCross(): Boolean? {
        // A non-null hide flag is inverted and returned, so hide=true with show=true gives false.
        // The show flag is used only when the hide flag is null.
        return hideOverlayCross?.not() ?: showOverlayCross
    }

    // The copy is made by serializing to JSON and parsing back, not by calling super.clone, so the
    // copy's nested objects are newly built instead of shared with the original. Fields that this
    // Gson instance does not write are not carried over to the copy.
    public override fun clone(): Any {
        return try {
            // If getGson() returns null, str is null, the fromJson call is skipped, and the elvis
            // falls through to Any().
            val str = AtomicLibInit.getGson()?.toJson(this)
            // A null result from fromJson also falls back to Any(), so callers get a plain Any and
            // must check the type before casting to GenericBottomSheetData.
            AtomicLibInit.getGson()?.fromJson(str, GenericBottomSheetData::class.java)
                ?: Any()
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught and logged here, and any other exception from
            // Gson propagates to the caller.
            AtomicLibInit.logException(e)
            Any()
        }
    }

    // Carries the page_type key as pageType.
    data class PageConfig(
        @SerializedName("page_type") @Expose val pageType: String? = null,
    ) : Serializable

    // Maps the header's title, the "subtitle1" key as subtitle, and the header's background image
    // and colour.
    data class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
        @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable

    // Holds the snackbar's title text and background colour.
    data class SnackBarData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
    ): Serializable

    // Holds nullable padding values for each side, a margin-removal flag, and the data for a
    // bottom container.
    data class BottomSheetConfigData(
        @SerializedName("top_padding") @Expose val topPadding: Int? = null,
        @SerializedName("bottom_padding") @Expose val bottomPadding: Int? = null,
        @SerializedName("start_padding") @Expose val startPadding: Int? = null,
        @SerializedName("end_padding") @Expose val endPadding: Int? = null,
        @SerializedName("should_remove_bottom_margin") @Expose val shouldRemoveBottomMargin: Boolean? = null,
        @SerializedName("bottom_container_data") @Expose val bottomContainerData: BottomContainerData? = null
    ): Serializable

    // Describes two buttons placed side by side, with proportionateWidth and a top-separator flag.
    data class HorizontalBottomButtons(
        @Expose
        @SerializedName("proportionate_width") var proportionateWidth: Float? = null,
        @SerializedName("left_button") @Expose var leftButtonData: ButtonData? = null,
        @SerializedName("right_button") @Expose var rightButtonData: ButtonData? = null,
        @SerializedName("should_show_top_separator") @Expose val showTopSeparator: Boolean? = null
    ) : Serializable

    // Holds the background image and colour for the page overlay.
    data class PageOverlayData(
        @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    ) : Serializable

    // expandScrolledSnippet has no @SerializedName, so it is not filled from the
    // should_expand_scrolled_snippet key, which fills shouldExpandScrolledSnippet instead.
    data class AutoScrollConfig(
        @SerializedName("snippet_id") @Expose var snippetId: String? = null,
        @SerializedName("should_expand_scrolled_snippet") @Expose var shouldExpandScrolledSnippet: Boolean? = false,
        var expandScrolledSnippet: Boolean? = false
    ) : Serializable

}
