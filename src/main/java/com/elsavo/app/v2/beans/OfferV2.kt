/*
 * Groups tag data for an offer card: a list of Tag under "Tags", a single Tag under "Tag", a
 * second Tag list under "Offers", and a background colour string. writeToParcel lays these out as
 * list, single value, list, then string, with a 0/1 flag before each non-string value. CREATOR
 * reads them in that same order. The two getters add no state and are not parcelled.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferV2(
    @SerializedName("Tags")
    val tags: List<Tag>? = null,
    @SerializedName("Tag")
    val sideTag: Tag? = null,
    @SerializedName("Offers")
    val offers: List<Tag>? = null,
    @SerializedName("OffersBgColor")
    val offersBgColor: String? = null,
) : Parcelable {

    /** The listing card's names for sideTag ("Tag") and offersBgColor. */
    val offerTag: Tag? get() = sideTag
    val bgColor: String? get() = offersBgColor


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two tags, a null sideTag, an empty offers list and a colour write 1, 2,
            // two tag records, 0, 1, 0, and then the colour string.
            dest.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(dest, flags)
            }
        }
        if (sideTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A single value has no size, so the flag is followed directly by the Tag's own
            // record.
            sideTag.writeToParcel(dest, flags)
        }
        if (offers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offers.size)
            for (tag in offers) {
                tag.writeToParcel(dest, flags)
            }
        }
        // This is written last and without a flag, because writeString already carries null.
        dest.writeString(offersBgColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferV2> {
            override fun createFromParcel(parcel: Parcel): OfferV2 {
                val tags = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Tag>(size)
                    repeat(size) {
                        list.add(Tag.CREATOR.createFromParcel(parcel)!!)
                    }
                    list
                }
                // A 0 flag means no Tag record follows, so the next int read is the offers flag.
                val sideTag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel)
                val offers = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Tag>(size)
                    repeat(size) {
                        list.add(Tag.CREATOR.createFromParcel(parcel)!!)
                    }
                    list
                }
                // This must stay the last read, matching the last write.
                val offersBgColor = parcel.readString()
                return OfferV2(tags, sideTag, offers, offersBgColor)
            }
            override fun newArray(size: Int): Array<OfferV2?> = arrayOfNulls(size)
        }
    }
}
