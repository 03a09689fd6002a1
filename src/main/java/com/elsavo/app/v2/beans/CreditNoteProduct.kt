/*
 * Describes one product line of a credit note: its identifiers, names, image path, credited and
 * delivered quantities, unit and price fields. Gson maps these from JSON keys, and the object is
 * carried across Android Parcels. writeToParcel emits the twelve fields in declaration order, and
 * createFromParcel reads them back in that order to feed the constructor by position. Each
 * nullable Int, Float and Double is written as a 0/1 presence flag, followed by the value only
 * when it is present. CreditNoteDetailResponse writes these records back to back, so changing the
 * sequence here misaligns every later product in its list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CreditNoteProduct(

    @SerializedName("ProductId")
    val productId: Int? = null,

    @SerializedName("ProductNumber")
    val productNumber: Int? = null,

    @SerializedName("ProductName")
    val productName: String? = null,

    @SerializedName("CategoryName")
    val categoryName: String? = null,

    @SerializedName("ImagePath")
    val imagePath: String? = null,

    @SerializedName("CreditQuantity")
    val creditQuantity: Float? = null,

    @SerializedName("CreditNoteReason")
    val creditNoteReason: String? = null,

    @SerializedName("QuantityDelivered")
    val quantityDelivered: Float? = null,

    @SerializedName("MeasurementUnit")
    val measurementUnit: String? = null,

    @SerializedName("Price")
    val price: Double? = null,

    @SerializedName("UnitPrice")
    val unitPrice: Double? = null,

    @SerializedName("CreditAmount")
    val creditAmount: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // If productId is null, only 0 is written. If it is 42, the ints 1 and 42 are written.
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productId)
        }
        if (productNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productNumber)
        }
        // Parcel.writeString accepts null and readString returns it, so the strings need no
        // presence flag.
        dest.writeString(productName)
        dest.writeString(categoryName)
        dest.writeString(imagePath)
        if (creditQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(creditQuantity)
        }
        dest.writeString(creditNoteReason)

        if (quantityDelivered == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(quantityDelivered)
        }
        dest.writeString(measurementUnit)

        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }

        if (unitPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(unitPrice)
        }

        // creditAmount is the last field written. A reader that skipped its flag would leave the
        // parcel position wrong for the next product in the enclosing list.
        if (creditAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(creditAmount)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Creator<CreditNoteProduct> = object : Creator<CreditNoteProduct> {
            override fun createFromParcel(`in`: Parcel): CreditNoteProduct {
                // Kotlin evaluates the arguments left to right, so each readInt consumes a flag
                // before its own value. This keeps the read order equal to the write order.
                return CreditNoteProduct(
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readFloat(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readFloat(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readDouble(),
                    if (`in`.readInt() == 0) null else `in`.readDouble(),
                    if (`in`.readInt() == 0) null else `in`.readDouble()
                )
            }

            override fun newArray(size: Int): Array<CreditNoteProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
