package payments.zomato.upibind.flows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageBaseInitModel
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment

class UpiDashboardActivity : BaseUpiActivity() {
    companion object {
        fun createIntent(
            context: Context,
            extraData: String?,
            rooted: Boolean
        ): Intent {
            // These keys must match the ones read in addManageFragment.
            return Intent(context, UpiDashboardActivity::class.java).apply {
                putExtra("EXTRA_DATA", extraData)
                putExtra("ROOTED_BUNDLE_KEY", rooted)
            }
        }
    }

    private fun addManageFragment() {
        val baseInitModel = ManageBaseInitModel(
            popupData = null,
            deeplink = null,
            clickAction = null,
            true,
            true,
            isRooted = intent.extras?.getBoolean("ROOTED_BUNDLE_KEY", true) ?: true,
            extraData = intent.extras?.getSerializable("EXTRA_DATA") as? String
        )
        val fragment = ManageParentFragment.getInstance(baseInitModel)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.c(Ids.fragmentContainer, fragment, "ManageParentFragment")
        transaction.i()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load the dashboard view
        setContentView(Layouts.activityUpiDashboard)

        // add the parent fragment
        addManageFragment()
    }
}
