/*
 * Holds display data for a nudge, read from JSON by Gson and passed through Android Parcels.
 * writeToParcel emits the twelve fields in constructor order, and createFromParcel reads them back
 * positionally through the constructor, so adding, removing or reordering a field needs the same
 * change in both places. Strings use writeString, the CTAs use writeParcelable, Tag, RadiusParams
 * and ImageParams use a 0/1 flag plus their own writeToParcel, and the gradient uses
 * writeSerializable.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Gson fills title from either "Title" or "Text" and imageURL from either "ImageIcon" or
 * "ImagePath"; every other field maps to a single key.
 */
data class Nudge(

        @SerializedName(value = "Title", alternate = arrayOf("Text"))
        val title: String? = null,

        @SerializedName(value = "TitleV2")
        val titleV2: CTA? = null,


        @SerializedName(value = "Subtitle")
        val subTitle: String? = null,

        @SerializedName(value = "ImageIcon", alternate = arrayOf("ImagePath"))
        val imageURL: String? = null,

        @SerializedName("BgColor")
        val bgColor: String? = null,

        @SerializedName("NudgeTag")
        val nudgeTag: Tag? = null,

        @SerializedName("CTA")
        val cta: CTA? = null,

        @SerializedName("IsDismissable")
        val isDismissable: Boolean? = null,

        @SerializedName("GradientColor")
        val gradientColor: GradientColorData? = null,

        @SerializedName("RadiusParams")
        val radiusParams: RadiusParams? = null,

        @SerializedName("ImageParams")
        val imageParams: ImageParams? = null,

        @SerializedName("TextColor")
        val textColor: String? = null,

        ):Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                // writeParcelable records the concrete class along with the data, so a null CTA
                // needs no separate flag; the reader passes Nudge's class loader to rebuild it.
                parcel.writeParcelable(titleV2,flags)
                parcel.writeString(subTitle)
                parcel.writeString(imageURL)
                parcel.writeString(bgColor)
                if (nudgeTag == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        nudgeTag.writeToParcel(parcel, flags)
                }
                parcel.writeParcelable(cta, flags)
                if (isDismissable == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // isDismissable becomes a lone 0 for null, or 1 followed by 1 for true or
                        // 0 for false.
                        parcel.writeInt(if (isDismissable) 1 else 0)
                }
                // GradientColorData goes through Java serialization, and the reader casts
                // readSerializable's result back, accepting null.
                parcel.writeSerializable(gradientColor)
                if (radiusParams == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        radiusParams.writeToParcel(parcel, flags)
                }
                if (imageParams == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        imageParams.writeToParcel(parcel, flags)
                }
                parcel.writeString(textColor)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Nudge> {
                override fun createFromParcel(parcel: Parcel): Nudge {
                        // Kotlin evaluates these arguments left to right, so each read consumes
                        // the parcel in the order writeToParcel wrote it; for a Nudge with only
                        // title set, the stream after the title holds null CTAs and strings, flag
                        // 0 for the tag, flag 0 for dismissibility, a null serializable, flags 0
                        // and 0, and a final null string.
                        return Nudge(
                                parcel.readString(),
                                parcel.readParcelable<CTA>(Nudge::class.java.classLoader),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                                parcel.readParcelable<CTA>(Nudge::class.java.classLoader),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                parcel.readSerializable() as GradientColorData?,
                                if (parcel.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else ImageParams.CREATOR.createFromParcel(parcel),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<Nudge?> {
                        return arrayOfNulls(size)
                }
        }
}
