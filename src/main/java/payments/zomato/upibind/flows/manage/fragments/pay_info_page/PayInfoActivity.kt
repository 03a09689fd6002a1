/*
 * Opens the pay-info screen. createIntent packs the optional config id and account model into one
 * serializable PayInfoInitModel under the "init_model" extra, and onCreate reads it back and hosts
 * PayInfoPageFragment in the container view. If the extra is missing or holds another type, the
 * activity finishes at once.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.BaseUpiActivity
import payments.zomato.upibind.flows.manage.data.ManageAccountModel
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoInitModel
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment

class PayInfoActivity : BaseUpiActivity() {

    companion object {
        fun createIntent(context: Context, initModel: ManageAccountModel? = null, configId: String? = null): Intent {
            return Intent(context, PayInfoActivity::class.java).apply {
                putExtra("init_model", PayInfoInitModel(configId, initModel))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.payInfoLayout)
        val initModel = intent.extras?.getSerializable("init_model")
        if (initModel is PayInfoInitModel) {
            // Reuses a fragment that the fragment manager already holds under this tag, such as
            // one restored after recreation, and builds a new one only when none exists.
            var fragment = supportFragmentManager.findFragmentByTag("PayInfoPageFragment")
            if (fragment == null) {
                fragment = PayInfoPageFragment.newInstance(initModel)
            }
            supportFragmentManager.beginTransaction()
                .replace(Ids.container, fragment, "PayInfoPageFragment").commit()
        } else finish()
    }
}
