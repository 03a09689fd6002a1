/*
 * Moves the title and subtitle of a non-eligible item through a Parcel as two strings, read back
 * in the order they are written. writeString and readString carry null, so no presence flags are
 * needed.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Metadata for non-eligible items.
 *
 * @property title The meta item title.
 * @property subtitle The meta item subtitle.
 */
data class NonEligibleMeta(
    @SerializedName("Title")
    val title: String?,

    @SerializedName("Subtitle")
    val subtitle: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static field Android expects.
     */
    companion object CREATOR : Parcelable.Creator<NonEligibleMeta> {
        override fun createFromParcel(parcel: Parcel): NonEligibleMeta = NonEligibleMeta(parcel)
        override fun newArray(size: Int): Array<NonEligibleMeta?> = arrayOfNulls(size)
    }
}
