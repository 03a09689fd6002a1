/*
 * Shows the manage screen for an alert, an action and a deeplink passed in through createIntent.
 * onCreate builds the fragment's init model from those extras and installs the fragment under a
 * fixed tag. onActivityResult later finds the fragment by that tag and forwards the result codes
 * to it.
 */
package payments.zomato.upibind.flows.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.flows.BaseUpiActivity
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageBaseInitModel
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment

class ManageParentActivity : BaseUpiActivity() {
    companion object {
        fun createIntent(
            context: Context,
            alertData: AlertData? = null,
            clickAction: ActionItemData? = null,
            deeplink: String? = null
        ): Intent {
            // These keys must match the ones onCreate reads back with getSerializable.
            return Intent(context, ManageParentActivity::class.java).apply {
                putExtra("popup", alertData)
                putExtra("action_data", clickAction)
                putExtra("deeplink", deeplink)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activityManageParent)

        // The deeplink extra fills the title, and the screen is neither dismissible nor loading,
        // unlike the dashboard's init model.
        val initModel = ManageBaseInitModel(
            alertData = intent.extras?.getSerializable("popup") as? AlertData,
            title = intent.extras?.getSerializable("deeplink") as? String,
            actionItemData = intent.extras?.getSerializable("action_data") as? ActionItemData,
            isDismissible = false,
            isLoading = false
        )

        // After recreation the manager already holds a fragment under this tag, so that one is
        // reused and the extras are not used to build a new one.
        val manageFragment =
            supportFragmentManager.findFragmentByTag("ManageParentFragment")
                ?: ManageParentFragment.newInstance(initModel)

        supportFragmentManager.beginTransaction().replace(
            Ids.fragmentContainer,
            manageFragment,
            "ManageParentFragment"
        ).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing is forwarded if no fragment has the tag or the one found is not a
        // ManageParentFragment.
        val manageParentFragment =
            supportFragmentManager.findFragmentByTag("ManageParentFragment") as? ManageParentFragment
        manageParentFragment?.handleActivityResultCodes(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }
}
