/*
 * Carries a notification group and the switch state for one settings row, with its widget key and
 * numeric type, and round-trips through a Parcel. isChecked is a var because the row's switch
 * listener writes each toggle back into it, so one instance is both the input and the record of
 * state. equals and hashCode cover group, state, key and type, and no BaseConfig fields.
 */
package app.notificationsetting

import android.os.Parcel
import android.os.Parcelable
import app.model2.NotificationGroup
import app.widgets.BaseConfig

data class NotificationSettingItemWidgetConfig(
    val notificationGroup : NotificationGroup? = null,
    var isChecked : Boolean? = null,
    private val type : String = NOTIFICATION_SETTING_ITEM_WIDGET,
    private val typeInt : Int = NOTIFICATION_SETTING_ITEM_WIDGET_INT
): BaseConfig() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSettingItemWidgetConfig> = ParcelCreator()
        const val NOTIFICATION_SETTING_ITEM_WIDGET = "hp_notification_setting_item_widget"
        const val NOTIFICATION_SETTING_ITEM_WIDGET_INT = 40
    }

    // The copy keeps this config's type and typeInt.
    override fun asConfig(): BaseConfig {
        // isChecked is passed as a value, so a later write to isChecked on one copy does not
        // change the other.
        val config = NotificationSettingItemWidgetConfig(notificationGroup?.copy(), isChecked, type = type, typeInt = typeInt)
        config.copyFrom(this)
        return config
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettingItemWidgetConfig) return false
        return notificationGroup == other.notificationGroup &&
                isChecked == other.isChecked &&
                getKey() == other.getKey() &&
                getType() == other.getType()
    }

    override fun hashCode(): Int {
        var result = notificationGroup.hashCode()
        // A null state hashes as 0, which differs from the hash of either Boolean value.
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + getKey().hashCode()
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPNotificationSettingItemWidgetConfig(" +
                "notificationGroup=$notificationGroup, " +
                "isChecked=$isChecked, " +
                "type=${getKey()}, " +
                "typeInt=${getType()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        notificationGroup?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }
        // isChecked takes one int when null and two otherwise: true writes 1,1; false writes 1,0;
        // null writes 0.
        isChecked?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    class ParcelCreator : Parcelable.Creator<NotificationSettingItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingItemWidgetConfig {
            return NotificationSettingItemWidgetConfig(
                if (parcel.readInt() != 0) NotificationGroup.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NotificationSettingItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
