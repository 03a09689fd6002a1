package payments.zomato.upibind.generic.commondata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The footer that the UPI pages' answers carry under "footer_data": an info card with its button,
 * the primary and loader buttons, a footer text, an image and a check box.
 */
class CommonPaymentData : Serializable {
    @Expose @SerializedName("top_margin") val topMargin: Int? = null
    @Expose @SerializedName("card_data") val cardData: CardData? = null
    @Expose @SerializedName("primary_button") val primaryButtonData: ButtonData? = null
    @Expose @SerializedName("loader_button") val loaderButtonData: ButtonData? = null
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
    @Expose @SerializedName("footer_text") val footerText: TextData? = null
    @Expose @SerializedName("image") val imageData: ImageData? = null
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null

    class CardData : Serializable {
        @Expose @SerializedName("title") val title: TextData? = null
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null
        @Expose @SerializedName("image") val image: ImageData? = null
        @Expose @SerializedName("bg_color") val bgColor: String? = null
        @Expose @SerializedName("button") val buttonData: ButtonData? = null
    }
}
