package payments.zomato.upibind.sushi.helpers

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import payments.zomato.upibind.utils.UpiUtils

/** Routes a UPI deeplink through the app that hosts the kit. */
object DeeplinkRouter {
    /** Returns false for an empty URL or when no host takes it. */
    fun route(url: String, activity: Activity): Boolean {
        if (url.isBlank()) return false
        return UpiUtils.handleActionItem(activity, ActionItemData("deeplink", DeeplinkActionData(url)))
    }
}
