/*
 * Holds a rule's count, unit and text as three nullable strings from JSON, and parcels them in
 * that fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rule(
    @SerializedName("UnitCount")
    val unitCount: String?,

    @SerializedName("Unit")
    val unit: String?,

    @SerializedName("Text")
    val text: String?
): Parcelable {

    /**
     * UnitCount arrives as a String, not a number, so all three fields use writeString, which
     * encodes null without a separate flag. createFromParcel must keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitCount)
        parcel.writeString(unit)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule {
            return Rule(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    }
}
