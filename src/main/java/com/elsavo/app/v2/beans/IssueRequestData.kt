/*
 * Holds an order number and its list of issues under Gson keys and passes them between components
 * as a Parcelable whose write and read sides keep the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssueRequestData(
    @SerializedName("OrderNumber") val orderNo: String? = null,
    @SerializedName("Issues") val issues: List<Issue>? = null
) : Parcelable {
    // The issue list is preceded by a 0/1 presence flag and its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            Issue.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        // An empty list writes 1 then 0 and reads back as an empty list, while a null list writes
        // only 0 and stays null.
        if (issues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issues.size)
            for (issue in issues) {
                issue.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IssueRequestData> {
        override fun createFromParcel(parcel: Parcel): IssueRequestData {
            return IssueRequestData(parcel)
        }

        override fun newArray(size: Int): Array<IssueRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
