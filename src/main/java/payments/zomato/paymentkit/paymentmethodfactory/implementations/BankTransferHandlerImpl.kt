/*
 * Maps a ZBank onto a PaymentInstrument tagged "bank_transfer", with the same argument order as
 * the netbanking and card instruments; only the type strings differ. No request builder or
 * eligibility check is defined for this method here.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankTransferHandler
import payments.zomato.paymentkit.models.PaymentInstrument

class BankTransferHandlerImpl : BankTransferHandler {

    /**
     * The ZBank object is passed through whole, alongside its id as a string.
     */
    override fun createBankTransferPaymentInstrument(zBankTransfer: ZBank) : PaymentInstrument =
        PaymentInstrument(
            zBankTransfer.name,
            zBankTransfer.imageUrl,
            "bank_transfer",
            zBankTransfer.id.toString(),
            zBankTransfer.subtitle,
            zBankTransfer.subtitleColor,
            zBankTransfer.description,
            zBankTransfer.descriptionColor,
            zBankTransfer.status.toString(),
            zBankTransfer,
            "bank_transfer",
            zBankTransfer.name
        )
}
