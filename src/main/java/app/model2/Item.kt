/*
 * Two optional strings from the JSON keys "description" and "subHeading", made Parcelable and
 * compared by value. Both strings are written and read in the same fixed order, so reordering
 * either side would swap the fields.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Item(
    @SerializedName("description") val description: String?,
    @SerializedName("subHeading") val subHeading: String?
           ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString gives it back, so these fields need no presence
        // flag.
        parcel.writeString(description)
        parcel.writeString(subHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Item &&
                this.description == other.description &&
                this.subHeading == other.subHeading
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        // Fields are mixed with multiplier 31, with null counting as 0; for example, a null
        // description and subHeading "a" give 31*0 + "a".hashCode() = 97.
        result = 31 * result + (subHeading?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(description=$description, subHeading=$subHeading)"
    }
}
