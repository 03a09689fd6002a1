/*
 * Describes one mode entry with a CTA, heading, image, status Tag and timestamp, filled by Gson
 * and parceled for passing around. Two parcel styles mix here: cta goes through
 * writeParcelable/readParcelable, while status uses a 0/1 flag and Tag's own CREATOR. Both sides
 * must keep the same order.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Gson fills imgUrl from either the ImgUrl or the ImageIcon key; in the parcel it is simply the
 * third value.
 */
data class Mode(
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName(value = "ImgUrl", alternate = ["ImageIcon"])
    val imgUrl: String? = null,
    @SerializedName("Status")
    val status: Tag? = null,
    @SerializedName("Timestamp")
    val timestamp: String? = null
) : Parcelable {

    /**
     * readParcelable uses this class's loader to rebuild cta from the class name that
     * writeParcelable stored, so that loader must be able to load CTA.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Mode::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
        parcel.writeString(heading)
        parcel.writeString(imgUrl)
        parcel.writeInt(if (status == null) 0 else  1)
        status?.let { it.writeToParcel(parcel, flags) }
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mode> {
        override fun createFromParcel(parcel: Parcel): Mode {
            return Mode(parcel)
        }

        override fun newArray(size: Int): Array<Mode?> {
            return arrayOfNulls(size)
        }
    }
}
