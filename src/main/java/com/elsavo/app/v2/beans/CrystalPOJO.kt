/*
 * Wraps a CrystalResponse under the JSON key "response" and parcels it as an int flag, 0 for null
 * and 1 for present, followed by the response's own fields, which createFromParcel reads before
 * calling CrystalResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CrystalPOJO(
    @SerializedName("response")
    val response: CrystalResponse? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CrystalPOJO> {
        override fun createFromParcel(source: Parcel): CrystalPOJO =
            CrystalPOJO(if (source.readInt() == 0) null else CrystalResponse.CREATOR.createFromParcel(source))

        override fun newArray(size: Int): Array<CrystalPOJO?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val crystalResponse = response
        if (crystalResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            crystalResponse.writeToParcel(dest, flags)
        }
    }
}
