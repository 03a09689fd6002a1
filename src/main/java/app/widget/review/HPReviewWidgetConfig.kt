/*
 * Holds the testimonial for the review widget and writes it to a Parcel as a presence int, then
 * the Testimonial body when present, then the key string and the type int. The Parcel constructor
 * reads the fields back in that same order.
 */
package app.widget.review

import android.os.Parcel
import android.os.Parcelable
import app.model2.Testimonial
import app.widgets.BaseConfig

data class HPReviewWidgetConfig(
    val testimonial: Testimonial? = null,
    private val type: String = "hp_review_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        // Here type and typeInt are passed by position, not by name as in the other configs, so
        // they rely on staying the second and third constructor parameters.
        return HPReviewWidgetConfig(testimonial?.copy(), type, typeInt).also {
            it.copyFrom(this)
        }
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Testimonial.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the testimonial when present
        if (testimonial != null) {
            parcel.writeInt(1)
            testimonial.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPReviewWidgetConfig> {
        const val TYPE: Int = 9
        override fun createFromParcel(parcel: Parcel): HPReviewWidgetConfig {
            return HPReviewWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPReviewWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
