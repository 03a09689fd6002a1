/*
 * Describes one rail as Gson maps it from JSON through the SerializedName keys, and flattens it
 * into an Android Parcel. writeToParcel writes the constructor fields in declaration order, and
 * CREATOR reads them back in that same order to rebuild the object through the primary
 * constructor. Each nullable nested object is preceded by an int flag of 1 or 0, and the product
 * list also carries its size, so both methods must change together whenever a field is added,
 * removed or reordered.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.HPTextData

/**
 * Only constructor properties count in the data-class equals, hashCode, toString and copy.
 * seeAllText is declared in the body, so two instances that differ only in it compare equal, and
 * copy() resets it to null.
 */
data class RailMeta(
    @SerializedName("RailType")
    val railType: String? = null,

    @SerializedName("IconPath")
    val iconPath: String? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("Tag")
    val tag: HPTextData? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("SeeAllCTA")
    val seeAllCTA: CTA? = null,

    @SerializedName("Endpoint")
    val endPoint: String? = null,

    @SerializedName("Source")
    val source: String? = null,

    @SerializedName("ReferenceId")
    val referenceId: String? = null,

    @SerializedName("ReferenceType")
    val referenceType: String? = null,

    @SerializedName("DynamicBannerData")
    val dynamicBannerData: DynamicBannerData? = null,

    @SerializedName("HomeBannerData")
    val homeBannerData: HomeBannerResponse? = null,

    @SerializedName("BannerData")
    val exigencyBanner: Banner? = null,

    @SerializedName("MultilineSupport")
    val multilineSupport: MultilineSupport? = null,

    @SerializedName("Products")
    val products: List<ProductV2>? = null,

    @SerializedName("LayoutConfig")
    val layoutConfig: LayoutConfig? = null,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /** The text of the rail's see-all link; not carried by the parcel. */
    @SerializedName("SeeAllText")
    var seeAllText: String? = null

    override fun describeContents(): Int = 0

    /**
     * A Parcel holds no field names, so every change to this write sequence must be mirrored in
     * createFromParcel. A read that does not match shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(railType)
        writeString(iconPath)
        writeString(heading)
        // The tag uses Java serialization rather than Parcelable, so HPTextData must be
        // Serializable and is read back with readSerializable and a cast.
        writeSerializable(tag)
        writeString(description)
        writeParcelable(seeAllCTA, flags)
        writeString(endPoint)
        writeString(source)
        writeString(referenceId)
        writeString(referenceType)
        // A null banner writes only 0. Otherwise 1 is written, followed by the banner's own fields
        // inline with no class name, so the reader must know the concrete type.
        dynamicBannerData?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
        homeBannerData?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
        exigencyBanner?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
        multilineSupport?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run { writeInt(0) }
        // Products are framed as flag, count, items. Two products write 1, 2 and then both bodies;
        // null writes just 0; an empty list writes 1, 0 and reads back as an empty list rather
        // than null.
        products?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                item -> item.writeToParcel(dest, flags)
            }
        } ?: run { writeInt(0) }
        layoutConfig?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run { writeInt(0) }
        impressionTrackingData?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run { writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<RailMeta> {
        override fun createFromParcel(parcel: Parcel): RailMeta = with(parcel) {
            val railType = readString()
            val iconPath = readString()
            val heading = readString()
            val tag = readSerializable() as HPTextData?
            val description = readString()
            // The CTA is read with this class's loader so the parcel can resolve the class name
            // that writeParcelable stored.
            val ctaModel = readParcelable<CTA>(RailMeta::class.java.classLoader)
            val endPoint = readString()
            val source = readString()
            val referenceId = readString()
            val referenceType = readString()
            val dynamicBannerData = if (readInt() == 0) {
                null
            } else {
                DynamicBannerData.CREATOR.createFromParcel(parcel)
            }
            val homeBannerData = if (readInt() == 0) {
                null
            } else {
                HomeBannerResponse.CREATOR.createFromParcel(parcel)
            }
            val exigencyBanner = if (readInt() == 0) {
                null
            } else {
                Banner.CREATOR.createFromParcel(parcel)
            }
            val multilineSupport = if (readInt() == 0) null else MultilineSupport.CREATOR.createFromParcel(parcel)
            val products = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                List(size) {
                    ProductV2.CREATOR.createFromParcel(parcel)
                }
            }
            val layoutConfig = if (readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel)
            val impressionTrackingData = if (readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
            // Arguments are passed by position in the constructor's order, and seeAllText stays at
            // its null default because it was never written.
            RailMeta(railType, iconPath, heading, tag, description, ctaModel, endPoint, source, referenceId, referenceType, dynamicBannerData, homeBannerData, exigencyBanner, multilineSupport, products, layoutConfig, impressionTrackingData)
        }

        override fun newArray(size: Int): Array<RailMeta?> {
            return arrayOfNulls(size)
        }
    }

}
