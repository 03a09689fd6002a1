/*
 * Holds issue-history data that Gson fills from the JSON keys named in each SerializedName, and
 * lets Android pass it between components as a Parcelable. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, so the two must change together. Nested
 * EmptyState and IssueDetail objects are written and read through their own Parcelable code.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssueHistory(

    @field:SerializedName("EmptyState")
    val emptyState: EmptyState? = null,

    @field:SerializedName("PendingIssueCount")
    val pendingIssueCount: String? = null,

    @field:SerializedName("TotalIssueCount")
    val totalIssueCount: Int? = null,

    @field:SerializedName("ReturnReason")
    val returnReason: String? = null,

    @field:SerializedName("IssueDetails")
    val issueDetailList: List<IssueDetail>? = null
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote. A flag of 0 means the value was null, and nothing more
     * is read for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) EmptyState.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The count comes before the elements, so a count of 3 gives a list sized to 3 and
            // three createFromParcel calls in a row. An empty list writes 1 then 0 and reads back
            // as empty, not null.
            val size = parcel.readInt()
            ArrayList<IssueDetail>(size).apply {
                repeat(size) { add(IssueDetail.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        if (emptyState != null) {
            parcel.writeInt(1)
            emptyState.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pendingIssueCount)
        // Example: a count of 5 writes 1 then 5, and null writes only 0. An Int has no null form
        // in a Parcel, which is why it needs the flag.
        if (totalIssueCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalIssueCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(returnReason)
        if (issueDetailList != null) {
            parcel.writeInt(1)
            parcel.writeInt(issueDetailList.size)
            for (issueDetail in issueDetailList) {
                issueDetail.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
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
