package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What UpiPinFragment shows: the PIN page's title and subtitle, the card (its holder and bank) and
 * the card's last six digits and expiry fields, with the card's label.
 */
class UpiPinInitData(
    private val title: TextData? = null,
    private val subtitle: TextData? = null,
    private val pinData: UpiPinInputData? = null,
    private val accountData: CardHolderData? = null,
    private val infoData: TextData? = null,
    private val instructionData: TextData? = null,
    private val submitButtonData: ButtonData? = null,
    private val footerText: TextData? = null,
) : Serializable {
    fun getTitle(): TextData? = title
    fun getSubtitle(): TextData? = subtitle
    fun getCardHolderData(): CardHolderData? = accountData
    fun getExpiryInputData(): InputTextData? = pinData?.expiryInputData
    fun getExpiryHint(): TextData? = pinData?.expiryHint
    fun getCardNumberInputData(): InputTextData? = pinData?.cardNumberInputData
    fun getCardLabel(): String? = infoData?.text
}

/** The PIN page's two card fields ("six_card_no" and "expiry_date") and the expiry's hint. */
class UpiPinInputData(
    @SerializedName("card_number_input") @Expose val cardNumberInputData: InputTextData? = null,
    @SerializedName("expiry_input") @Expose val expiryInputData: InputTextData? = null,
    @SerializedName("expiry_hint") @Expose val expiryHint: TextData? = null,
) : Serializable

/** The card drawn on the PIN page: the holder's name and bank on the left, the bank's image on the right. */
class CardHolderData(
    @SerializedName("left_title") @Expose private val leftTitle: String? = null,
    @SerializedName("left_subtitle") @Expose private val leftSubtitle: String? = null,
    @SerializedName("right_title") @Expose private val rightTitle: String? = null,
    @SerializedName("right_image") @Expose private val rightImage: ImageData? = null,
    @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
) : Serializable {
    fun getLeftTitle(): String? = leftTitle
    fun getLeftSubtitle(): String? = leftSubtitle
    fun getRightTitle(): String? = rightTitle
    fun getRightImage(): ImageData? = rightImage
    fun getBgColor(): ColorData? = bgColor
}
