/*
 * Describes a selectable reason with an id, text and flags for whether a comment or media is
 * required, and moves it through Android parcels. Each nullable primitive is written as a presence
 * int followed by its value, so null and false stay distinct after a round trip.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("CommentRequired")
    val commentRequired: Boolean?,
    @SerializedName("MediaRequired")
    val mediaRequired: Boolean?
) : Parcelable {
    /**
     * Each presence flag is read before its value. A Boolean comes back true for any nonzero
     * stored int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    ) {
    }

    /**
     * Example: id 7, text "Late", commentRequired true and mediaRequired null write 1, 7, "Late",
     * 1, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(text)
        commentRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        mediaRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return Reason(parcel)
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }

}
