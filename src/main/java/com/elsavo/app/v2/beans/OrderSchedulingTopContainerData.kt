/*
 * Holds an image, two texts, a background color, an optional corner radius and a CTA, filled by
 * Gson from the SerializedName keys and carried as a Parcelable. createFromParcel reads back in
 * exactly the order writeToParcel writes: four Serializable values, the radius flag and value,
 * then the CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class OrderSchedulingTopContainerData(
    @SerializedName("Image")
    val image : ImageData? = null,
    @SerializedName("Title")
    val title : TextData? = null,
    @SerializedName("Subtitle")
    val subTitle : TextData? = null,
    @SerializedName("BgColor")
    val bgColor : ColorData? = null,
    @SerializedName("CornerRadius")
    val cornerRadius : Float? = null,
    @SerializedName("SuffixIcon")
    val suffixIcon : CTA? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderSchedulingTopContainerData> {
        override fun createFromParcel(parcel: Parcel): OrderSchedulingTopContainerData {
            return OrderSchedulingTopContainerData(
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ColorData?,
                if(parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readParcelable(OrderSchedulingTopContainerData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<OrderSchedulingTopContainerData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(image)
        dest.writeSerializable(title)
        dest.writeSerializable(subTitle)
        dest.writeSerializable(bgColor)
        // A null Float cannot go through writeFloat, so a 1 flag comes before the value and a 0
        // stands alone; for 12.5f the parcel holds 1 and then 12.5.
        if(cornerRadius  != null){
            dest.writeInt(1)
            dest.writeFloat(cornerRadius)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable stores the class name ahead of the contents and handles null itself, so
        // no flag is needed here; readParcelable uses this class's class loader to find CTA.
        dest.writeParcelable(suffixIcon, flags)
    }
}
