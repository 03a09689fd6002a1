/*
 * Wraps one CategoriesResponse under the JSON key "response" and makes it parcelable. The private
 * property leaves getResponse as the only accessor. writeToParcel emits a presence int (0 when
 * null, 1 otherwise) before the nested data. The Parcel constructor consumes that int first and
 * only then delegates to CategoriesResponse.createFromParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesPOJO(  @SerializedName("response")
private val response: CategoriesResponse? = null):Parcelable {
    fun getResponse(): CategoriesResponse? {
        return response
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CategoriesResponse.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesPOJO> {
        override fun createFromParcel(parcel: Parcel): CategoriesPOJO {
            return CategoriesPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
