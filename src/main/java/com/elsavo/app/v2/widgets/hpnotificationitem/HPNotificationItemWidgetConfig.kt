/*
 * Describes one notification row in a widget list: it holds the notification and a mutable read
 * flag, and returns a fixed key and view type. It can copy itself or pass through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.elsavo.app.v2.widgets.hpnotificationitem

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.UserNotification
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPNotificationItemWidgetConfig(
    val notification: UserNotification? = null,
    var isRead: Boolean = false,
    private val type: String = "hp_notification_item_widget",
    private val typeInt: Int = 39,
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
       // Only notification and isRead are passed, so the copy takes the default type and typeInt,
       // not this instance's values.
       val widgetConfig = HPNotificationItemWidgetConfig(
           notification?.copy(),
           isRead
       )
       widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        val payload = notification?.payload
        // A newItem of another config class casts to null, so it matches whenever this
        // notification or its payload is null.
        val newPayload = (newItem as? HPNotificationItemWidgetConfig)?.notification?.payload
        return  payload == newPayload
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the notification is present
        if(notification == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            notification.writeToParcel(dest, flags)
        }

        // The read side treats any nonzero int as true.
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPNotificationItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPNotificationItemWidgetConfig {
            // Reads in write order: presence flag, notification, read flag, type, typeInt. The !!
            // holds for parcels this class wrote, because type is a non-null String.
            return HPNotificationItemWidgetConfig(
                notification = if(parcel.readInt() == 0)null else UserNotification.CREATOR.createFromParcel(
                    parcel
                ),
                isRead = parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPNotificationItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
