/*
 * Holds an optional refund summary and refund details, read from the JSON keys "Summary" and
 * "Details", and makes them Parcelable. Each part is written as a 1 or 0 flag followed by its own
 * parcel data, with the summary first. The constructor reads them back in that order through each
 * type's CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundInfo(
    @SerializedName("Summary")
    val refundSummary: RefundSummary? = null,
    @SerializedName("Details")
    val refundDetails: RefundDetails? = null
) : Parcelable {
    /**
     * The arguments are evaluated left to right, so the summary's flag and data are consumed
     * before the details flag. A null summary takes up only its 0 flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) RefundSummary.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) RefundDetails.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (refundSummary != null) {
            parcel.writeInt(1)
            refundSummary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (refundDetails != null) {
            parcel.writeInt(1)
            refundDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundInfo> {
        override fun createFromParcel(parcel: Parcel): RefundInfo {
            return RefundInfo(parcel)
        }

        override fun newArray(size: Int): Array<RefundInfo?> {
            return arrayOfNulls(size)
        }
    }
}
