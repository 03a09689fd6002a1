/*
 * Holds an optional on/off status for the WhatsApp notification-status widget and carries it
 * across a Parcel with its key and type int. The status is written as a presence flag and then a
 * 0/1 value, so null, false and true all survive the trip: null writes [0], false writes [1, 0]
 * and true writes [1, 1]. The key and type follow in each case, and createFromParcel reads them
 * back in the same order.
 */
package whatsappstatus

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

data class HPWhatsappNotificationStatusWidgetConfig constructor(var status: Boolean? = null, private val type: String = "HP_WHATS_APP_NOTIFICATION_STATUS_WIDGET", private val typeInt: Int = TYPE) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig {
        // Builds a new config with the same status, key and type, then copyFrom(this) brings over
        // the state held by BaseConfig.
        return HPWhatsappNotificationStatusWidgetConfig(status, type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    companion object CREATOR : Parcelable.Creator<HPWhatsappNotificationStatusWidgetConfig> {
        const val TYPE: Int = 99
        override fun createFromParcel(parcel: Parcel): HPWhatsappNotificationStatusWidgetConfig {
            return HPWhatsappNotificationStatusWidgetConfig(if (parcel.readInt() != 0) parcel.readInt() != 0 else null, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<HPWhatsappNotificationStatusWidgetConfig>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether a status value follows
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
