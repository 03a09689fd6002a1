/*
 * Holds one polled result made of a DocInfo list, a CTA, a Nudge message and two optional
 * switches, filled from JSON by Gson through the SerializedName keys and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the five fields
 * in the same order with the same flag layout. If the two drift apart, every later field is read
 * from the wrong bytes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class UploadDocumentPollResponse(
    @SerializedName("DocInfo")
    val docInfoList: List<DocInfo>? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("BottomMessage")
    val bottomMessage: Nudge? = null,
    @SerializedName("PollEnabled")
    val pollEnabled: Boolean? = null,
    @SerializedName("IsCTAEnabled")
    val isCTAEnabled: Boolean? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            // A flag of 0 means the list was null when written. An empty list that is present is
            // written as flag 1 and size 0, so it comes back empty rather than null.
            null
        } else {
            // For a list of two entries the stream holds 1, then 2, then two DocInfo records,
            // which are read back in order by DocInfo's own creator.
            val size = parcel.readInt()
            val list = ArrayList<DocInfo>(size)
            for (i in 0 until size) {
                list.add(DocInfo.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readParcelable(UploadDocumentPollResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (docInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(docInfoList.size)
            for (info in docInfoList) {
                info.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable stores the CTA's class name ahead of its data and handles null itself,
        // so this field needs no presence flag. The constructor's readParcelable resolves that
        // name with this class's loader.
        parcel.writeParcelable(cta, flags)
        if (bottomMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomMessage.writeToParcel(parcel, flags)
        }
        if (pollEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present false is written as 1 then 0, and a null as a single 0. The constructor
            // turns these back into false and null.
            parcel.writeInt(if (pollEnabled) 1 else 0)
        }
        if (isCTAEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCTAEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDocumentPollResponse> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentPollResponse {
            return UploadDocumentPollResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocumentPollResponse?> {
            return arrayOfNulls(size)
        }
    }
}
