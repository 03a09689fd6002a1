/*
 * Holds one highlight entry, made of an image, a title and optional margins, filled by Gson from
 * the JSON keys and parceled between Android components. The image and title travel
 * Java-serialized, while the margins use their own writer behind a presence flag. The constructor
 * reads image, title, flag and margins in the same order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.image.ImageData

data class HighlightItemData(
    @SerializedName("Image") val image: ImageData? = null,
    @SerializedName("Title") val title: HPTextData? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as HPTextData?,
        with(parcel) { if (readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel) }
    )

    override fun toString(): String {
        return "HighlightItemData(image=$image, title=$title, marginConfig=$marginConfig)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(image)
        parcel.writeSerializable(title)
        // MarginsParams is written inline with no class name or null marker, so 0 means null and 1
        // tells the constructor to call MarginsParams' creator for the bytes that follow.
        if (marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighlightItemData> {
        override fun createFromParcel(parcel: Parcel): HighlightItemData {
            return HighlightItemData(parcel)
        }

        override fun newArray(size: Int): Array<HighlightItemData?> {
            return arrayOfNulls(size)
        }
    }
}
