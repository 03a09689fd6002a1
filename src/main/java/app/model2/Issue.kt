/*
 * Holds a product number, a quantity, a reason id, media URLs, a comment and sub-unit data, mapped
 * by Gson and made Parcelable. Each nullable number and the boolean are written as an int flag
 * followed by the value, while the string list and the comment use Parcel methods that carry null
 * themselves. The private constructor must read in the same order that writeToParcel writes.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Issue (
    @SerializedName("ProductNumber")
    val productNumber: Int? = null,
    @SerializedName("IssueInQuantity")
    val issueInQuantity: Double? = null,
    @SerializedName("ReasonId")
    val reasonId: Int? = null,
    @SerializedName("MediaUrls")
    val mediaUrls: List<String>? = null,
    @SerializedName("Comment")
    val comment: String? = null,
    @SerializedName("SubUomCount")
    val subUomCount: Double? = null,
    @SerializedName("IsSubUomReturn")
    val isSubUomReturn: Boolean? = null
    ) : Parcelable{
    /**
     * Each flag is read before its value; reading a value without its flag would shift every later
     * field.
     */
    private constructor(parcel: Parcel) : this(
        productNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
        issueInQuantity = if (parcel.readInt() == 0) null else parcel.readDouble(),
        reasonId = if (parcel.readInt() == 0) null else parcel.readInt(),
        mediaUrls = parcel.createStringArrayList(),
        comment = parcel.readString(),
        subUomCount = if (parcel.readInt() == 0) null else parcel.readDouble(),
        isSubUomReturn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productNumber != null) {
            dest.writeInt(1)
            dest.writeInt(productNumber)
        } else {
            dest.writeInt(0)
        }
        if (issueInQuantity != null) {
            dest.writeInt(1)
            dest.writeDouble(issueInQuantity)
        } else {
            dest.writeInt(0)
        }
        if (reasonId != null) {
            dest.writeInt(1)
            dest.writeInt(reasonId)
        } else {
            dest.writeInt(0)
        }
        // writeStringList stores the list length, or -1 for null, and createStringArrayList turns
        // -1 back into null, so no separate flag is needed.
        dest.writeStringList(mediaUrls)
        dest.writeString(comment)
        if (subUomCount != null) {
            dest.writeInt(1)
            dest.writeDouble(subUomCount)
        } else {
            dest.writeInt(0)
        }
        // The boolean takes two ints: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0.
        if (isSubUomReturn != null) {
            dest.writeInt(1)
            dest.writeInt(if (isSubUomReturn) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Issue> {
        override fun createFromParcel(parcel: Parcel): Issue {
            return Issue(parcel)
        }

        override fun newArray(size: Int): Array<Issue?> {
            return arrayOfNulls(size)
        }
    }

}
