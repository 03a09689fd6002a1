package com.elsavo.app.profile

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPPrintHardInvoiceConsentPopup

class PrintConsentListener(
    private val vm: HPProfileVM,
    private val outletId: String,
    private val action: RedirectionController.RedirectionAction
) : HPPrintHardInvoiceConsentPopup.ConsentListener {

    /**
     * Accepting submits OFF for this outlet and then fires the stored redirection. Declining
     * submits ON and does not redirect.
     */
    override fun onPositive() {
        vm.submitPrintHardInvoiceStatus("OFF", outletId)
        vm.redirectionEvent.value = action
    }

    override fun onNegative() {
        vm.submitPrintHardInvoiceStatus("ON", outletId)
    }
}
