/*
 * Maps server JSON keys, through Gson's SerializedName, to one image block: an image, an overlay
 * image, a Lottie animation, an alignment, margins, an action, a corner radius and radius params,
 * an icon, an id and impression tracking data. It also carries that block across a Parcel by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order and with the
 * same encoding. If a field is added or moved on one side only, every later read is misaligned.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData

data class HpImageData(
    @SerializedName("Image")
    val image: ImageData?= null,
    @SerializedName("OverlayImage")
    val overlayImage: ImageData?= null,
    @SerializedName("Lottie")
    val lottie: AnimationData?= null,
    @SerializedName("Alignment")
    val alignment: String?= null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams?= null,
    @SerializedName("Action")
    val action: CTAAction?= null,
    @SerializedName("Radius")
    val radius: Float?= null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams?= null,
    @SerializedName("IconData")
    val iconData: IconData?= null,
    @SerializedName("Id")
    val id: Int?= null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData?= null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HpImageData> = Creator()
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Consuming one int too many
     * or too few shifts every field that follows.
     */
    class Creator : Parcelable.Creator<HpImageData> {
        // Nullable parcelables are preceded by a 0/1 presence flag
        override fun createFromParcel(source: Parcel): HpImageData = HpImageData(
            source.readSerializable() as ImageData?,
            source.readSerializable() as ImageData?,
            source.readSerializable() as AnimationData?,
            source.readString(),
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source),
            source.readParcelable<CTAAction>(HpImageData::class.java.classLoader),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else RadiusParams.CREATOR.createFromParcel(source),
            source.readSerializable() as IconData?,
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<HpImageData?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that no file descriptors are among the written contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ImageData, AnimationData and IconData go through Java serialization, which records null
        // on its own, so they take no presence flag.
        dest.writeSerializable(image)
        dest.writeSerializable(overlayImage)
        dest.writeSerializable(lottie)
        // writeString records null itself, so alignment needs no flag either.
        dest.writeString(alignment)
        if (marginConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            marginConfig.writeToParcel(dest, flags)
        }
        // writeParcelable writes a marker for a null action, and readParcelable, given this
        // class's class loader, turns that marker back into null.
        dest.writeParcelable(action, flags)
        // Example: a radius of 8f writes int 1 and then float 8.0. A null radius writes only int
        // 0, and the reader then skips readFloat.
        if (radius == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(radius)
        }
        if (radiusParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            radiusParams.writeToParcel(dest, flags)
        }
        dest.writeSerializable(iconData)
        // The flag keeps an id of 0, written as 1 then 0, distinct from a missing id, written as 0
        // alone.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (impressionTrackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }
    }
}
