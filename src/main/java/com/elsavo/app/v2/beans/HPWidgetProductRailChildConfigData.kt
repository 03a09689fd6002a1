/*
 * Holds the optional padding for a product rail child, which Gson fills from the PaddingConfig
 * key, and carries it through a Parcel.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPWidgetProductRailChildConfigData(
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null
) : Parcelable {
    /**
     * Reads the layout that writeToParcel writes: an int flag where 0 means null, then the
     * padding's own parcel data only when the flag is nonzero.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (paddingConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paddingConfig.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetProductRailChildConfigData> = object : Parcelable.Creator<HPWidgetProductRailChildConfigData> {
            override fun createFromParcel(source: Parcel): HPWidgetProductRailChildConfigData = HPWidgetProductRailChildConfigData(source)
            override fun newArray(size: Int): Array<HPWidgetProductRailChildConfigData?> = arrayOfNulls(size)
        }
    }
}
