/*
 * Holds one section of search suggestions, with its heading, display and reference types,
 * suggestion list and clear-history flag, and copies it to and from an Android Parcel.
 * writeToParcel writes the three strings, then the list, then the flag. createFromParcel must read
 * them in exactly that order because the Parcel carries no field names.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategorySections(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("displayType")
    val type: String? = null,
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("suggestions")
    val suggestions: List<Suggestions>? = null,
    @SerializedName("showClearHistoryCta")
    val showClearHistoryCTA: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(type)
        parcel.writeString(referenceType)
        // A list is written as a presence flag, its size and each item: two suggestions give 1, 2,
        // item, item; an empty list gives 1, 0 and reads back empty, while null gives only 0.
        if (suggestions != null) {
            parcel.writeInt(1)
            parcel.writeInt(suggestions.size)
            for (i in suggestions) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (showClearHistoryCTA != null) {
            parcel.writeInt(1)
            // The nullable Boolean takes two ints: null is 0, true is 1 then 1, and false is 1
            // then 0.
            parcel.writeInt(if (showClearHistoryCTA) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategorySections> {
        override fun createFromParcel(parcel: Parcel): CategorySections {
            val heading: String? = parcel.readString()
            val displayType: String? = parcel.readString()
            val referenceType: String? = parcel.readString()
            var list: List<Suggestions>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val arrayList = ArrayList<Suggestions>(size)
                for (i in 0 until size) {
                    arrayList.add(Suggestions.createFromParcel(parcel))
                }
                list = arrayList
            }

            val showClearHistoryCta: Boolean? = run {
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            }

            return CategorySections(heading, displayType, referenceType, list, showClearHistoryCta)
        }

        override fun newArray(size: Int): Array<CategorySections?> {
            return arrayOfNulls(size)
        }
    }


}
