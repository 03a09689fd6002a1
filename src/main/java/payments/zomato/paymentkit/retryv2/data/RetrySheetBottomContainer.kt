/*
 * Gson model for the bottom area of the retry sheet: an optional checkbox container, a checkout
 * button and two generic buttons. The nested RetryButtonData adds an id, read from the "id" key,
 * to ButtonData, so these buttons can be used wherever an Identifiable is expected.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * Each field stays null when its key is absent, so a parsed container may hold nothing and callers
 * have to handle that case.
 */
data class RetrySheetBottomContainer(
    @Expose
    @SerializedName("checkbox_container")
    val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,

    @Expose
    @SerializedName("checkout_button")
    val checkoutButton: CheckoutButtonData? = null,

    @Expose
    @SerializedName("bottom_button1")
    val bottomButton1: RetryButtonData? = null,

    @Expose
    @SerializedName("bottom_button2")
    val bottomButton2: RetryButtonData? = null,
) : Serializable {
    /**
     * The id is parsed from the JSON and serves as the button's Identifiable id.
     */
    data class RetryButtonData(
        @Expose
        @SerializedName("id")
        override val id: String? = null,
    ) : ButtonData(), Identifiable
}
