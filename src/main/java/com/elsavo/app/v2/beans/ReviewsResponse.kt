/*
 * Carries an optional list of Testimonial objects from the JSON key "testimonials" and parcels it
 * as a presence flag, then a count, then each item in turn.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewsResponse(

    @SerializedName("testimonials")
    val testimonials: List<Testimonial>?

) : Parcelable {
    /**
     * Rebuilds the list by reading the flag, then the count, then calling Testimonial's creator
     * that many times. Each creator must read exactly what writeToParcel wrote, or every later
     * read shifts.
     */
    private constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<Testimonial>().apply {
            repeat(parcel.readInt()) {
                add(Testimonial.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        if (testimonials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a null list writes only 0. An empty list writes 1 then 0 and reads back as
            // an empty list, not null. Two items write 1, 2, then both testimonials.
            parcel.writeInt(testimonials.size)
            testimonials.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewsResponse> {
        override fun createFromParcel(parcel: android.os.Parcel): ReviewsResponse {
            return ReviewsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReviewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
