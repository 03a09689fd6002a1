/*
 * Models the two ingredient list actions as a sealed type, and each case is parceled as just its
 * action string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over ADD and REMOVE covers every case without an else
 * branch.
 */
sealed class IngredientListAction(open val action: String) : Parcelable {

    class ADD(override val action: String) : IngredientListAction(action) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ADD> {
            override fun createFromParcel(parcel: Parcel): ADD {
                // The action was written from a non-null property, so readString is expected to
                // return text; a null here would throw NullPointerException.
                return ADD(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ADD?> {
                return arrayOfNulls(size)
            }
        }
    }

    class REMOVE(override val action: String) : IngredientListAction(action) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<REMOVE> {
            override fun createFromParcel(parcel: Parcel): REMOVE {
                // Mirrors ADD. The subtype is not stored in the parcel, so the caller must use the
                // matching CREATOR.
                return REMOVE(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<REMOVE?> {
                return arrayOfNulls(size)
            }
        }
    }
}
