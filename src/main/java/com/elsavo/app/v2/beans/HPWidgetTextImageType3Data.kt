/*
 * Pairs an optional left container and an optional right container with optional impression
 * tracking data, and makes the whole group Parcelable. Each field is written as a 1/0 presence int
 * followed by the nested object's own writeToParcel output. The constructor reads the fields back
 * in the same order through each type's CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPWidgetTextImageType3Data(
    @SerializedName("LeftContainer")
    val leftContainer: TextImageType3LeftContainer? = null,

    @SerializedName("RightContainer")
    val rightContainer: TextImageType3RightContainer? = null,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * With takeIf { it != 0 }, any nonzero flag means the object is present. A 0 yields null
     * without reading anything more for that field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { TextImageType3LeftContainer.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { TextImageType3RightContainer.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    /**
     * If only rightContainer is set, the parcel holds 0, then 1 and the right container's
     * contents, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        leftContainer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        rightContainer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        impressionTrackingData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType3Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType3Data {
            return HPWidgetTextImageType3Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType3Data?> {
            return arrayOfNulls(size)
        }
    }
}
