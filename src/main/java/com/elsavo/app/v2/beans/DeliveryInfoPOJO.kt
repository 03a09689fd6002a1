/*
 * Describes a delivery info block (title, subtitle, icon, background colour, corner radius, tag
 * and an optional top nudge) that Gson fills and a Parcel carries. The four display objects travel
 * through Java serialization and are cast back on reading. The radius and nudge go through a
 * presence marker and their own CREATOR, and the tag through writeParcelable. The reader must take
 * the values in exactly the order they were written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model2.Tag as TagV2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class DeliveryInfoPOJO(
    @SerializedName("Title") val title: TextData? = null,
    @SerializedName("SubTitle") val subtitle: TextData? = null,
    @SerializedName("Icon") val image: ImageData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("RadiusParams")val radiusParams: RadiusParams?=null,
    @SerializedName("Tag")val tag: TagV2?=null,
    @SerializedName("TopNudge")var topNudge: TopNudge?=null
)
    :Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(image)
        parcel.writeSerializable(bgColor)
        // A leading 0/1 marks whether the nested object is present
        if (radiusParams == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(tag, flags)
        // topNudge is a var, so Kotlin cannot smart-cast the property after a null check; the
        // local copy makes the non-null call below compile.
        val topNudge = this.topNudge
        if (topNudge == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            topNudge.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoPOJO> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoPOJO {
            // readSerializable gives null back for a null written value, so the nullable casts let
            // absent fields return as null.
            return DeliveryInfoPOJO(
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(DeliveryInfoPOJO::class.java.classLoader),
                if (parcel.readInt() != 0) TopNudge.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<DeliveryInfoPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
