/*
 * Wraps the JSON list of Rails and parcels it as a presence flag, the list size and then each
 * Rails inline through its own writeToParcel. createFromParcel reverses this through
 * Rails.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RailsResponse(
    @SerializedName("Rails")
    val rails: List<Rails>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        rails?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                rails -> rails.writeToParcel(dest, flags)
            }
        } ?: run { writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<RailsResponse> {
        override fun createFromParcel(parcel: Parcel): RailsResponse = with(parcel) {
            // A 0 flag gives null. An empty list was written as 1, 0 and comes back empty, so the
            // two cases stay distinct.
            val rails: List<com.elsavo.app.v2.beans.Rails>? = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                List(size) {
                    Rails.CREATOR.createFromParcel(parcel)
                }
            }
            RailsResponse(rails)
        }

        override fun newArray(size: Int): Array<RailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
