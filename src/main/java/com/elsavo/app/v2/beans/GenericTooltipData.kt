/*
 * Describes a tooltip's content and look as Gson-mapped JSON that can also travel in a Parcel:
 * icons, title, subtitle, media, colours, corner radius, border, action, triangle placement,
 * margins, rating and an optional list. writeToParcel writes the fifteen fields in declaration
 * order, and createFromParcel reads them in that same order as positional constructor arguments.
 * Inserting, removing or reordering a field on one side only shifts every later read. Nullable
 * nested objects and primitives use a leading 0/1 flag, while strings, serializables and the
 * parcelable action encode null themselves.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconData
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class GenericTooltipData(
    @SerializedName("LeftIcon") val leftIcon: HPIconData? = null,
    @SerializedName("RightIcon") val rightIcon: HPIconData? = null,
    @SerializedName("Title") val title: TextData? = null,
    @SerializedName(value = "SubTitle", alternate = ["Subtitle"]) val subtitle: HPTextData? = null,
    @SerializedName("MediaData") val mediaData: ImageInfo? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("CornerRadius") val cornerRadius: Int? = null,
    @SerializedName("Border") val border: HPBorderData? = null,
    @SerializedName("BorderColor") val borderColor: ColorData? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("TriangleAlignment") val triangleAlignment: String? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
    @SerializedName("RatingConfig") val ratingConfig: HpRatingType1Data? = null,
    @SerializedName("HideTriangle") val hideTriangle: Boolean? = null,
    @SerializedName("ListData") val listData: GenericTooltipListData? = null
) :Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These four are written with Java serialization, so each read casts the result back to
        // its declared type.
        dest.writeSerializable(leftIcon)
        dest.writeSerializable(rightIcon)
        dest.writeSerializable(title)
        dest.writeSerializable(subtitle)
        // mediaData, border, marginConfig, ratingConfig and listData are each written inline after
        // a flag and with no class name, so each read calls that type's creator directly.
        if (mediaData == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            mediaData.writeToParcel(dest, flags)

        }

        dest.writeSerializable(bgColor)
        // A null radius writes just 0, and a radius of 8 writes 1 then 8.
        if (cornerRadius == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(cornerRadius)

        }


        if (border == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            border.writeToParcel(dest, flags)

        }

        dest.writeSerializable(borderColor)
        // writeParcelable records the class name and handles null itself, so no flag precedes it;
        // the matching read passes this class's loader to resolve it.
        dest.writeParcelable(action,flags)

        dest.writeString(triangleAlignment)

        if (marginConfig == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            marginConfig.writeToParcel(dest, flags)

        }

        if (ratingConfig == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            ratingConfig.writeToParcel(dest, flags)

        }

        if (hideTriangle == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // false writes 1, 0 and reads back as false, while null writes a lone 0, so the three
            // states stay distinct.
            dest.writeInt( if (hideTriangle) 1 else 0 )
        }

        if (listData == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            listData.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<GenericTooltipData> {
        override fun createFromParcel(parcel: Parcel): GenericTooltipData {
             // The arguments are positional, so this list must stay in step with both the
             // constructor order and the write order.
             return GenericTooltipData(
                 parcel.readSerializable() as HPIconData?,
                 parcel.readSerializable() as HPIconData?,
                 parcel.readSerializable() as TextData?,
                 parcel.readSerializable() as HPTextData?,
                 if (parcel.readInt() == 0) null else parcelableCreator<ImageInfo>().createFromParcel(parcel),
                 parcel.readSerializable() as ColorData?,
                 if (parcel.readInt() == 0) null else parcel.readInt(),
                 if (parcel.readInt() == 0) null else HPBorderData.createFromParcel(parcel),
                 parcel.readSerializable() as ColorData?,
                 parcel.readParcelable(GenericTooltipData::class.java.classLoader),
                 parcel.readString(),
                 if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                 if (parcel.readInt() == 0) null else HpRatingType1Data.CREATOR.createFromParcel(parcel),
                 if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                 if(parcel.readInt() == 0) null else GenericTooltipListData.createFromParcel(parcel)

             )
        }

        override fun newArray(size: Int): Array<GenericTooltipData?> = arrayOfNulls(size)
    }



}
