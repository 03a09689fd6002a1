/*
 * Holds the data for one notification row in a config-driven widget list, and carries it across
 * Android parcels. asConfig returns a copy with its own copy of the notification, and copyFrom
 * brings over the base fields. getKey and getType report the type string and number.
 * isSameItemType compares notification payloads. writeToParcel and NotificationItemCreator must
 * keep the same field order: presence flag, notification if present, read flag, type string, type
 * number.
 */
package app.notification.widget

import android.os.Parcel
import android.os.Parcelable
import app.model2.UserNotification
import app.widgets.BaseConfig

data class HPNotificationItemWidgetConfig(
    val notification: UserNotification? = null,
    var isRead: Boolean = false,
    private val type: String = "hp_notification_item_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    /**
     * Copies the notification and isRead; type and typeInt are kept, and
     * copyFrom brings over the base fields.
     */
    override fun asConfig(): BaseConfig {
        val config = HPNotificationItemWidgetConfig(notification?.copy(), isRead, type = type, typeInt = typeInt)
        config.copyFrom(this)
        return config
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun isSameItemType(newItem: BaseConfig): Boolean {
        // Two configs count as the same item when their payloads are equal. A newItem of another
        // class gives null here, so it matches a config whose notification or payload is null.
        return notification?.payload  == (newItem as? HPNotificationItemWidgetConfig)?.notification?.payload
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether a notification follows
        if (notification != null) {
            parcel.writeInt(1)
            notification.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The read state is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(if(isRead) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val TYPE: Int = 39
        @JvmField
        val CREATOR: Parcelable.Creator<HPNotificationItemWidgetConfig> = NotificationItemCreator()
    }

    class NotificationItemCreator : Parcelable.Creator<HPNotificationItemWidgetConfig> {
        override fun createFromParcel(source: Parcel): HPNotificationItemWidgetConfig {
            // Kotlin evaluates the arguments left to right, so the reads happen in the order
            // writeToParcel wrote them. readString()!! throws if no type string was written.
            return HPNotificationItemWidgetConfig(if (source.readInt() != 0) UserNotification.CREATOR.createFromParcel(source) else null, source.readInt() != 0, source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<HPNotificationItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
