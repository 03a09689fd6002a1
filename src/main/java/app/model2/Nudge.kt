/*
 * Holds a prompt's title, subtitle, icon, background colour, tag, call to action and dismiss flag
 * as parsed by Gson, and flattens them into a Parcel. The strings are written directly. Each
 * nullable object or Boolean is preceded by a 1 or 0 marker that says whether data follows. The
 * Parcel constructor must consume values in exactly the order writeToParcel produces them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Nudge(
    @field:SerializedName("Title")
    val title: String? = null,
    @field:SerializedName("Subtitle")
    val subtitle: String? = null,
    @field:SerializedName("ImageIcon")
    val imageIcon: String? = null,
    @field:SerializedName("BgColor")
    val bgColor: String? = null,
    @field:SerializedName("NudgeTag")
    val nudgeTag: Tag? = null,
    @field:SerializedName("CTA")
    val cta: CTA? = null,
    @field:SerializedName("IsDismissable")
    val isDismissable: Boolean? = null
) : Parcelable {
    override fun toString(): String {
        return "Nudge(title=$title, subTitle=$subtitle, imageURL=$imageIcon, bgColor=$bgColor, nudgeTag=$nudgeTag, cta=$cta, isDismissable=$isDismissable)"
    }

    /**
     * Each marker is read first, and when it is 0 nothing more is read for that field, which stays
     * null. For example, isDismissable = false writes 1 then 0 and reads back as false rather than
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it !=0 }?.let {  Tag.CREATOR.createFromParcel(parcel)},
        parcel.readInt().takeIf { it !=0 }?.let {  CTA.CREATOR.createFromParcel(parcel)},
        parcel.readInt().takeIf { it !=0 }?.let { parcel.readInt() != 0 },


    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(imageIcon)
            writeString(bgColor)
            // Tag and CTA write themselves into this same Parcel through their own writeToParcel,
            // so their layout must match what their CREATOR reads.
            nudgeTag?.let {
                writeInt(1) // to know when reading if the value is null
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            cta?.let {
                writeInt(1) // to know when reading if the value is null
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            isDismissable?.let {
                writeInt(1) // to know when reading if the value is null
                writeInt(if(it) 1 else 0)
            } ?: writeInt(0)


        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Nudge> {
        override fun createFromParcel(parcel: Parcel): Nudge {
            return Nudge(parcel)
        }

        override fun newArray(size: Int): Array<Nudge?> {
            return arrayOfNulls(size)
        }
    }
}
