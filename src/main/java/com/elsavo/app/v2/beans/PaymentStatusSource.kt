/*
 * Names where a payment status came from as a closed set of three singleton objects, and fromValue
 * maps a string to one of them. Each object is Parcelable with its own CREATOR. Writing emits a
 * single int, and reading consumes that int and returns the same instance, so identity survives
 * the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentStatusSource : Parcelable {


    object ORDER : PaymentStatusSource(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int is always 1 and carries no information. createFromParcel reads it back so
            // the parcel position stays aligned for whatever follows.
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<ORDER> {
            override fun createFromParcel(parcel: Parcel): ORDER {
                // The value is discarded; only the position advance matters.
                parcel.readInt()
                return ORDER
            }

            override fun newArray(size: Int): Array<ORDER?> {
                return arrayOfNulls(size)
            }
        }
    }

    object WALLET : PaymentStatusSource(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same one-int layout as ORDER, so every source occupies the same space in a parcel.
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<WALLET> {
            override fun createFromParcel(parcel: Parcel): WALLET {
                parcel.readInt()
                return WALLET
            }

            override fun newArray(size: Int): Array<WALLET?> {
                return arrayOfNulls(size)
            }
        }
    }

    object CHECKOUT : PaymentStatusSource(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CHECKOUT> {
            override fun createFromParcel(parcel: Parcel): CHECKOUT {
                parcel.readInt()
                return CHECKOUT
            }

            override fun newArray(size: Int): Array<CHECKOUT?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "order", null or any unlisted text returns null
         * rather than a default source.
         */
        fun fromValue(value: String?): PaymentStatusSource? {
            val type =
                when(value) {
                    "ORDER" -> PaymentStatusSource.ORDER
                    "WALLET" -> PaymentStatusSource.WALLET
                    "CHECKOUT" -> PaymentStatusSource.CHECKOUT
                    else -> null
                }
            return type
        }
    }

}
