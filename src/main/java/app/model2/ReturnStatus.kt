/*
 * Pairs an optional CallToAction title with a subtitle, read from JSON by Gson and passed as a
 * Parcelable. equals and hashCode compare both fields by value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReturnStatus(
    @field:SerializedName("Title") val title: CallToAction? = null,
    @field:SerializedName("SubTitle") val subTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ReturnStatus) return false

        return title == other.title &&
                subTitle == other.subTitle
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReturnStatus(title=$title, subTitle=$subTitle)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The title is flagged 1 and followed by its own parcel data, or written as a lone 0. It
        // must come before the subtitle because createFromParcel reads it first.
        title?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        writeString(subTitle)
    }

    companion object CREATOR : Parcelable.Creator<ReturnStatus> {
        override fun createFromParcel(parcel: Parcel): ReturnStatus = parcel.run {
            return ReturnStatus(
                if(readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
                readString()
            )
        }
        override fun newArray(size: Int): Array<ReturnStatus?> {
            return arrayOfNulls(size)
        }
    }
}
