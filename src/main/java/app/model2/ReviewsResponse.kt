/*
 * Wraps an optional list of testimonials filled from JSON by Gson and carries it through Android
 * Parcels. Each Testimonial is written with its own writeToParcel and read back through
 * Testimonial.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewsResponse(
    @SerializedName("testimonials")
    val testimonials: List<Testimonial>?
) : Parcelable {
    // The list is stored as a presence flag, its size and then its items
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) {
            val size = source.readInt()
            // The list is sized up front from the count. repeat with 0 adds nothing, so an empty
            // list survives the round trip as empty rather than null.
            ArrayList<Testimonial>(size).apply {
                repeat(size) { add(Testimonial.CREATOR.createFromParcel(source)) }
            }
        } else {
            null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        // Three testimonials are written as 1, 3 and then the fields of each item.
        if (testimonials != null) {
            writeInt(1)
            writeInt(testimonials.size)
            testimonials.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsResponse> =
            object : Parcelable.Creator<ReviewsResponse> {
                override fun createFromParcel(source: Parcel): ReviewsResponse =
                    ReviewsResponse(source)

                override fun newArray(size: Int): Array<ReviewsResponse?> =
                    arrayOfNulls(size)
            }
    }

}
