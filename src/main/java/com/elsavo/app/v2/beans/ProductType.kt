/*
 * Models three refund-eligibility kinds as singleton subtypes of a sealed class, and getLabel
 * gives the text for each kind. Every subtype writes the same single int 1, so the parcel does not
 * record which kind it holds. The reader must use the CREATOR of the subtype that wrote it, and
 * that CREATOR returns the singleton.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class ProductType : Parcelable {

    object Perishable : ProductType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Perishable> {
            override fun createFromParcel(parcel: Parcel): Perishable {
                // Discards the marker int so the parcel position moves past this object. Returning
                // the singleton keeps identity checks against Perishable true.
                parcel.readInt()
                return Perishable
            }

            override fun newArray(size: Int): Array<Perishable?> = arrayOfNulls(size)
        }
    }

    object NonPerishable : ProductType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<NonPerishable> {
            override fun createFromParcel(parcel: Parcel): NonPerishable {
                parcel.readInt()
                return NonPerishable
            }

            override fun newArray(size: Int): Array<NonPerishable?> = arrayOfNulls(size)
        }
    }

    object NotEligible : ProductType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotEligible> {
            override fun createFromParcel(parcel: Parcel): NotEligible {
                parcel.readInt()
                return NotEligible
            }

            override fun newArray(size: Int): Array<NotEligible?> = arrayOfNulls(size)
        }
    }

    /**
     * The when is exhaustive over the sealed subtypes without an else, so a new subtype fails to
     * compile here until it gets a label.
     */
    fun getLabel(): String {
        return when (this) {
            is Perishable -> "Perishables"
            is NonPerishable -> "Non-perishables"
            is NotEligible -> "No longer eligible for refunds"
        }
    }
}
