/*
 * Holds a list of serviceable tabs and a visibility flag, which Gson reads from the tabs and
 * isVisible keys and which are passed through a Parcel. Both fields are nullable, so each one is
 * written after a 1/0 presence int, and createFromParcel checks that int before it reads anything
 * more.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceableTabsInfo(
    @SerializedName("tabs") val serviceableTabs: List<ServiceableTab>? = null,
    @SerializedName("isVisible") val isVisible: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceableTabs != null) {
            parcel.writeInt(1)
            parcel.writeInt(serviceableTabs.size)
            serviceableTabs.forEach { tab ->
                tab.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (isVisible != null) {
            parcel.writeInt(1)
            // Parcel has no nullable boolean, so a present value becomes a second int. True writes
            // 1 then 1, false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (isVisible) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceableTabsInfo> {
        override fun createFromParcel(parcel: Parcel): ServiceableTabsInfo {
            val serviceableTabs = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<ServiceableTab>(size).apply {
                    repeat(size) {
                        add(ServiceableTab.createFromParcel(parcel))
                    }
                }
            } else null
            val isVisible = if (parcel.readInt() != 0) {
                // Any nonzero value is read as true.
                parcel.readInt() != 0
            } else null
            return ServiceableTabsInfo(
                serviceableTabs = serviceableTabs,
                isVisible = isVisible
            )
        }

        override fun newArray(size: Int): Array<ServiceableTabsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
