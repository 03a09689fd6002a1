/*
 * Carries fallback polling settings parsed by Gson and passes them through a Parcel. The writer
 * emits the URL string first, then a flag-and-long pair for the interval and another for the
 * cool-off duration. createFromParcel reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPPollingConfig(
    @SerializedName("FallbackPollingUrl") val fallbackPollingUrl: String? = null,
    @SerializedName("FallbackPollingInterval") val fallbackPollingInterval: Long? = null,
    @SerializedName("FallbackPollingCoolOffDuration") val fallbackPollingCoolOffDuration: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // writeString accepts null and readString returns it, so the URL needs no flag of its
            // own.
            writeString(fallbackPollingUrl)
            // A null interval writes a lone 0, and a value of 5 writes 1 then 5. The cool-off
            // duration below follows the same pattern.
            if (fallbackPollingInterval == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(fallbackPollingInterval)
            }
            if (fallbackPollingCoolOffDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(fallbackPollingCoolOffDuration)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HPPollingConfig> {
        override fun createFromParcel(parcel: Parcel): HPPollingConfig {
            return HPPollingConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<HPPollingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
