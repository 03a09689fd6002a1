/*
 * Holds text, text colour, icon, image path and a CTA for an empty cycle state, parsed with Gson
 * and passed as a Parcelable. Four strings are written before the CTA. writeString accepts null
 * and readString returns it, so the strings need no presence flags.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class EmptyCycleInfo(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(icon)
        dest.writeString(imagePath)
        // The CTA goes last, with its class name, so readParcelable can recreate it or return
        // null.
        dest.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyCycleInfo> {
        override fun createFromParcel(parcel: Parcel): EmptyCycleInfo {
            // The arguments are positional and all four leading ones are strings. Swapping two
            // reads would compile and run, but would silently swap fields, for example text and
            // textColor.
            return EmptyCycleInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(EmptyCycleInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EmptyCycleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
