/*
 * Holds the configuration for one dropdown widget: optional dropdown data, plus a string key and
 * an integer view type that getUniqueKey and getViewType return unchanged. Equality, hashing,
 * toString and the parcel all cover the same three constructor values, and the parcel stores them
 * in a fixed order. asWidget builds a fresh config around a JSON-copied data object, then calls
 * copyFrom on it with this instance.
 */
package com.elsavo.app.v2.widgets.hpdropdowntype1

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPDropdownWidgetType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpDropdownType1WidgetConfig(
    var dropdownTypeData: HPDropdownWidgetType1Data? = null,
    val type: String = "hp_dropdown_1_widget",
    val typeInt: Int = 193
) : HPWidgetConfig(), Parcelable {
    /** Where the widget's input is uploaded, from its data. */
    var uploadUrl: String? = null

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one;
        // after this check the safe casts below cannot give null.
        if (other?.javaClass != javaClass) return false
        if (dropdownTypeData != (other as? HpDropdownType1WidgetConfig)?.dropdownTypeData) return false
        if (type != (other as? HpDropdownType1WidgetConfig)?.type) return false
        if (typeInt != (other as? HpDropdownType1WidgetConfig)?.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null receiver gives 0, so null data with the defaults hashes to
        // 31 * type.hashCode() + 193.
        var result = dropdownTypeData.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // Matches items by widgetId alone, so two configs with null data, or with widgetIds that
        // are both null, count as the same item.
        return dropdownTypeData?.widgetId == (newItem as? HpDropdownType1WidgetConfig)?.dropdownTypeData?.widgetId

    }

    override fun toString(): String {
        return "HpDropdownType1WidgetConfig(dropdownTypeData=$dropdownTypeData, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = dropdownTypeData
        // A leading 0 or 1 marks whether data follows, and createFromParcel reads this flag first,
        // so the write order here must match its read order exactly.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.type)
        parcel.writeInt(this.typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HpDropdownType1WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpDropdownType1WidgetConfig {
            // Arguments are evaluated left to right, mirroring writeToParcel: the flag and
            // optional data, then type, then typeInt; readString()!! throws if the type slot holds
            // null.
            return HpDropdownType1WidgetConfig(
                if (parcel.readInt() == 0) null else HPDropdownWidgetType1Data.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpDropdownType1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        // Deep copy through a JSON round trip; a failed copy leaves the data null.
        var dropdownTypeData: HPDropdownWidgetType1Data? = null
        val data = this.dropdownTypeData
        if (data != null) {
            try {
                val gson = GsonProvider.getGson()
                dropdownTypeData = gson.fromJson(
                    gson.toJson(data),
                    HPDropdownWidgetType1Data::class.java
                )
            } catch (ex: Exception) {
            }
        }
        // Only the data is passed, so the copy takes the default type and typeInt rather than this
        // instance's values.
        return HpDropdownType1WidgetConfig(
            dropdownTypeData
        ).also {
            it.copyFrom(this)
        }


    }
}
