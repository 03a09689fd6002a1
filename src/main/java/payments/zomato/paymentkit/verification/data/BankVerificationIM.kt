/*
 * Holds the virtual bank-account details shown for a bank-transfer verification, on top of the
 * shared InitModel fields, and always passes shouldExpireScreen as true. The get factory flattens
 * a BankTransferDetails into this model, so callers only need the track ID, message, image and
 * landing page.
 */
package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails

class BankVerificationIM(
        val accName: String,
        val accNumber: String,
        val bankImageUrl: String,
        val transferAmountText: String,
        val accountExpiryTime: Int,
        val transferInstructionUrl: String,
        val transferInstructionText: String,
        val accNameTitle: String,
        val accNumberTitle: String,
        val accountExpiryText: String,
        landingPageUrl: String,
        trackId: String,
        verificationMessage: String
) : InitModel(
        trackId = trackId,
        verificationMessage = verificationMessage,
        shouldExpireScreen = true,
        landingPageUrl = landingPageUrl
) {
    companion object {
        const val REQUEST_CODE = 8667
        /**
         * Lets Java callers write BankVerificationIM.get(...) without going through Companion.
         */
        @JvmStatic
        fun get(
                trackID: String,
                message: String,
                imageUrl: String,
                details: BankTransferDetails,
                landingPageUrl: String
        ): BankVerificationIM {
            // Each nested account field falls back to "" when either virtualAccountDetails or the
            // field itself is null. A missing timeRemaining becomes 0, and top-level strings fall
            // back to "".
            return BankVerificationIM(
                    accName = details.virtualAccountDetails?.accountName ?: "",
                    accNumber = details.virtualAccountDetails?.accountNumber ?: "",
                    bankImageUrl = imageUrl,
                    transferAmountText = details.amountText ?: "",
                    accountExpiryTime = details.timeRemaining ?: 0,
                    transferInstructionUrl = details.instructionUrl ?: "",
                    transferInstructionText = details.instructionText ?: "",
                    accNameTitle = details.virtualAccountDetails?.accountNameHeader ?: "",
                    accNumberTitle = details.virtualAccountDetails?.accountNumberHeader ?: "",
                    accountExpiryText = details.virtualAccountDetails?.accountExpiryText ?: "",
                    landingPageUrl = landingPageUrl,
                    trackId = trackID,
                    verificationMessage = message
            )
        }
    }
}
