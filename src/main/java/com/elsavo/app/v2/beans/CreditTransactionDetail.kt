/*
 * Holds a label and value pair with optional download data from the JSON key DownloadInfo, and
 * parcels it as two strings followed by a presence flag and, when that is set, the
 * DownloadInfoData's own encoding.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditTransactionDetail(
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("DownloadInfo") val downloadInfoData: DownloadInfoData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        // writeString handles null strings, but the nested object needs the 0 or 1 flag so the
        // reader knows whether to call DownloadInfoData.createFromParcel.
        if (downloadInfoData == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            downloadInfoData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditTransactionDetail> {
        override fun createFromParcel(parcel: Parcel): CreditTransactionDetail {
            val label = parcel.readString()
            val value = parcel.readString()
            val downloadInfoData =
                if (parcel.readInt() == 0) null else DownloadInfoData.createFromParcel(parcel)
            return CreditTransactionDetail(label, value, downloadInfoData)
        }

        override fun newArray(size: Int): Array<CreditTransactionDetail?> {
            return arrayOfNulls(size)
        }
    }


}
