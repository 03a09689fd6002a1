/*
 * Holds a flip interval and a list of text items that Gson fills from "FlipInterval" and "Data".
 * It moves them through a Parcel with a presence flag before each nullable field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class FlipperTextData(
    @SerializedName("FlipInterval")
    val flipInterval: Int? = null,
    @SerializedName("Data")
    val textData: List<HPTextData>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<HPTextData>().apply {
            repeat(parcel.readInt()) {
                // Items go through Java serialization, so each HPTextData must be Serializable at
                // runtime. The cast fails if the stream yields another type.
                add(parcel.readSerializable() as HPTextData)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (flipInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is written only behind a flag of 1, so an interval of 0 still reads back
            // as 0 and not as null.
            parcel.writeInt(flipInterval)
        }
        if (textData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textData.size)
            for (item in textData) {
                parcel.writeSerializable(item)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlipperTextData> {
        override fun createFromParcel(parcel: Parcel): FlipperTextData {
            return FlipperTextData(parcel)
        }

        override fun newArray(size: Int): Array<FlipperTextData?> {
            return arrayOfNulls(size)
        }
    }
}
