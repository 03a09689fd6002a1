/*
 * Holds optional left and top Float values mapped by Gson. Each is parcelled as a presence int
 * followed by the float, which is written only when present. The constructor reads them back in
 * the same left-then-top order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewPercentage(
    @SerializedName("Left")
    val left: Float? = null,
    @SerializedName("Top")
    val top: Float? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps null distinct from 0f. With left = null and top = 0.5, this writes 0,
        // then 1 and 0.5, and the constructor restores null and 0.5.
        if (left == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(left)
        }
        if (top == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(top)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewPercentage> = object :
            Parcelable.Creator<ViewPercentage> {
            override fun createFromParcel(parcel: Parcel): ViewPercentage {
                return ViewPercentage(parcel)
            }

            override fun newArray(size: Int): Array<ViewPercentage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
