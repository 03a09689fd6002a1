/*
 * Pairs two optional lists, rating entries and reason entries, read by Gson and moved through a
 * Parcel. Each list is written as a presence flag, then its size, then each item through that item
 * type's own writeToParcel. The parcel constructor walks the same layout using the item types'
 * CREATORs.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NPSMeta(
    @SerializedName("RatingMeta") val appRatingMetaList: MutableList<AppRatingMeta>?,
    @SerializedName("ReasonsMeta") val appReasonMetaList: MutableList<RatingReasonsMeta>?,
) : Parcelable {

    /**
     * The rating list is read in full before the reason list's flag, so the two lists must keep
     * this order. A flag of 0 gives null, while a flag of 1 followed by a size of 0 reads back as
     * an empty MutableList.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<AppRatingMeta>().apply {
            for (i in (1..(parcel.readInt()))) {
                add(AppRatingMeta.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<RatingReasonsMeta>().apply {
            for (i in (1..(parcel.readInt()))) {
                this.add(RatingReasonsMeta.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        appRatingMetaList?.let {
            parcel.writeInt(1)
            parcel.writeInt(appRatingMetaList.size)
            for(item in appRatingMetaList)
                item.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        appReasonMetaList?.let {
            parcel.writeInt(1)
            parcel.writeInt(appReasonMetaList.size)
            for(item in appReasonMetaList)
                item.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NPSMeta> {

        override fun createFromParcel(parcel: Parcel): NPSMeta {
            return NPSMeta(parcel)
        }

        override fun newArray(size: Int): Array<NPSMeta?> {
            return arrayOfNulls(size)
        }
    }
}
