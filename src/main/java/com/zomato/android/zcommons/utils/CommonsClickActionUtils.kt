/*
 * Sends a commons-kit click action to the app's action router and reports whether the router took
 * it. It picks an activity to host the redirect and turns the payload into JSON text. When the
 * action goes unhandled, it logs the kit's tag and the action type.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The commons kit's default click handling: the action's type and its data (as JSON) go to the
 * app's action router, which needs an activity. Returns whether the router handled the action.
 */
object CommonsClickActionUtils {

    private val gson = Gson()

    @JvmStatic
    fun handleCommonsClickAction(
        commonsKitTag: String,
        data: ActionItemData,
        activity: Activity?,
        sourceData: ActionSourceData?,
        actionMarker: ActionMarker?,
        callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?,
        context: Context?,
        flowType: ClickFlow?
    ): Boolean {
        // The activity wins over the context. A context that is not an activity, or a missing
        // action type, returns false without a log line.
        val host = activity ?: context as? Activity ?: return false
        val type = data.actionType ?: return false
        // A String payload passes as it is, so it is not quoted again. Any other object becomes
        // Gson JSON, e.g. a map {a=1} gives {"a":1}.
        val payload = data.payload?.let { it as? String ?: gson.toJson(it) }
        var handled = false
        // The flag is read right after this call, so only a callback made during the call counts
        // as handled.
        RedirectionController.redirectActionFromActivity(
            host,
            RedirectionController.RedirectionAction2(
                type, payload,
                redirectionParams = RedirectionController.ActionTarget { _, _ -> handled = true }
            )
        )
        if (!handled) ZCommonsInit.getCommunicator().log("$commonsKitTag: unhandled click action $type")
        return handled
    }
}
