/*
 * Carries a separator's height, colour, background gradient and margins, filled by Gson from JSON
 * and passed between Android components as a Parcelable. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them: height, colour, gradient, margins. A nullable
 * Int or nested Parcelable goes out as a 0/1 presence flag, followed by the value only when the
 * flag is 1.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

data class HPSeparatorData(
        @SerializedName("Height") val height: Int? = null,
        @SerializedName("Color") val color: ColorData? = null,
        @SerializedName("BgGradient") val bgGradient: GradientColorData? = null,
        @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null) : Parcelable {
    /**
     * Each nullable field is rebuilt from its presence flag, so a 0 yields null without consuming
     * a further value; reordering these arguments would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as GradientColorData?,
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, height = 12 writes 1 then 12, while a null height writes only 0, and the
        // constructor reads 0 as null.
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeSerializable(color)
        parcel.writeSerializable(bgGradient)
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

    companion object CREATOR : Parcelable.Creator<HPSeparatorData> {
        override fun createFromParcel(parcel: Parcel): HPSeparatorData {
            return HPSeparatorData(parcel)
        }

        override fun newArray(size: Int): Array<HPSeparatorData?> {
            return arrayOfNulls(size)
        }
    }

}
