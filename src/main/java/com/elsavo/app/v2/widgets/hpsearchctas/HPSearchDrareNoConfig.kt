/*
 * Holds the search call-to-action widget settings, a suggestion plus display and reference type
 * strings, and moves them through a Parcel. asWidget makes a fresh instance with a copied
 * suggestion and new string objects, then copyFrom adds base-class state. The parcel layout is a
 * 0/1 suggestion flag, the suggestion's fields, then displayType, referenceType, type and typeInt,
 * and createFromParcel reads them in that same order.
 */
package com.elsavo.app.v2.widgets.hpsearchctas

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchDrareNoConfig(
    val suggestion:Suggestions? = null,
    val displayType:String? = null,
    val referenceType:String? = null,

    private val type: String = "hp_search_ctas",
    private val typeInt: Int = 58
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

    override fun asWidget(): HPWidgetConfig {
        val copy = HPSearchDrareNoConfig(
            suggestion = suggestion?.copy(),
            displayType = displayType?.let { String() + it },
            referenceType = referenceType?.let { String() + it }
        )
        copy.copyFrom(this)
        return copy
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // On the reading side, Suggestions.CREATOR is called only after a 1 flag, so the flag must
        // come before the suggestion's fields.
        if (suggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suggestion.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.displayType)
        parcel.writeString(this.referenceType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPSearchDrareNoConfig> = object :
            Parcelable.Creator<HPSearchDrareNoConfig> {
            override fun createFromParcel(parcel: Parcel): HPSearchDrareNoConfig = HPSearchDrareNoConfig(
                 suggestion = if (parcel.readInt() == 0) null else Suggestions.CREATOR.createFromParcel(parcel),
                 displayType = parcel.readString(),
                 referenceType = parcel.readString(),
                 type = parcel.readString()!!,
                 typeInt = parcel.readInt()
            )


            override fun newArray(size: Int): Array<HPSearchDrareNoConfig?> = arrayOfNulls(size)
        }
    }

}
