/*
 * Describes a tab widget holding an optional Dish and a mutable selected flag, and lets it be
 * duplicated or passed through a Parcel. asWidget rebuilds an instance from the dish and flag and
 * then calls copyFrom on it. The Parcel constructor reads fields in the order writeToParcel writes
 * them: dish presence flag and dish, selected flag, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hptab

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTabWidgetConfig @Keep constructor(

    val dish: Dish? = null,

    var isSelected: Boolean = false,
    val type: String = "hp_tab_widget",
    val typeInt: Int = 151

) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {

        // Deep copy of the dish through a JSON round trip; null if that fails
        val newDish: Dish? = dish?.let {
            try {
                val gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(dish), Dish::class.java)
            } catch (e: Exception) {
                null
            }
        }

        // type and typeInt are not passed, so the copy uses their defaults.
        val widget = HpTabWidgetConfig(
            dish = newDish,
            isSelected = this.isSelected
        )
        widget.copyFrom(this)
        return widget
    }

    /**
     * The dish is rebuilt with the Dish creator from parcelableCreator only when the leading flag
     * is non-zero. This matches the flag writeToParcel puts before it.
     */
    @Keep
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        dish = with(parcel) { if (readInt() == 0) null else parcelableCreator<Dish>().createFromParcel(parcel) },
        isSelected = with(parcel) { readInt() != 0 },
        type = parcel.readString()!!,
        typeInt = parcel.readInt(),
    )

    @Keep
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            with(dish) {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    // Inside with(dish) the receiver is the Dish, so this is the Dish's own
                    // writeToParcel appending its fields to the same parcel.
                    writeToParcel(parcel, flags)
                }
            }

            // Stored as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isSelected) 1 else 0)

            writeString(type)
            writeInt(typeInt)
        }
    }

    @Keep
    override fun describeContents(): Int {
        return 0
    }


    @Keep
    companion object {

        @Keep
        @JvmField
        val CREATOR: Parcelable.Creator<HpTabWidgetConfig> =
            object : Parcelable.Creator<HpTabWidgetConfig> {
                @Keep
                override fun createFromParcel(parcel: Parcel): HpTabWidgetConfig {
                    return HpTabWidgetConfig(parcel)
                }

                @Keep
                override fun newArray(size: Int): Array<HpTabWidgetConfig?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
