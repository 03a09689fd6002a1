/*
 * When the hard-invoice success dialog is dismissed, submits OFF as the print status for the
 * outlet.
 */
package com.elsavo.app.profile

import app.popup.HardInvoiceSuccessDialog

class PrintSuccessListener(
    private val vm: HPProfileVM,
    private val outletId: String
) : HardInvoiceSuccessDialog.SuccessListener {
    override fun onDismiss() {
        vm.submitPrintHardInvoiceStatus("OFF", outletId)
    }
}
