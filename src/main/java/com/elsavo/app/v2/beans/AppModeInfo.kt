/*
 * Holds the display settings for an app mode, filled by Gson from the JSON keys named in each
 * SerializedName, and can be written into and rebuilt from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel are a matched pair that walk the twelve properties in one fixed order,
 * so any change on either side must be mirrored on the other.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Every property defaults to null, so any JSON key may be absent; the key CartSections fills
 * cartSegments.
 */
data class AppModeInfo(
        @SerializedName("HeaderBackgroundMedia")
        val headerBackgroundMedia: String? = null,

        @SerializedName("NudgeBannerData")
        val nudgeBannerData: HomeBannerData? = null,

        @SerializedName("AppModeSwitch")
        val appModeSwitch: AppModeSwitch? = null,

        @SerializedName("CartSections")
        val cartSegments: CartSegments? = null,

        @SerializedName("Tag")
        val tag: Tag? = null,

        @SerializedName("ViewFlipper")
        val viewFlipper: ViewFlipper? = null,

        @SerializedName("BgGradient")
        val bgGradient: GradientColorData? = null,

        @SerializedName("CornerRadius")
        val cornerRadius: Float? = null,

        @SerializedName("SearchContainer")
        val searchContainer: SearchContainer? = null,

        @SerializedName("CartContainer")
        val cartContainer: CartContainer? = null,

        @SerializedName("BackIconColor")
        val backIconColor: String? = null,

        @SerializedName("TitleColor")
        val titleColor: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerBackgroundMedia)
        // Nested objects use a flag: null writes only 0, while a present object writes 1 and then
        // its own data, which the reader passes to that type's creator.
        if (nudgeBannerData == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            nudgeBannerData.writeToParcel(dest, flags)
        }
        if (appModeSwitch == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            appModeSwitch.writeToParcel(dest, flags)
        }

        if (cartSegments == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            cartSegments.writeToParcel(dest, flags)
        }

        if (tag == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            tag.writeToParcel(dest, flags)
        }

        if (viewFlipper == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            viewFlipper.writeToParcel(dest, flags)
        }
        // writeSerializable records null itself, so bgGradient needs no flag; this requires
        // GradientColorData to be Serializable.
        dest.writeSerializable(bgGradient)

        // For cornerRadius = 12f this writes 1 then 12.0; for null only 0 is written, and the
        // reader skips readFloat.
        if (cornerRadius == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(cornerRadius)
        }

        if (searchContainer == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            searchContainer.writeToParcel(dest, flags)
        }

        if (cartContainer == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            cartContainer.writeToParcel(dest, flags)
        }

        // writeString handles null strings directly, so the two colour strings need no flag.
        dest.writeString(backIconColor)
        dest.writeString(titleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find the creator when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AppModeInfo> {
        override fun createFromParcel(parcel: Parcel): AppModeInfo {
            // Arguments are positional, so their order must match both the constructor and
            // writeToParcel; readInt treats 0 as null and any other value as present.
            return AppModeInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else HomeBannerData.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AppModeSwitch.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CartSegments.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ViewFlipper.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as GradientColorData?,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else SearchContainer.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CartContainer.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppModeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
