/*
 * Serializable title, subtitle and image values passed to the bottom sheet in a Bundle.
 */
package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import java.io.Serializable

data class TextTextImageGenericBottomSheetData(
    var title: String?,
    var subtitle: String?,
    var image: String?
) : Serializable
