/*
 * Holds toolbar display data that Gson fills from the SerializedName JSON keys and that Android
 * passes between components as a Parcelable. Every field defaults to null, so a missing key leaves
 * that field empty. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order: three Serializable values, then a presence int before each of the two nested Parcelable
 * objects.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

data class OrderSchedulingToolbarData(
    @SerializedName("PrefixIcon")
    val prefixIcon : IconData? = null,
    @SerializedName("Title")
    val title : TextData? = null,
    @SerializedName("BgColor")
    val bgColor : ColorData? = null,
    @SerializedName("RadiusParams")
    val radiusParams : RadiusParams? = null,
    @SerializedName("TopContainer")
    val topContainer : OrderSchedulingTopContainerData? = null,
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Android
     * runtime looks up to rebuild it.
     */
    companion object CREATOR : Parcelable.Creator<OrderSchedulingToolbarData> {
        override fun createFromParcel(parcel: Parcel): OrderSchedulingToolbarData {
            return OrderSchedulingToolbarData(
                parcel.readSerializable() as IconData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ColorData?,
                if(parcel.readInt() == 0){
                    null
                }else {
                    // Only reached after a flag of 1, when writeToParcel wrote the nested fields
                    // right after that flag.
                    RadiusParams.CREATOR.createFromParcel(parcel)
                },
                if(parcel.readInt() == 0) null else OrderSchedulingTopContainerData.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<OrderSchedulingToolbarData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(prefixIcon)
        dest.writeSerializable(title)
        dest.writeSerializable(bgColor)
        // Without this 0/1 flag, a reader could not tell whether nested fields follow, and every
        // later read would shift.
        if(radiusParams != null){
            dest.writeInt(1)
            radiusParams.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if(topContainer != null){
            dest.writeInt(1)
            topContainer.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

}
