/*
 * Describes a banner parsed from JSON with Gson: texts, styled TextData headings, background image
 * and colour, CTAs, start percentages and a corner radius. Every property defaults to null. It is
 * passed between components as a Parcelable. createFromParcel passes its reads as positional
 * constructor arguments. The write order, the read order and the property order must all match,
 * because a mismatch shifts every later field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData

data class DynamicBannerData(
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubText")
    val subText: String? = null,
    @SerializedName("BannerAction")
    val bannerAction: CTAAction? = null,
    @SerializedName("BackgroundImage")
    val backgroundImageURL: String? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("DismissableCTA")
    val dismissableCTA: CTA? = null,
    @SerializedName("Image")
    val rightImageURL: String? = null,
    @SerializedName("ButtonCTA")
    val buttonCTA: CTA? = null,
    @SerializedName("HeadingV2")
    val headingV2: TextData? = null,
    @SerializedName("SubHeadingV2")
    val subHeadingV2: TextData? = null,
    @SerializedName("SubHeading2V2")
    val subHeading2V2: TextData? = null,
    @SerializedName("HeadingStartPercentage")
    val headingStartPercentage: Float? = null,
    @SerializedName("SubHeadingStartPercentage")
    val subHeadingStartPercentage: Float? = null,
    @SerializedName("SubHeading2StartPercentage")
    val subHeading2StartPercentage: Float? = null,
    @SerializedName("CornerRadius")
    val cornerRadius: Int? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subHeading)
        dest.writeString(heading)
        dest.writeString(subText)
        // writeParcelable records the class name along with the data, so readParcelable can
        // rebuild the CTAAction. A null value reads back as null.
        dest.writeParcelable(bannerAction, flags)
        dest.writeString(backgroundImageURL)
        dest.writeString(backgroundColor)
        dest.writeParcelable(dismissableCTA, flags)
        dest.writeString(rightImageURL)
        dest.writeParcelable(buttonCTA, flags)
        // TextData goes through Java serialization, so it must implement Serializable.
        // createFromParcel casts it back to TextData?.
        dest.writeSerializable(headingV2)
        dest.writeSerializable(subHeadingV2)
        dest.writeSerializable(subHeading2V2)
        // A Parcel has no null form for Float or Int, so each nullable number is written with a
        // 0/1 flag first. For example, 0.4f writes 1 and then 0.4, while null writes just 0.
        if (headingStartPercentage == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(headingStartPercentage)
        }
        if (subHeadingStartPercentage == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(subHeadingStartPercentage)
        }
        if (subHeading2StartPercentage == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(subHeading2StartPercentage)
        }
        if (cornerRadius == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(cornerRadius)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicBannerData> {
        override fun createFromParcel(parcel: Parcel): DynamicBannerData {
            return DynamicBannerData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DynamicBannerData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DynamicBannerData::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(DynamicBannerData::class.java.classLoader),
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<DynamicBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
