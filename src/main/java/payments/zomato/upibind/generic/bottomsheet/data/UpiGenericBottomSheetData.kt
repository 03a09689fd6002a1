/*
 * Models a server-driven UPI bottom sheet as read by Gson: a header, a list of snippet items, up
 * to two bottom buttons with their orientation, an optional snackbar, colours, sizing values and
 * an API call action. The nested Header and SnackBarData types hold title and colour pieces. clone
 * builds an independent copy by writing the object to JSON and reading it back with the shared
 * ApiClient Gson instance.
 */
package payments.zomato.upibind.generic.bottomsheet.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.upibind.network.ApiClient
import payments.zomato.upibind.utils.logException
import java.io.Serializable

/**
 * Keys listed as alternate, such as "header_data" or "results", are accepted only when reading,
 * while toJson writes the primary names, so a cloned sheet still gets these values back under the
 * primary keys.
 */
data class UpiGenericBottomSheetData (

    @SerializedName(value = "header", alternate = ["header_data"])
    @Expose val header: Header? = null,

    @SerializedName(value = "items", alternate = ["results"])
    @Expose val items: ArrayList<SnippetResponseData>? = null,

    @SerializedName(value = "top_right_icon")
    val topRightIcon: IconData? = null,

    @SerializedName(value = "api_data")
    @Expose val apiData: ApiCallActionData? = null,

    @SerializedName(value = "bottom_button")
    @Expose val bottomButton: ButtonData? = null,

    @SerializedName(value = "bottom_button_2")
    @Expose val bottomButton2: ButtonData? = null,

    @SerializedName(value = "orientation_bottom_buttons")
    @Expose val orientation: String? = "VERTICAL",

    @SerializedName(value = "bottom_text")
    @Expose val bottomText: TextData? = null,

    @SerializedName(value = "bg_color")
    @Expose val bgColor: ColorData? = null,

    @SerializedName(value = "should_show_overlay_cross")
    @Expose val shouldShowOverlayCross: Boolean? = false,

    @Expose
    @SerializedName(value = "type")
    var type: String? = null,

    @Expose
    @SerializedName(value = "page_load_action")
    private val pageLoadAction: ActionItemData? = null,

    @SerializedName(value = "height")
    var height :Double? = null,

    @SerializedName(value = "snackbar")
    @Expose val snackBarData: SnackBarData? = null,

    @SerializedName(value = "initial_percentage_height")
    var initialHeightPercent: Int? = null,

    val showWithOutData: Boolean = false,
    val shouldFixHeight: Boolean = false
) : BaseTrackingData(), Cloneable {

    // Holds the title and subtitle; the subtitle can also be read from a "subtitle1" key.
    data class Header(
            @SerializedName(value = "title")
            @Expose val title: TextData? = null,
            @SerializedName(value = "subtitle",alternate = ["subtitle1"])
            @Expose val subtitle: TextData? = null
    ) : Serializable

    data class SnackBarData(
        @SerializedName(value = "title")
        @Expose val title: TextData? = null,

        @SerializedName(value = "bg_color")
        @Expose val bgColorData: ColorData? = null
    ) : Serializable

    // Deep copy through a JSON round trip
    public override fun clone(): Any {
        return try {
            // Serializing and then parsing gives new nested objects, so changes made to the copy
            // do not reach this instance.
            ApiClient.gson().fromJson(ApiClient.gson().toJson(this), UpiGenericBottomSheetData::class.java)
        } catch (e: JsonSyntaxException) {
            // On malformed JSON the failure is logged and a plain Any is returned, so callers must
            // check the result's type before casting it to UpiGenericBottomSheetData.
            logException(e)
            Any()
        }
    }

}
