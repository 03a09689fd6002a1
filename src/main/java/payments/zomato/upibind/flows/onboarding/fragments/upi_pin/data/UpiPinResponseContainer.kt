package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

/**
 * The PIN page from the server: its header, stepper, footer and error screen, with the card fields
 * (pinData), the card drawn (accountData), its label and instructions and the submit button.
 */
class UpiPinResponseContainer : BaseOnboardingScreenResponse() {
    @SerializedName("pin_data") @Expose
    var pinData: UpiPinInputData? = null

    @SerializedName("account_data") @Expose
    var accountData: CardHolderData? = null

    @SerializedName("info_data") @Expose
    var infoData: TextData? = null

    @SerializedName("instruction_data") @Expose
    var instructionData: TextData? = null

    @SerializedName("submit_button") @Expose
    var submitButtonData: ButtonData? = null

    @SerializedName("footer_text") @Expose
    var footerText: TextData? = null
}
