/*
 * Handles the hard-invoice consent dialog for one outlet and sends the print status for it to the
 * view model.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.notification.utilities.RedirectionController
import app.popup.HardInvoiceConsentDialog

class PrintConsentListener(
    private val vm: HPProfileVM,
    private val outletId: String,
    private val action: RedirectionController.RedirectionAction
) : HardInvoiceConsentDialog.ConsentListener {

    override fun onPositiveClick() {
        // Positive submits OFF and then posts the stored redirection; negative submits ON and does
        // not redirect.
        vm.submitPrintHardInvoiceStatus("OFF", outletId)
        vm.redirectionEvent.value = action
    }

    override fun onNegativeClick() {
        vm.submitPrintHardInvoiceStatus("ON", outletId)
    }
}
