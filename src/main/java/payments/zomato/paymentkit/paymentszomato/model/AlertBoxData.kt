package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The promo alert box's content: its title, subtitle, icon (an icon font character and its
 * colour), a positive and a negative button, and whether a touch outside cancels it.
 */
data class AlertBoxData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("icon") @Expose val iconResource: String? = null,
    @SerializedName("icon_color") @Expose val iconColor: String? = null,
    @SerializedName("positive_button") @Expose val positiveButtonData: ButtonData? = null,
    @SerializedName("negative_button") @Expose val negativeButtonData: ButtonData? = null,
    @SerializedName("should_cancel_on_touch_outside") @Expose val shouldCancelOnTouchOutside: Boolean? = null
) : Serializable {

    /** A button's text and its colour (a colour string); a button with no colour is hidden. */
    data class ButtonData(
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("color") @Expose val color: String? = null
    ) : Serializable
}
