package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * The box that a type 2 payment snippet opens: a text field (its value, regex, assistive and
 * error texts) and the button that submits it.
 */
data class PaymentSnippetType2ExpandedContainerData(
    @Expose
    @SerializedName("text_field") val textFieldData: TextFieldData? = null,
    @Expose
    @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
