/*
 * Holds a border, background color, icon and action, filled by Gson from JSON and passed through
 * Parcels. The border uses a 0/1 presence flag followed by its flattened body. The color goes
 * through Java serialization. The icon and action carry their class names through writeParcelable.
 * The Parcel constructor must read these four fields in the same order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconFont
import com.zomato.ui.atomiclib.data.ColorData

data class TextImageType3RightContainer(
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("Icon")
    val icon: HPIconFont? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
): Parcelable {
    /**
     * Reads the border flag first. A flag of 0 gives null, and any other value makes
     * HPBorderData.CREATOR read the body that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else HPBorderData.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readParcelable(TextImageType3RightContainer::class.java.classLoader),
        parcel.readParcelable(TextImageType3RightContainer::class.java.classLoader)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps a null border readable, since the flattened body carries no marker of its
        // own.
        if (borderData == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        // The icon must be written before the action, because the constructor fills its third and
        // fourth arguments in that order.
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<TextImageType3RightContainer> {
        override fun createFromParcel(parcel: Parcel): TextImageType3RightContainer {
            return TextImageType3RightContainer(parcel)
        }

        override fun newArray(size: Int): Array<TextImageType3RightContainer?> {
            return arrayOfNulls(size)
        }
    }
}
