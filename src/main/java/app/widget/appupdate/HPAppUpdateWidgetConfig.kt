/*
 * Holds the data for the app update widget, which is an optional update status, and writes it to a
 * Parcel by hand. The status is a sealed type whose three cases parcel themselves through
 * @Parcelize. The config writes the status, then the key string, then the type number, and CREATOR
 * reads them back in that same order.
 */
package app.widget.appupdate

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

data class HPAppUpdateWidgetConfig constructor(
    var updateStatus: UpdateStatus? = null,
    private val type: String = "HP_APP_UPDATE_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    // The copy keeps this one's type values; the rest is taken over by copyFrom
    override fun asConfig(): BaseConfig = HPAppUpdateWidgetConfig(updateStatus, type = type, typeInt = typeInt).also { it.copyFrom(this) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading must keep this exact order of status, string, then int. A null status is written
        // as a null marker and read back as null.
        parcel.writeParcelable(updateStatus, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    sealed class UpdateStatus : Parcelable {
        @Parcelize
        object IdleStatus : UpdateStatus()

        @Parcelize
        object ReadyStatus : UpdateStatus()

        @Parcelize
        class ValueStatus(val value: Int) : UpdateStatus()
    }

    companion object {
        const val TYPE: Int = 98
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPAppUpdateWidgetConfig> {
            override fun createFromParcel(source: Parcel): HPAppUpdateWidgetConfig {
                return HPAppUpdateWidgetConfig(
                    source.readParcelable(HPAppUpdateWidgetConfig::class.java.classLoader),
                    source.readString()!!, source.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPAppUpdateWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
