/*
 * Describes one payment method row as data: texts with colour strings, type, status, action and an
 * untyped optionObject payload.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/**
 * Only rightIcon is var, and generated equality includes it; the trailing fields default to null.
 */
data class PaymentOption(
    val id: Long,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val subtitleColour: String?,
    val description: String?,
    val descriptionColour: String?,
    var rightIcon: String?,
    val status: Boolean,
    val optionType: PaymentOptionType,
    val refreshingLoader: Boolean,
    val action: String?,
    val optionObject: Any?,

    val subtitle2: String? = null,
    val subtitle2Colour: String? = null,

    val sectionTitle: String? = null,
    val extraData: ExtraData? = null
)
