/*
 * Lets an action be passed around as an (Activity) -> Unit. Invoking it calls launchAction, which
 * hands the pair's Bundle and the activity to UpiUtils.launch.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.app.Activity
import android.os.Bundle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.utils.UpiUtils

class ActionItemLauncher(val actionValue: Pair<ActionItemData, Bundle?>) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        launchAction(activity)
    }

    fun launchAction(activity: Activity) {
        UpiUtils.launch(activity, actionValue.second)
    }
}
