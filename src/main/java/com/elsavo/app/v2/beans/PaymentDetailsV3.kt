/*
 * Carries a download path plus two optional lists of PaymentMode entries and converts them to and
 * from a Parcel. Each PaymentMode writes and reads its own fields, and this class only frames them
 * with flags and counts. Both sides use the order downloadPath, modes, footer.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsV3(
    @SerializedName("DownloadPath") val downloadPath: String?,
    @SerializedName("Modes") val modes: List<PaymentMode>? = null,
    @SerializedName("Footer") val footer: List<PaymentMode>? = null
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag, its size and then its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString records a null itself, so the path needs no separate presence flag.
        dest.writeString(downloadPath)
        if (modes == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            // Example: two modes write 1, then 2, then the two items back to back. An empty list
            // writes 1, then 0, and reads back as an empty list rather than null.
            dest.writeInt(modes.size)
            for (item in modes){
                item.writeToParcel(dest, flags)
            }
        }

        if (footer == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(footer.size)
            for (item in footer){
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsV3> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsV3 {
            return PaymentDetailsV3(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val _tmpModes = parcel.readInt()
                    // The count sizes the ArrayList up front and bounds the loop. Reading must
                    // stop after exactly that many items so that footer's flag is the next value
                    // read.
                    ArrayList<PaymentMode>(_tmpModes).also {
                        for (i in 0 until _tmpModes) {
                            it.add(PaymentMode.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val _tmpFooter = parcel.readInt()
                    ArrayList<PaymentMode>(_tmpFooter).also {
                        for (i in 0 until _tmpFooter) {
                            it.add(PaymentMode.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailsV3?> {
            return arrayOfNulls(size)
        }
    }
}
