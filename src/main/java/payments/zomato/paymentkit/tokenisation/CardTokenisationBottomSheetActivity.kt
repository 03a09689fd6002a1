/*
 * Opens CardTokenisationBottomSheetFragment over a transparent activity that has no layout of its
 * own. getIntent stores the BottomSheetData under the fragment's INIT_DATA key. addFragment then
 * passes all extras on as the fragment's arguments, so the fragment finds the data under that same
 * key.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData

class CardTokenisationBottomSheetActivity : BaseTransparentActivity() {

    companion object {
        fun getIntent(context: Context, bottomSheetData: BottomSheetData): Intent {
            val intent = Intent(context, CardTokenisationBottomSheetActivity::class.java)
            intent.putExtra(CardTokenisationBottomSheetFragment.INIT_DATA, bottomSheetData)
            return intent
        }
    }

    private fun addFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(
            CardTokenisationBottomSheetFragment.TAG
        )
        // A restored fragment with this tag means the sheet is already showing, so no duplicate is
        // shown after recreation.
        if (fragment is CardTokenisationBottomSheetFragment) {
            return
        }

        val tokenisationFragment = CardTokenisationBottomSheetFragment()
        tokenisationFragment.arguments = intent.extras
        tokenisationFragment.show(
            supportFragmentManager,
            CardTokenisationBottomSheetFragment.TAG
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addFragment()
    }
}
