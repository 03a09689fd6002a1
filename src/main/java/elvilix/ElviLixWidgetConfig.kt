/*
 * Config for the drawer-line widget, carrying only its key string and numeric type. These values
 * are written to a parcel and read back in the same order.
 */
package elvilix

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

data class ElviLixWidgetConfig(
    private val type: String = "hp_drawer_line",
    private val typeInt: Int = TYPE
) : BaseConfig(){
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * An instance with this one's type values is built, then copyFrom pulls this config's state onto it.
     */
    override fun asConfig(): ElviLixWidgetConfig {
        val config = ElviLixWidgetConfig(type = type, typeInt = typeInt)
        config.copyFrom(this)
        return config
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        "HPElviLixWidgetConfig(type=$type, typeInt=$typeInt)"

    /**
     * Order is string then int, matching createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<ElviLixWidgetConfig> {
        const val TYPE: Int = 64
        override fun createFromParcel(parcel: Parcel) = ElviLixWidgetConfig(
                parcel.readString()!!,
                parcel.readInt()
        )

        override fun newArray(size: Int) =
            arrayOfNulls<ElviLixWidgetConfig>(size)
    }
}
