/*
 * Transparent host activity that shows the autopay bottom sheet and turns the sheet's popup
 * request into an alert box. Callers build the launch intent with getIntent, which packs the sheet
 * data as an extra. onCreate then hands all the intent extras to the fragment as its arguments.
 * When the alert box is dismissed, the activity reports RESULT_OK and finishes.
 */
package payments.zomato.paymentkit.autopay

import android.content.Context
import android.content.Intent
import android.os.Bundle

import alertbox.AlertBoxType2Data
import alertbox.AlertBoxType2Fragment
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.models.Response.TokenisationPopup as Popup
import payments.zomato.paymentkit.paymentmethodsv2.response.AutoPayBottomSheetData
import payments.zomato.paymentkit.tokenisation.TokenisationUtils

class AutoPayBottomSheetActivity : BaseTransparentActivity(), AutoPayBottomSheetFragment.FragmentParentInteraction,
    AlertBoxType2Fragment.OnDialogDismissListener {

    companion object {
        const val INIT_DATA = "init_data"

        fun getIntent(context: Context, initData: AutoPayBottomSheetData): Intent {
            val intent = Intent(context, AutoPayBottomSheetActivity::class.java)
            intent.putExtra(INIT_DATA, initData)
            return intent
        }
    }

    private fun openBottomSheet() {
        // The tag check stops a second sheet from stacking on top of one that is already attached.
        if (supportFragmentManager.findFragmentByTag("autopay_fragment") is AutoPayBottomSheetFragment) return
        val fragment = AutoPayBottomSheetFragment()
        fragment.arguments = this.intent.extras
        fragment.show(supportFragmentManager, "autopay_fragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing sheet, so the sheet is added
        // only on first creation.
        if (savedInstanceState == null) {
            openBottomSheet()
        }
    }

    override fun onDialogDismiss(data: AlertBoxType2Data?) {
        this.setResult(RESULT_OK)
        this.finish()
    }

    override fun openAlertBox(data: Popup) {
        TokenisationUtils.openAlertBoxType2Fragment(fragmentManager = supportFragmentManager, popup = data)
    }

}
