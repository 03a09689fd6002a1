/*
 * Describes a popup card's background color and optional border, which Gson reads from JSON, and
 * carries them as a Parcelable. writeToParcel and createFromParcel must keep the same order: the
 * color is written with writeSerializable and cast back on reading, then a presence flag, then the
 * border's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class PopupCardConfig(
    @SerializedName("BackgroundColor")
    val bgColor: ColorData? = null,

    @SerializedName("Border")
    val border: HPBorderData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(bgColor);


        // A 0 or 1 flag goes before the border so the reader knows whether border fields follow; a
        // null border writes only the 0.
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupCardConfig> {
        override fun createFromParcel(parcel: Parcel): PopupCardConfig {
            return PopupCardConfig(
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<PopupCardConfig?> {
            return arrayOfNulls(size)
        }
    }
}
