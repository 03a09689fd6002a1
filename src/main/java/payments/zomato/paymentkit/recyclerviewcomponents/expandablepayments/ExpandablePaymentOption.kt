package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

/**
 * A payment option row that expands into an input form (a wallet's phone number, a UPI id): the
 * option as the list shows it folded (the parent texts), the form's texts, hint, allowed digits
 * and regex, and its state as the user fills it in (expanded, input text, error shown, refresh
 * loader).
 */
data class ExpandablePaymentOption(
    val id: Long,
    val submitText: String?,
    val expandableDescription: String?,
    val expandableSubtitle: String?,
    val expandableSubtitleColor: String?,
    val regex: String?,
    val descriptionImage: String?,
    var showErrorMessage: Boolean = false,
    val errorMessage: String? = null,
    val countryFlag: String? = null,
    val countryCode: String? = null,
    val action: String? = null,
    val inputDigits: String? = null,
    val status: Boolean = true,
    val imageUrl: String? = null,
    val title: String? = null,
    val type: String? = null,
    val paymentCategory: String? = null,
    var showExpanded: Boolean = false,
    val showCountryFlag: Boolean = false,
    var inputText: String? = null,
    val inputHint: String? = null,
    val parentDescription: String? = null,
    val parentSubtitleColor: String? = null,
    val parentSubtitle: String? = null,
    val parentDescriptionColor: String? = null,
    var showRefreshLoader: Boolean? = null,
    val sectionTitle: String? = null,
    val isWallet: Boolean = false,
    val inputTitle: String? = null,
    val inputType: String? = null,
    val inputAction: String? = null,
    val tag: String? = null
)
