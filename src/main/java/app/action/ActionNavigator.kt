package app.action

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.model2.FireBaseData
import app.navigation.tabs.TabManager
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The older screens' action router: a screen or view model hands it an action (a type such as
 * "CALL" and its data as a JSON string) and it carries it out through the app's
 * RedirectionController. An action that is not handled there goes back to the caller through the
 * request's callback: with the class of the bottom tab whose action type it is, so that the tabs
 * switch to it, or else with the action type, so that the caller can handle it itself.
 */
object ActionNavigator {

    /**
     * An action to carry out. params holds what the target screen takes besides data; callback is
     * told when the action is not handled here.
     */
    class ActionRequest(
        val type: String?,
        val data: String? = null,
        val params: Array<out Any?> = arrayOf(),
        val trackingParams: String? = null,
        val callback: RedirectionParam? = null
    )

    /** Told, with its data and the tab class or action type, when an action was not handled here. */
    class RedirectionParam(
        val data: Any? = null,
        val onFailure: ((Any?, Any) -> Unit)? = null
    )

    fun handleActivityAction(activity: Activity, actionRequest: ActionRequest) {
        val type = actionRequest.type ?: return
        var handled = false
        val redirection = RedirectionController.RedirectionAction2(
            type, actionRequest.data, actionRequest.params, actionRequest.trackingParams,
            RedirectionController.ActionTarget { _, _ -> handled = true }
        )
        RedirectionController.redirectActionFromActivity(activity, redirection)
        if (handled) return
        val tab = popupQueue?.firstOrNull { it.tabItem?.action?.actionType == type }
        actionRequest.callback?.let { it.onFailure?.invoke(it.data, tab?.let { t -> t::class } ?: type) }
    }

    fun handleFragmentAction(fragment: Fragment, actionRequest: ActionRequest) {
        val activity = fragment.activity ?: return
        handleActivityAction(activity, actionRequest)
    }

    /** The bottom tabs that the app shows now; an action of a tab's type selects that tab. */
    private var popupQueue: List<TabManager.Tab>? = null

    fun setPopupQueue(tabs: List<TabManager.Tab>?) {
        popupQueue = tabs
    }

    /**
     * Carries out the action that a notification names; its pending state is told when unhandled.
     * A push opened from outside the app (one with a source) is marked read with the server.
     */
    fun handleActivityRedirection(activity: Activity, notification: FireBaseData) {
        if (notification.source != null) RedirectionController.notificationMarkAsRead(notification.notificationId)
        handleActivityAction(activity, notification.toActionRequest())
    }

    fun handleFragmentRedirection(fragment: Fragment, notification: FireBaseData) {
        if (notification.source != null) RedirectionController.notificationMarkAsRead(notification.notificationId)
        handleFragmentAction(fragment, notification.toActionRequest())
    }

    /**
     * The fields of a JSON object as a Bundle of strings, for a screen's arguments: a string value
     * goes in as it is, any other value as its JSON text. Text that is no JSON object gives an
     * empty Bundle.
     */
    fun buildBundle(json: String): Bundle = Bundle().apply {
        val obj = try {
            Gson().fromJson(json, JsonObject::class.java)
        } catch (e: Exception) {
            null
        } ?: return@apply
        for ((key, value) in obj.entrySet()) {
            when {
                value.isJsonNull -> putString(key, null)
                value.isJsonPrimitive -> putString(key, value.asString)
                else -> putString(key, value.toString())
            }
        }
    }

    private fun FireBaseData.toActionRequest() =
        ActionRequest(actionType, actionData, arrayOf(), trackingParams, pendingState)
}
