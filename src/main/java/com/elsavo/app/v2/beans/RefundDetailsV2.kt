/*
 * Holds a download path, an optional Nudge footer and an optional list of Instance items, filled
 * by Gson from the DownloadPath, Footer and Instances keys, and parcels them for passing between
 * Android components. The write and read sides walk the same order: the path string, then the
 * footer's flag and body, then the list's flag, size and items.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundDetailsV2(
    @SerializedName("DownloadPath") val creditNoteSignedPath: String? = null,
    @SerializedName("Footer") val footer: Nudge? = null,
    @SerializedName("Instances") val instances: List<Instance>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creditNoteSignedPath)
        // Each nullable nested object is preceded by a 0 or 1 flag, and the reader treats any
        // nonzero value as present.
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
        if (instances == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two instances this writes 1, then 2, then each instance's fields back to back
            // with no separator, so each Instance must read exactly what it wrote.
            parcel.writeInt(instances.size)
            for (instance in instances) {
                instance.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundDetailsV2> {
        override fun createFromParcel(parcel: Parcel): RefundDetailsV2 {
            val creditNoteSignedPath = parcel.readString()
            val footer = if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel)
            var instances: ArrayList<Instance>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Instance>(size)
                repeat(size) {
                    list.add(Instance.CREATOR.createFromParcel(parcel))
                }
                instances = list
            }
            return RefundDetailsV2(creditNoteSignedPath, footer, instances)
        }

        override fun newArray(size: Int): Array<RefundDetailsV2?> {
            return arrayOfNulls(size)
        }
    }
}
