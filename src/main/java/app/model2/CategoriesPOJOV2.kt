/*
 * Wraps one optional categories response, read from JSON key "response" by Gson, and carries it
 * through a Parcel by writing a 1/0 presence flag before the nested object's own fields.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesPOJOV2(

    @SerializedName("response") val response: CategoriesResponseV2? = null
) : Parcelable {
    /**
     * The flag is read first, and a 0 skips the nested read so the field stays null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) CategoriesResponseV2.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesPOJOV2> {
        override fun createFromParcel(parcel: Parcel): CategoriesPOJOV2 {
            return CategoriesPOJOV2(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesPOJOV2?> {
            return arrayOfNulls(size)
        }
    }
}
