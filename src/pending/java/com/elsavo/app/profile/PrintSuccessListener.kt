package com.elsavo.app.profile

import com.elsavo.app.v2.popup.HPPrintHardInvoiceSuccessPopup

class PrintSuccessListener(
    private val vm: HPProfileVM,
    private val outletId: String
) : HPPrintHardInvoiceSuccessPopup.OnDismissListener {
    /**
     * Dismissing the success popup always submits OFF for this outlet.
     */
    override fun onDismiss() {
        vm.submitPrintHardInvoiceStatus("OFF", outletId)
    }
}
