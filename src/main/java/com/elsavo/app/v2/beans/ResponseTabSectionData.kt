/*
 * Holds three optional parts of a tab section, mapped by Gson from JSON keys. It writes them into
 * a Parcel in a fixed order: overlay config, then primary CTA, then secondary text. The Parcel
 * constructor must read in exactly that order, because a Parcel carries no field names.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class ResponseTabSectionData(
    @SerializedName("OverlayDataConfig") val overlayDataConfig: HPWidgetProductRailOverlayConfigData? = null,
    @SerializedName("PrimaryTextCta") val primaryTextCTA:HPWidgetProductRaiTextCtaData? = null,
    @SerializedName("SecondaryTextCta") val secondaryTextCTA: HPTextData? = null
):Parcelable{
    /**
     * Each of the first two arguments reads a presence int before any nested data. For example, a
     * null overlay with a present CTA arrives as 0, then 1, then the CTA's fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPWidgetProductRailOverlayConfigData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) HPWidgetProductRaiTextCtaData.CREATOR.createFromParcel(parcel) else null,
        parcel.readSerializable() as HPTextData?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (overlayDataConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overlayDataConfig.writeToParcel(parcel, flags)
        }
        if (primaryTextCTA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryTextCTA.writeToParcel(parcel, flags)
        }
        // Unlike the other two fields, this one goes through Java serialization, which records
        // null by itself, so no presence int is written here.
        parcel.writeSerializable(secondaryTextCTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseTabSectionData> {
        override fun createFromParcel(parcel: Parcel): ResponseTabSectionData {
            return ResponseTabSectionData(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTabSectionData?> {
            return arrayOfNulls(size)
        }
    }
}
