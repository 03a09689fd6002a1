/*
 * Holds the report-an-issue settings, which Gson fills from JSON through the SerializedName keys,
 * and moves them into an Android Parcel and back out. writeToParcel and createFromParcel must keep
 * the same field order. Each nullable field is preceded by an int flag, 0 for null and 1 for
 * present. Rules, Reason and NonEligibleMeta each write and read themselves through their own
 * writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportIssueMeta(
    @SerializedName("RefundPolicyUrl")  val refundPolicyUrl : String?,
    @SerializedName("MaxMediaCount")  val maxMediaCount : Int?,
    @SerializedName("Rules")  val rules : Rules?,
    @SerializedName("Reasons")  val reasonList : List<Reason>?,
    @SerializedName("NonEligibleMeta")  val nonEligibleMeta : NonEligibleMeta?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundPolicyUrl)
        // A maxMediaCount of 5 writes the ints 1 then 5, while null writes only 0, so the reader
        // knows to skip the value.
        if (maxMediaCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxMediaCount)
        }
        if (rules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rules.writeToParcel(parcel, flags)
        }
        if (reasonList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many Reason entries to
            // rebuild; an empty list writes 1, then 0, and no items.
            parcel.writeInt(reasonList.size)
            for(item in reasonList){
                item.writeToParcel(parcel, flags)
            }
        }
        if (nonEligibleMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonEligibleMeta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportIssueMeta> {
        override fun createFromParcel(parcel: Parcel): ReportIssueMeta {
            // The arguments are evaluated in constructor order, which matches the write order
            // above; reordering either side shifts every later read.
            return ReportIssueMeta(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Rules.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    mutableListOf<Reason>().apply {
                        for(i in 0 until parcel.readInt()){
                            add(Reason.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else NonEligibleMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReportIssueMeta?> {
            return arrayOfNulls(size)
        }
    }
}
