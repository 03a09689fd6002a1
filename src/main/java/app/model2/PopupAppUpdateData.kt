/*
 * Holds the heading, image address, release notes and hard-block flag of an app-update popup,
 * mapped by Gson from capitalised JSON keys. The Parcel constructor and writeToParcel share one
 * field order, and CREATOR delegates to that constructor.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupAppUpdateData(
    @field:SerializedName(value = "Heading") val heading: String?,
    @field:SerializedName(value = "Image") val imageUrl: String?, // todo: consider using [android.net.Uri]
    @field:SerializedName(value = "ReleaseNotes") val releaseNotes: String?, // todo: consider splitting to get lines
    @field:SerializedName(value = "Hardblock") val isHardBlock: Boolean?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so reads happen in the same order writeToParcel
     * writes. The last argument reads a presence int and, only when that int is nonzero, a second
     * int for the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(imageUrl)
        parcel.writeString(releaseNotes)
        // A Boolean? takes up to two ints, so that null stays distinct from false. Null writes
        // [0], true writes [1, 1] and false writes [1, 0].
        if (isHardBlock != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isHardBlock) 1 else 0)
        }
        else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PopupAppUpdateData(heading=$heading, imageURL=$imageUrl, releaseNotes=$releaseNotes, isHardBlock=$isHardBlock)"
    }

    companion object CREATOR : Parcelable.Creator<PopupAppUpdateData> {
        override fun createFromParcel(parcel: Parcel): PopupAppUpdateData {
            return PopupAppUpdateData(parcel)
        }

        override fun newArray(size: Int): Array<PopupAppUpdateData?> {
            return arrayOfNulls(size)
        }
    }
}
