/*
 * Carries an issue history decoded by Gson, with counts, a return reason and nested IssueDetail
 * entries, and writes and reads it as a Parcelable in one fixed field order that writeToParcel and
 * the Parcel constructor share.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssueHistory(
    @SerializedName("EmptyState") val emptyState: EmptyState? = null,
    @SerializedName("PendingIssueCount") val pendingIssueCount: String? = null,
    @SerializedName("TotalIssueCount") val totalIssueCount: Int? = null,
    @SerializedName("ReturnReason") val returnReason: String? = null,
    @SerializedName("IssueDetails") val issueDetailList: List<IssueDetail>? = null
) : Parcelable {
    // Nullable values and lists are preceded by a 0/1 presence flag; lists then carry their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else EmptyState.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each entry was written by IssueDetail.writeToParcel with no class name, so
            // IssueDetail.CREATOR rebuilds it and reads that entry's whole nested layout before
            // the next one starts.
            IssueDetail.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (emptyState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emptyState.writeToParcel(parcel, flags)
        }
        parcel.writeString(pendingIssueCount)
        // An Int cannot be written as null, so the flag carries absence; a count of 0 is written
        // as 1 then 0 and comes back as 0, not null.
        if (totalIssueCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalIssueCount)
        }
        parcel.writeString(returnReason)
        if (issueDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issueDetailList.size)
            for (detail in issueDetailList) {
                detail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueHistory> {
        override fun createFromParcel(parcel: Parcel): IssueHistory {
            return IssueHistory(parcel)
        }

        override fun newArray(size: Int): Array<IssueHistory?> {
            return arrayOfNulls(size)
        }
    }
}
