/*
 * Holds a title and an optional list of Rule from the JSON keys Title and RuleList. It parcels
 * them as the title string, a presence flag, the count and then each Rule's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rules(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("RuleList")
    val ruleList: List<Rule>?,
) : Parcelable {
    /**
     * The title is read first. Then a flag of 0 gives a null list, and any other value reads the
     * count and that many Rules.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<Rule>().apply {
            repeat(parcel.readInt()) {
                add(Rule.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(title)
        if (ruleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: three rules write 1, 3 and then each Rule's three strings. An empty list
            // writes 1, 0 and comes back empty, not null.
            parcel.writeInt(ruleList.size)
            ruleList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: android.os.Parcel): Rules {
            return Rules(parcel)
        }

        override fun newArray(size: Int): Array<Rules?> {
            return arrayOfNulls(size)
        }
    }
}
