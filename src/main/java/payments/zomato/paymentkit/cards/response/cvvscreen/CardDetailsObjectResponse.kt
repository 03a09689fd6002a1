/*
 * Gathers the server-sent content of the CVV entry screen: header, title, a help title with its
 * popup, the submit button, a top banner, a bottom button and the consent pieces. The consent
 * parts combine cardConsentToken's text and pre-tick flag, a consent message and popup, and flags
 * read from "show_popup_on_consent_uncheck" and "should_send_consent".
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the two booleans have defaults (false), so Kotlin callers pass every other field. The key
 * "bottom_button1" maps to a ButtonData, not this package's BottomButton. Java serialization also
 * needs ButtonData and PopUp to be Serializable.
 */
data class CardDetailsObjectResponse(
    @SerializedName("header")
    @Expose
    val header: String?,

    @SerializedName("card_consent_token")
    @Expose
    val cardConsentToken: CardConsentToken?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("cvv_help_title")
    @Expose
    val cvvHelpTitle: String?,

    @SerializedName("cvv_details_popup")
    @Expose
    val cvvDetailsPopup: CvvDetailsPopup?,

    @SerializedName("submit_button")
    @Expose
    val submitButton: SubmitButton?,

    @SerializedName("top_banner")
    @Expose
    val topBannerData: TopBannerData?,

    @SerializedName("bottom_button1")
    @Expose
    val bottomButton: ButtonData?,

    @SerializedName("consent_message")
    @Expose
    val consentMessage: String?,

    @SerializedName("consent_popup_object")
    @Expose
    val consentPopUpObject: PopUp?,

    @SerializedName("show_popup_on_consent_uncheck")
    @Expose
    val showPopUp: Boolean? = false,

    @SerializedName("should_send_consent")
    @Expose
    val shouldSendConsent: Boolean? = false

) : Serializable
