/*
 * Describes one notification-group setting row with a checkbox state that may be unset, and
 * returns a fixed key and view type. asWidget builds a copy with a copied group and then calls
 * copyFrom on it. The parcel format writes a presence flag before each nullable value, and
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hpnotificationsettingitem

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.NotificationGroup
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPNotificationSettingItemWidgetConfig(
    val notificationGroup: NotificationGroup? = null,
    var isChecked: Boolean? = null,
    private val type: String = "hp_notification_setting_item_widget",
    private val typeInt: Int = 40,
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        // type and typeInt are not passed, so the copy falls back to the defaults.
        val widgetConfig = HPNotificationSettingItemWidgetConfig(
            notificationGroup?.copy(),
            isChecked
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether each nullable value is present
        if(notificationGroup == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            notificationGroup.writeToParcel(dest, flags)
        }

        // Three states fit in up to two ints: null writes 0; true writes 1, 1; false writes 1, 0.
        if(isChecked == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (isChecked!!) 1 else 0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPNotificationSettingItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPNotificationSettingItemWidgetConfig {
            // The isChecked expression reads one int when the presence flag is 0 and two when it
            // is 1, which keeps the following reads aligned.
            return HPNotificationSettingItemWidgetConfig(
                notificationGroup = if(parcel.readInt() == 0)null else NotificationGroup.CREATOR.createFromParcel(
                    parcel
                ),
                isChecked = if(parcel.readInt() == 0)null else parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPNotificationSettingItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
