/*
 * Holds a titled list of Rule items and carries them through Android parcels. The list is written
 * as a presence flag, then its size, then each Rule in turn. The private constructor reads this
 * same sequence after the title.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rules(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("RuleList")
    val ruleList: List<Rule>?
) : Parcelable {
    /**
     * A null list writes only 0 and reads back as null. An empty list writes 1, 0 and reads back
     * as an empty ArrayList.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { _ ->
            val size = parcel.readInt()
            val list = ArrayList<Rule>(size)
            repeat(size) {
                list.add(Rule.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        ruleList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: Parcel): Rules {
            return Rules(parcel)
        }

        override fun newArray(size: Int): Array<Rules?> {
            return arrayOfNulls(size)
        }
    }

}
