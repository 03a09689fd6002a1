/*
 * Gson model for a generic payment bottom sheet: page colour, snippet results, header, bottom
 * button container, actions and timing values. Each constructor parameter has a default, so Kotlin
 * generates a no-argument constructor and Gson keeps those defaults for keys absent from the JSON.
 * The nested types are Serializable, so they can travel in Intent or Bundle extras.
 */
package payments.zomato.paymentkit.genericsheet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

data class PaymentGenericBottomSheetData(
    @SerializedName("page_bg_color") @Expose val pageBgColor: ColorData? = null,
    @SerializedName("results") @Expose val results: List<PaymentsSnippetResponseData?>? = null,
    @SerializedName("page_load_action") @Expose val pageLoadAction: ActionItemData? = null,
    @SerializedName("header_data") @Expose val headerData: HeaderData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
    @SerializedName("dismiss_action") @Expose val dismissAction: ActionItemData? = null,
    @SerializedName("should_show_dismiss_icon") @Expose val shouldShowDismissIcon: Boolean? = true,
    @SerializedName("refresh_delay") @Expose val refreshDelay: Long? = null,
    @SerializedName("auto_dismiss_data") @Expose val autoDismissData: AutoDismissData? = null
) : BaseTrackingData() {
    /**
     * Pairs a click action with a time value; both are nullable, so callers must handle either
     * being absent.
     */
    data class AutoDismissData(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("time") @Expose val time: Long? = null
    ) : Serializable

    /**
     * Button and background colour for the sheet's bottom area.
     */
    data class BottomContainerData(
        @SerializedName("button") @Expose val button: ButtonData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
    ) : Serializable {}

    /**
     * Overrides titleData and subtitleData to satisfy TitleProvider and SubtitleProvider, so any
     * code written against those interfaces can read the header.
     */
    data class HeaderData(
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
        @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparatorType? = null,
        @SerializedName("icon") @Expose val iconData: IconData? = null
    ) : TitleProvider, SubtitleProvider, Serializable {}

}
