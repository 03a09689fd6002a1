/*
 * Holds one credit transaction row bound from JSON, made of a heading, value text, an optional
 * Tag, a subheading, an icon and a numeric id, and parcels it field by field. Strings go through
 * writeString, which carries null itself. The Tag and the Int get an explicit 0 or 1 presence
 * flag, and CREATOR reads everything back in the same order.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditTransaction(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Value") val valueText: String? = null,
    @SerializedName("Tag") val tag: Tag? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("TransactionId") val transactionId: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(valueText)
        if (tag == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            tag.writeToParcel(dest, flags)
        }
        dest.writeString(subHeading)
        dest.writeString(icon)
        // A null id writes just 0, while an id of 42 writes 1 then 42.
        if (transactionId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(transactionId)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditTransaction> {
        override fun createFromParcel(parcel: Parcel): CreditTransaction {
            val heading = parcel.readString()
            val valueText = parcel.readString()
            // The Tag is read with Tag.CREATOR, so Tag's write and read must consume the same
            // data.
            val tag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel)
            val subHeading = parcel.readString()
            val icon = parcel.readString()
            val transactionId = if (parcel.readInt() == 0) null else parcel.readInt()
            return CreditTransaction(heading, valueText, tag, subHeading, icon, transactionId)
        }

        override fun newArray(size: Int): Array<CreditTransaction?> {
            return arrayOfNulls(size)
        }
    }

}
