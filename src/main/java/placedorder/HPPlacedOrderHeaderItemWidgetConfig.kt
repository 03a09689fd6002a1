/*
 * Holds the data for one placed-order header item (icon, title, status, subtitle, an optional call
 * to action and a list heading) and carries it across Android Parcels. The key and the int type
 * come from constructor fields with defaults. asConfig builds a detached copy and then pulls
 * BaseConfig state across with copyFrom. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, with an int flag standing before the optional call to action.
 */
package placedorder

import android.os.Parcel
import android.os.Parcelable
import app.model2.CallToAction
import app.widgets.BaseConfig

data class HPPlacedOrderHeaderItemWidgetConfig(
    val statusIcon: String? = null,
    val titleStr: String? = null,
    val statusStr: String? = null,
    val subtitleStr: String? = null,
    val subCTA: CallToAction? = null,
    val listHeading: String? = null,
    private val type: String = "hp_placed_order_header_item",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * Only the three texts are filtered. For example, titleStr "  " becomes null, while a blank
     * statusIcon or listHeading is kept as is. The call to action is duplicated through copy(),
     * and copyFrom(this) runs after construction so the copy also carries base-class state.
     */
    override fun asConfig(): BaseConfig {
        // Blank texts are dropped from the copy
        return HPPlacedOrderHeaderItemWidgetConfig(
            statusIcon = statusIcon,
            titleStr = if (titleStr.isNullOrBlank()) null else "" + titleStr,
            statusStr = if (statusStr.isNullOrBlank()) null else "" + statusStr,
            subtitleStr = if (subtitleStr.isNullOrBlank()) null else "" + subtitleStr,
            subCTA = subCTA?.copy(),
            listHeading = listHeading,
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    /**
     * The read order is four strings, a flag, the call to action only when the flag is non-zero,
     * then heading, type and typeInt. The type is read with !! because writeToParcel writes the
     * non-null type field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { CallToAction.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusIcon)
        parcel.writeString(titleStr)
        parcel.writeString(statusStr)
        parcel.writeString(subtitleStr)
        // The 1/0 flag tells the reader whether call-to-action bytes follow; without it every
        // later read would be misaligned.
        if (subCTA != null) {
            parcel.writeInt(1)
            subCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(listHeading)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPPlacedOrderHeaderItemWidgetConfig> {
        /**
         * Default for typeInt, so getType returns it unless a caller passes another value.
         */
        const val TYPE: Int = 30
        override fun createFromParcel(parcel: Parcel): HPPlacedOrderHeaderItemWidgetConfig {
            return HPPlacedOrderHeaderItemWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPPlacedOrderHeaderItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
