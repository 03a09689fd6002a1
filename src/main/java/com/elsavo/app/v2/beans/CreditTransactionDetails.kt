/*
 * Holds the data for one credit transaction's detail view, filled by Gson from the JSON keys in
 * the SerializedName annotations, and passes it between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: three
 * strings, the details list, the CTA, the message, then the tag. Nested nullable values carry an
 * int flag, 0 for null and 1 for present, while strings and the CTA rely on the Parcel's own null
 * handling.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CreditTransactionDetails(
    @SerializedName("Icon")
    val icon: String? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("Details")
    val transactionDetails: List<CreditTransactionDetail>? = null,

    @SerializedName("CTA")
    val cta: CTA? = null,

    @SerializedName("Message")
    val message: String? = null,

    @SerializedName("Tag")
    val tag: Tag? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CreditTransactionDetails> {
        override fun createFromParcel(source: Parcel): CreditTransactionDetails {
            val icon = source.readString()
            val heading = source.readString()
            val subHeading = source.readString()
            // A leading 0 marks a null list; otherwise the size and the items follow
            val transactionDetails = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<CreditTransactionDetail>(size)
                for (index in 0 until size) {
                    list.add(CreditTransactionDetail.CREATOR.createFromParcel(source))
                }
                list
            }
            // readParcelable expects the class name that writeParcelable stored ahead of the CTA's
            // data, and uses this class's loader to find it; a null CTA reads back as null.
            val cta = source.readParcelable<CTA>(CreditTransactionDetails::class.java.classLoader)
            val message = source.readString()
            // Tag is read inline through its CREATOR with no class name, so only this int flag
            // tells null from present.
            val tag = if (source.readInt() != 0) Tag.CREATOR.createFromParcel(source) else null
            return CreditTransactionDetails(icon, heading, subHeading, transactionDetails, cta, message, tag)
        }

        override fun newArray(size: Int): Array<CreditTransactionDetails?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(icon)
        writeString(heading)
        writeString(subHeading)
        val details = transactionDetails
        if (details == null) {
            writeInt(0)
        } else {
            // An empty list still writes 1 and a size of 0, so it reads back empty rather than
            // null; two details write 1, then 2, then each detail's fields in list order.
            writeInt(1)
            writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(this, flags)
            }
        }
        writeParcelable(cta, flags)
        writeString(message)
        val currentTag = tag
        if (currentTag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentTag.writeToParcel(this, flags)
        }
    }
}
