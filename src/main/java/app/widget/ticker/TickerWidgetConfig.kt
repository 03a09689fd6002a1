/*
 * Carries the ticker card's title, subtitle, media URL and background URL, and moves them through
 * a Parcel as six fields written and read in the same order. getKey returns the type string and
 * getType the integer, which defaults to TYPE. asConfig makes a copy through copyString and then
 * calls copyFrom on it.
 */
package app.widget.ticker

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

class TickerWidgetConfig(
    val title: String? = null,
    val subtitle: String? = null,
    val mediaUrl: String? = null,
    val backgroundUrl: String? = null,
    private val type: String = "HP_FEATURE_TICKER_ITEM_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig {
        return TickerWidgetConfig(
            copyString(title),
            copyString(subtitle),
            copyString(mediaUrl),
            copyString(backgroundUrl),
            type,
            typeInt,
        ).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(mediaUrl)
        dest.writeString(backgroundUrl)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<TickerWidgetConfig> {
        const val TYPE: Int = 117
        /**
         * The four nullable strings come first. type is read with a non-null assertion because
         * writeToParcel always writes the non-null type field.
         */
        override fun createFromParcel(parcel: Parcel): TickerWidgetConfig {
            return TickerWidgetConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TickerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
