/*
 * Holds an orientation string and a list of CTA buttons for a bottom container, parsed from JSON
 * and passed through a Parcel. The list is written as a presence flag, then its size, then each
 * button, and createFromParcel reads these back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class GenericBottomContainerData(
    @SerializedName("Orientation")
    val orientation: String? = null,
    @SerializedName("Buttons")
    val buttons: List<CTA>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericBottomContainerData> =
            object : Parcelable.Creator<GenericBottomContainerData> {
                override fun createFromParcel(parcel: Parcel) =
                    GenericBottomContainerData(
                        orientation = parcel.readString(),
                        buttons =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // The size int read here decides how many buttons follow. With
                                // three buttons, for example, the parcel holds 1, 3 and then three
                                // parcelables.
                                arrayListOf<CTA>().apply {
                                    repeat(parcel.readInt()) {
                                        add(parcel.readParcelable(GenericBottomContainerData::class.java.classLoader))
                                    }
                                }
                            },
                    )

                override fun newArray(size: Int) = arrayOfNulls<GenericBottomContainerData?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.run {
        writeString(orientation)
        // A null list writes just 0 and comes back null rather than empty. An empty list writes 1
        // and size 0 and comes back as an empty list.
        if (buttons == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(buttons.size)
            buttons.forEach {
                writeParcelable(it, flags)
            }
        }
    }
}
