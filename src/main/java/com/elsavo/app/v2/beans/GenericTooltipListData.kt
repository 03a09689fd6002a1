/*
 * Holds left and right heading texts and an optional list of GenericTooltipListItem rows for a
 * tooltip, mapped from JSON and parcelled as headings, then a flag, then a count, then the items.
 * GenericTooltipData writes and reads it inline after its own presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class GenericTooltipListData(
    @SerializedName("LeftHeading") val leftHeading: HPTextData? = null,
    @SerializedName("RightHeading") val rightHeading: HPTextData? = null,
    @SerializedName("Data") val data: List<GenericTooltipListItem>? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<GenericTooltipListData> {
        override fun createFromParcel(parcel: Parcel) =  GenericTooltipListData(
            parcel.readSerializable() as HPTextData?,
            parcel.readSerializable() as HPTextData?,
            if (parcel.readInt() == 0) null else  mutableListOf<GenericTooltipListItem>().apply {
                repeat(parcel.readInt()){add(GenericTooltipListItem.CREATOR.createFromParcel(parcel))}
            }
        )
        override fun newArray(size: Int): Array<GenericTooltipListData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(leftHeading)
        writeSerializable(rightHeading)

        if (data == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                // Each item is written without its class name, which matches the direct CREATOR
                // call on read.
                it.writeToParcel(parcel, flags)
            }
        }


    }
}
