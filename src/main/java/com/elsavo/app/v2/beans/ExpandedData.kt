/*
 * Carries a list of buttons and optional tracking parameters, filled by Gson from "Data" and
 * "ActionTrackingParams" and passed around as a Parcelable. writeToParcel writes an int presence
 * flag (0 or 1) before each field. After a 1 it writes the tracking params' own parcel form or,
 * for the list, its size and then each button serialized. CREATOR reads the same sequence in the
 * same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class ExpandedData(

    @SerializedName("ActionTrackingParams")
    val actionTrackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("Data")
    val data: List<ButtonData>? = null

):Parcelable{

    /** The listing card's names for data and actionTrackingParams. */
    val buttons: List<ButtonData>? get() = data
    val trackingParams: GenericVideoTrackingParams? get() = actionTrackingParams


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionTrackingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionTrackingParams.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many readSerializable
            // calls to make; a list of 3 buttons writes 1, 3, then three serialized objects.
            parcel.writeInt(data!!.size)
            for (button in data) {
                parcel.writeSerializable(button)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpandedData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ExpandedData {
                return ExpandedData(
                    if (parcel.readInt() == 0) null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val data = ArrayList<Any?>(size)
                        for (i in 0 until size) {
                            data.add(parcel.readSerializable())
                        }
                        // The cast is unchecked because readSerializable returns an untyped
                        // object, so an element of another type would only fail when it is used as
                        // ButtonData.
                        data as List<ButtonData>
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<ExpandedData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
