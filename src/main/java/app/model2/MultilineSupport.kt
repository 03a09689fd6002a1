/*
 * Carries an optional limit on how many tiles fit in one line, filled from JSON by Gson and passed
 * through Android Parcels with a flag that tells a missing value from a present one.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultilineSupport(
    @SerializedName("MaxTilesInLine")
    val maxTilesInLine: Int? = null
) : Parcelable {
    // A presence flag precedes the value
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) source.readInt() else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        // Null is written as a single int 0. A value such as 4 is written as 1 and then 4, so the
        // reader takes the second int only after it sees a nonzero flag.
        if (maxTilesInLine != null) {
            writeInt(1)
            writeInt(maxTilesInLine)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultilineSupport> =
            object : Parcelable.Creator<MultilineSupport> {
                override fun createFromParcel(source: Parcel): MultilineSupport =
                    MultilineSupport(source)

                override fun newArray(size: Int): Array<MultilineSupport?> =
                    arrayOfNulls(size)
            }
    }
}
