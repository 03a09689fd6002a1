/*
 * A closed set of popup layouts, each a singleton held in its creator's instance field. The
 * constructors are private, so that field is the only way to get one. Parceling writes a single
 * int. On reading, the creator that is used decides the type and returns the shared instance, so
 * identity checks against instance still hold after a round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class PopupLayoutType : Parcelable {

    class Normal private constructor() : PopupLayoutType() {
        companion object CREATOR : Parcelable.Creator<Normal> {
            val instance: Normal = Normal();
            override fun createFromParcel(parcel: Parcel): Normal {
                // Read data from the Parcel
                parcel.readInt()
                // Return the value of the singleton instance
                return instance
            }

            override fun newArray(size: Int): Array<Normal?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the same 1 as Card, so which type comes back depends only on which creator
            // reads it; that creator reads this int to stay in step with the parcel.
            parcel.writeInt(1);
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    class Card private constructor() : PopupLayoutType() {
        companion object CREATOR : Parcelable.Creator<Card> {
            val instance: Card = Card();
            override fun createFromParcel(parcel: Parcel): Card {
                // Read data from the Parcel
                parcel.readInt()
                // Return the value of the singleton instance
                return instance
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1);
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
