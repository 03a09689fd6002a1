/*
 * Serializable set of optional texts, a logo address and consent messages, passed through fragment
 * arguments to the consent bottom sheet.
 */
package payments.consentsheet

import java.io.Serializable

class ConsentBottomSheetData(val title: String? = null,
                             val description: String? = null,
                             val termsText: String? = null,
                             val poweredByText: String? = null,
                             val logoUrl: String? = null,
                             val messages: List<ConsentMessage?>? = null) : Serializable
