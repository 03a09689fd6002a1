/*
 * Pairs an order number with a nullable list of Issue objects, under "OrderNumber" and "Issues",
 * and parcels both. The order number goes first, then a 1 or 0 list flag, then the size and each
 * Issue.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssueRequestData(
    @SerializedName("OrderNumber") val orderNo: String? = null,
    @SerializedName("Issues") val issues: List<Issue>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Issue.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * Each Issue writes itself right after the size, so the reader rebuilds exactly that many
     * items. An empty list writes 1 and then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        if (issues != null) {
            parcel.writeInt(1)
            parcel.writeInt(issues.size)
            issues.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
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
