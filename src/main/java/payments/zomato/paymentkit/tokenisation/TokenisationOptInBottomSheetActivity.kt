package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import alertbox.AlertBoxType2Data
import alertbox.AlertBoxType2Fragment
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.models.Response.TokenisationPopup

/**
 * Transparent host of the full-page opt-in sheet; PaymentFunctionsHelper starts it with the
 * TokenisationInitData under "init_model", which the sheet reads from its arguments. A secured
 * card's pop-up is shown here after the sheet is gone, and closing it finishes with RESULT_OK.
 */
class TokenisationOptInBottomSheetActivity : BaseTransparentActivity(),
    TokenisationOptInBottomSheetFragment.FragmentParentInteraction,
    AlertBoxType2Fragment.OnDialogDismissListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the sheet.
        if (savedInstanceState == null) {
            TokenisationOptInBottomSheetFragment().apply {
                arguments = intent.extras
            }.show(supportFragmentManager, TokenisationOptInBottomSheetFragment.TAG)
        }
    }

    override fun openAlertBox(alertBoxDataResponse: AlertBoxDataResponse) {
        val popUp = alertBoxDataResponse.popUp
        TokenisationUtils.openAlertBoxType2Fragment(
            supportFragmentManager,
            TokenisationPopup(popUp?.icon, popUp?.title ?: popUp?.message, popUp?.subtitle)
        )
    }

    override fun onDialogDismiss(data: AlertBoxType2Data?) {
        setResult(RESULT_OK)
        finish()
    }
}
