/*
 * Holds a credit note's number, amount, creation time and product lines, which Gson fills from the
 * JSON keys named in SerializedName, and lets Android pass the whole note through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The
 * nullable amount and list are each preceded by an int flag, 0 for null and 1 for present, while
 * strings are written directly. The product list hands each entry to CreditNoteProduct's own
 * parcel methods.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CreditNoteDetailResponse(

    @SerializedName("CreditNoteNumber")
    val creditNoteNumber: String? = null,

    @SerializedName("CreditAmount")
    val creditAmount: Double? = null,

    @SerializedName("CreationDateTime")
    val creationDateTime: String? = null,

    @SerializedName("Products")
    val creditNoteProducts: MutableList<CreditNoteProduct>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creditNoteNumber)
        // A Double cannot be written as null, so the flag tells the reader whether a value
        // follows.
        if (creditAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(creditAmount)
        }
        dest.writeString(creationDateTime)
        if (creditNoteProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count follows the flag so the reader knows how many products to rebuild. For
            // example, two products write 1, then 2, then each product's fields in turn.
            dest.writeInt(creditNoteProducts.size)
            for (creditNoteProduct in creditNoteProducts) {
                creditNoteProduct.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<CreditNoteDetailResponse> = object :
            Creator<CreditNoteDetailResponse> {
            override fun createFromParcel(`in`: Parcel): CreditNoteDetailResponse {
                return CreditNoteDetailResponse(
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readDouble(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else {
                        // The list is rebuilt as a new ArrayList, so the restored note always
                        // holds a mutable list when the flag was 1.
                        val creditNoteProducts = ArrayList<CreditNoteProduct>()
                        `in`.apply {
                            val readInt = readInt()
                            for (i in 0 until readInt) {
                                creditNoteProducts.add(CreditNoteProduct.CREATOR.createFromParcel(this))
                            }
                        }
                        creditNoteProducts
                    }

                )
            }

            override fun newArray(size: Int): Array<CreditNoteDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
