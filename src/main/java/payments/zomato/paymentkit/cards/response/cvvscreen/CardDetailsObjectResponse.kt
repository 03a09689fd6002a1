package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Java serialization of this needs every non-null nested value to be Serializable. bottomButton
 * uses ButtonData, not this package's BottomButton. Both flags default to false yet remain
 * nullable.
 */
data class CardDetailsObjectResponse(
    @c_2("header")
    @a_2
    val header: String?,

    @c_2("card_consent_token")
    @a_2
    val cardConsentToken: CardConsentToken?,

    @c_2("title")
    @a_2
    val title: String?,

    @c_2("cvv_help_title")
    @a_2
    val cvvHelpTitle: String?,

    @c_2("cvv_details_popup")
    @a_2
    val cvvDetailsPopup: CvvDetailsPopup?,

    @c_2("submit_button")
    @a_2
    val submitButton: SubmitButton?,

    @c_2("top_banner")
    @a_2
    val topBannerData: TopBannerData?,

    @c_2("bottom_button1")
    @a_2
    val bottomButton: ButtonData?,

    @c_2("consent_message")
    @a_2
    val consentMessage: String?,

    @c_2("consent_popup_object")
    @a_2
    val consentPopUpObject: PopUp?,

    @c_2("show_popup_on_consent_uncheck")
    @a_2
    val showPopUp: Boolean? = false,

    @c_2("should_send_consent")
    @a_2
    val shouldSendConsent: Boolean? = false

) : Serializable
