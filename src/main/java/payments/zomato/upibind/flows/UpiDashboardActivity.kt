/*
 * Hosts the manage fragment as a dashboard, started through createIntent with an extra string and
 * a rooted flag. The string becomes the fragment's subtitle, and the fragment opens in a
 * dismissible, loading state.
 */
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
            // The string extra is read back under EXTRA_DATA in addManageFragment.
            return Intent(context, UpiDashboardActivity::class.java).apply {
                putExtra("EXTRA_DATA", extraData)
                putExtra("ROOTED_BUNDLE_KEY", rooted)
            }
        }
    }

    private fun addManageFragment() {
        // The root check is the manage screen's own; the extra data is the home page's query.
        val baseInitModel = ManageBaseInitModel(
            alertData = null,
            title = null,
            actionItemData = null,
            isDismissible = true,
            isLoading = true,
            subtitle = intent.extras?.getSerializable("EXTRA_DATA") as? String
        )
        val fragment = ManageParentFragment.newInstance(baseInitModel)

        val transaction = supportFragmentManager.beginTransaction()
        // The tag is what findFragmentByTag lookups use to find this fragment later.
        transaction.add(Ids.fragmentContainer, fragment, "ManageParentFragment")
        transaction.commit()
    }

    /**
     * The fragment is added only on a first launch, because after recreation the fragment manager
     * re-attaches the existing one, and adding it again would stack a duplicate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load the dashboard view
        setContentView(Layouts.activityUpiDashboard)

        // add the parent fragment
        if (savedInstanceState == null) addManageFragment()
    }
}
