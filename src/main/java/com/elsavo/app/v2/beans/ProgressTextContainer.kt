/*
 * Bundles a progress label's text, background color and border for Gson deserialization and
 * Parcelable transfer. The text and color go through writeSerializable, while the border uses its
 * own writeToParcel behind a 0/1 presence flag. createFromParcel reads the same three items in the
 * same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class ProgressTextContainer(
    @SerializedName("ProgressText") val progressText: TextData? = null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("BorderData") val borderData: HPBorderData? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(progressText)
        dest.writeSerializable(backgroundColor)
        // A null border has no instance whose writeToParcel could be called, so the flag tells the
        // reader whether to call HPBorderData.CREATOR or pass null.
        if (borderData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            borderData.writeToParcel(dest,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressTextContainer> = object : Parcelable.Creator<ProgressTextContainer> {
            override fun createFromParcel(source: Parcel): ProgressTextContainer = ProgressTextContainer( source
                .readSerializable() as TextData?, source
                .readSerializable() as ColorData?, if (source.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<ProgressTextContainer?> = arrayOfNulls(size)
        }
    }
}
