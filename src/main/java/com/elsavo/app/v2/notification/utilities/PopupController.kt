package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import com.elsavo.app.v2.beans.PopupAppUpdateData
import com.elsavo.app.v2.beans.PopupModalAction
import com.elsavo.app.v2.beans.PopupResponse
import com.google.gson.Gson

/**
 * Turns a popup that the server sends (a PopupResponse: its type, template and data) into a
 * PopupNotification that a view model posts, and shows it through the action router.
 */
object PopupController {

    /** A popup to show: the router's action for it, with that action's data as JSON. */
    class PopupNotification(
        val actionType: String,
        val actionData: String?,
        val trackingParams: String? = null
    )

    private val gson = Gson()

    /**
     * A response without a type, malformed data, or a modal without its action gives null, and no
     * popup is shown. A modal is shown as the action it carries; template 2 of the bottom popup has
     * its own action; every other type is its own action.
     */
    fun parsePopup(popupResponse: PopupResponse): PopupNotification? = try {
        val type = popupResponse.popupType
        val data = gson.toJson(popupResponse.popupData)
        val tracking = popupResponse.trackingParams
        when (type) {
            null -> null
            "MODAL" -> {
                val modal = gson.fromJson(data, PopupModalAction::class.java)
                val modalType = modal?.actionType
                if (modalType == null || modal.actionData == null) null
                else PopupNotification(modalType, gson.toJson(modal.actionData), tracking)
            }
            "BOTTOM_POPUP" ->
                PopupNotification(if (popupResponse.templateId == 2) "BOTTOM_POPUP_T2" else type, data, tracking)
            "APP_UPDATE" -> {
                val update: PopupAppUpdateData? = gson.fromJson(data, PopupAppUpdateDataType().type)
                PopupNotification(type, gson.toJson(update), tracking)
            }
            else -> PopupNotification(type, data, tracking)
        }
    } catch (e: Exception) {
        null
    }

    /** listeners go to the popup's screen as its extra data (callbacks such as an action listener). */
    fun showPopup(popup: PopupNotification, activity: Activity, vararg listeners: Any) {
        RedirectionController.redirect(
            activity,
            RedirectionController.RedirectionAction2(popup.actionType, popup.actionData, listeners, popup.trackingParams)
        )
    }
}
