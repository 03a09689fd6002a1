package com.elsavo.app.v2.notification.utilities

import androidx.core.app.NotificationManagerCompat
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.NotificationOutletData
import com.elsavo.app.v2.beans.NotificationPayload
import com.google.gson.Gson

/**
 * The notification helpers that the v2 screens and beans call: a stored notification's payload
 * read back with its outlet data, and whether the system lets the app post notifications.
 */
object NotificationController {

    /**
     * Parses the payload JSON; the outlet data rides along as JSON text in the payload's data, as
     * a pushed message carries it. A null payload gives null.
     */
    fun getNotificationData(payload: String?, outletData: NotificationOutletData?): NotificationPayload? {
        val obj = Gson().fromJson(payload ?: return null, NotificationPayload::class.java) ?: return null
        obj.data?.outletData = outletData?.let { Gson().toJson(it) }
        return obj
    }

    fun areNotificationsEnabled(
        notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(WApplication.instance)
    ): Boolean = notificationManager.areNotificationsEnabled()
}
