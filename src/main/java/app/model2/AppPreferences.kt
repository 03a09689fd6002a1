/*
 * Holds two preference strings that Gson fills from the keys in each SerializedName, and lets them
 * be passed between Android components as a Parcelable. The raw WhatsApp status string is private
 * and is only exposed through a getter that maps it to a NotificationStatus. Parceling writes both
 * strings in declaration order, and the creator reads them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppPreferences(@field:SerializedName("PrintHardInvoice")
                          val printHardInvoiceStatus: String? = null,

                          @field:SerializedName("WhatsappNotificationStatus")
                          private val _whatsappNotificationStatus: String? = null) : Parcelable {
    val whatsappStatus: NotificationStatus?
        get() {
            // Matching is exact and case-sensitive, so "on", any other text or null all give null
            // rather than a status.
            when (_whatsappNotificationStatus) {
                "NOTSET" -> return NotificationStatus.NotSet
                "OFF" -> return NotificationStatus.Off
                "ON" -> return NotificationStatus.On
                else -> return null
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(printHardInvoiceStatus)
            // The raw string is written rather than the mapped status, so a value the getter maps
            // to null still comes back unchanged.
            writeString(_whatsappNotificationStatus)
        }
    }

    class AppPreferencesCreator : Parcelable.Creator<AppPreferences> {
        override fun createFromParcel(parcel: Parcel): AppPreferences {
            return AppPreferences(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AppPreferences?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = AppPreferencesCreator()
    }
}
