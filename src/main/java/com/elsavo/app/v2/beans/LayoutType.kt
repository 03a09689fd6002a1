/*
 * Defines the three layout kinds as singleton objects of a sealed class, each parcelable. Every
 * instance writes one marker int, and each object's creator reads and discards that int before
 * returning the same singleton, so identity checks still hold after a Parcel round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

sealed class LayoutType(): Parcelable {
    object Carousel: LayoutType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Carousel> = object : Parcelable.Creator<Carousel> {
            override fun createFromParcel(parcel: Parcel): Carousel {
                parcel.readInt()
                return Carousel
            }

            override fun newArray(size: Int): Array<Carousel?> {
                return arrayOfNulls(size)
            }
        }
    }
    object StaggeredGrid: LayoutType() {
        @JvmField
        val CREATOR: Parcelable.Creator<StaggeredGrid> = object : Parcelable.Creator<StaggeredGrid> {
            override fun createFromParcel(parcel: Parcel): StaggeredGrid {
                parcel.readInt()
                return StaggeredGrid
            }

            override fun newArray(size: Int): Array<StaggeredGrid?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Grid: LayoutType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Grid> = object : Parcelable.Creator<Grid> {
            override fun createFromParcel(parcel: Parcel): Grid {
                parcel.readInt()
                return Grid
            }

            override fun newArray(size: Int): Array<Grid?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The value is the same for all three objects, so it does not identify the subtype.
      dest.writeInt(1)
    }
}
