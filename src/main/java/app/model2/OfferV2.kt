/*
 * Holds two lists of Tag entries, taken from the "Tags" and "Offers" keys, and a background color
 * string, and copies them through an Android Parcel. Each list is written as a presence flag, then
 * its size, then each Tag through Tag's own writeToParcel. OfferV2Creator reads the same flag,
 * count and Tag records in order, rebuilding each entry with Tag.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class OfferV2 (
        @SerializedName("Tags")
        val tags: List<Tag>? = null,
        @SerializedName("Offers")
        val offers: List<Tag>? = null,
        @SerializedName("OffersBgColor")
        val offersBgColor: String? = null
):Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

                // For example, two tags write 1, then 2, then the two Tag records, while a null
                // list writes just 0. An empty list writes 1 and then 0, so it comes back as an
                // empty list, not null.
                if (tags != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(tags.size)

                        for (tag in tags) {
                                tag.writeToParcel(parcel, 0)
                        }
                } else {
                        parcel.writeInt(0)
                }

                if (offers != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(offers.size)

                        for (tag in offers) {
                                tag.writeToParcel(parcel, 0)
                        }
                } else {
                        parcel.writeInt(0)
                }

                        // writeString carries null itself, so the color needs no flag.
                        parcel.writeString(offersBgColor)

        }

        override fun toString(): String {
                return "OfferV2(tags=$tags, offers=$offers, offersBgColor=$offersBgColor)"
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OfferV2> = OfferV2.OfferV2Creator()
        }


        class OfferV2Creator : Parcelable.Creator<OfferV2> {
                override fun createFromParcel(parcel: Parcel): OfferV2 {
                        // Each list is written as a presence flag followed by its size
                        var listSize = parcel.readInt()
                        var tags: ArrayList<Tag>? = null
                        if (listSize != 0) {
                                // The size read here sets both the ArrayList's initial capacity
                                // and how many Tag records the loop reads.
                                listSize = parcel.readInt()
                                tags = ArrayList(listSize)
                                // The loop counts down to zero, so a size of 0 skips it and leaves
                                // an empty list.
                                while (listSize != 0){
                                        tags.add(Tag.CREATOR.createFromParcel(parcel)!!)
                                        listSize--
                                }
                        }
                        // listSize is reused as the flag for offers, and this read replaces
                        // whatever the tags loop left in it.
                        listSize = parcel.readInt()
                        var offers: ArrayList<Tag>? = null
                        if (listSize != 0) {
                                listSize = parcel.readInt()
                                offers = ArrayList(listSize)
                                while(listSize != 0){
                                        offers.add(Tag.CREATOR.createFromParcel(parcel)!!)
                                        listSize--
                                }

                        }
                        // The color is read last, matching writeToParcel.
                        val offersBgColor = parcel.readString()

                        return OfferV2(tags, offers, offersBgColor)
                }

                override fun newArray(size: Int): Array<OfferV2?> {
                        return arrayOfNulls(size)
                }
        }
}
