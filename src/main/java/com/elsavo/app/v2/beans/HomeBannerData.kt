/*
 * Holds one home banner card as Gson maps it from JSON keys, and lets it travel between Android
 * components as a Parcelable. Gson fills the constructor fields by their serialized names.
 * writeToParcel flattens them into a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that sequence. Nested header, body, footer, product,
 * percentage and tracking objects go through their own writeToParcel and CREATOR, while CTA values
 * go through writeParcelable and readParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * productV2 is the only var here, so it can be replaced after Gson or the Parcel constructor has
 * built the object.
 */
data class HomeBannerData(
    @SerializedName("Header")
    val header: HomeBannerHeader?,
    @SerializedName("Body")
    val body: HomeBannerBody?,
    @SerializedName("ImageRatio")
    val imageRatio: String?,
    @SerializedName("Footer")
    val footer: HomeBannerFooter?,
    @SerializedName("ProductV2")
    var productV2: ProductV2?,
    @SerializedName("CardBackgroundImage")
    val cardBackgroundImage: String?,
    @SerializedName("CardBorderColor")
    val cardBorderColor: String?,
    @SerializedName("CardBackgroundColor")
    val cardBgColor: String?,
    @SerializedName("Action")
    val cardAction: CTAAction?,
    @SerializedName("PrimaryCTA")
    private val primaryCTA: CTA?,
    @SerializedName("TransitionAfterSeconds")
    val transitionAfterSeconds: Int? = null,
    @SerializedName("DismissIcon")
    val dismissIcon: String? = null,
    @SerializedName("DismissIconAction")
    val dismissIconAction: CTAAction? = null,
    @SerializedName("DismissIconPercentage")
    val dismissIconPercentage: ViewPercentage? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
):Parcelable {

    /** The listing's and the generic banner's names for transitionAfterSeconds and cardAction. */
    val autoScrollInterval: Int? get() = transitionAfterSeconds
    val data: CTAAction? get() = cardAction

    // Nullable nested values are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        header = if (parcel.readInt() == 0) null else HomeBannerHeader.CREATOR.createFromParcel(parcel),
        body = if (parcel.readInt() == 0) null else HomeBannerBody.CREATOR.createFromParcel(parcel),
        imageRatio = parcel.readString(),
        footer = if (parcel.readInt() == 0) null else HomeBannerFooter.CREATOR.createFromParcel(parcel),
        productV2 = if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        cardBackgroundImage = parcel.readString(),
        cardBorderColor = parcel.readString(),
        cardBgColor = parcel.readString(),
        cardAction = parcel.readParcelable(HomeBannerData::class.java.classLoader),
        primaryCTA = parcel.readParcelable(HomeBannerData::class.java.classLoader),
        transitionAfterSeconds = if (parcel.readInt() == 0) null else parcel.readInt(),
        dismissIcon = parcel.readString(),
        dismissIconAction = parcel.readParcelable(HomeBannerData::class.java.classLoader),
        dismissIconPercentage = if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel),
        impressionTrackingData = if (parcel.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The order of writes here is the wire format. Each write must match the read at the same
     * position in the Parcel constructor, or every later field is read from the wrong bytes. For
     * example, a null header with a present body writes 0, then 1, then the body's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageRatio)
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
        // Copying the var into a local lets Kotlin smart-cast it to non-null for the writeToParcel
        // call, which it cannot do on a mutable property.
        val productV2 = this.productV2
        if (productV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productV2.writeToParcel(parcel, flags)
        }
        parcel.writeString(cardBackgroundImage)
        parcel.writeString(cardBorderColor)
        parcel.writeString(cardBgColor)
        // writeParcelable records a null value itself, so the CTA fields need no presence marker,
        // and readParcelable with this class's loader reads them back.
        parcel.writeParcelable(cardAction, flags)
        parcel.writeParcelable(primaryCTA, flags)
        // A present value takes two ints: 5 is written as 1 then 5, while null is a lone 0. So the
        // reader must read the second int only after seeing a nonzero marker.
        if (transitionAfterSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transitionAfterSeconds)
        }
        parcel.writeString(dismissIcon)
        parcel.writeParcelable(dismissIconAction, flags)
        if (dismissIconPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dismissIconPercentage.writeToParcel(parcel, flags)
        }
        // The constructor tests this marker with != 0 rather than == 0, which gives the same
        // result for the 0/1 values written here.
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which
     * Parcelable requires for rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<HomeBannerData> {
        override fun createFromParcel(parcel: Parcel): HomeBannerData {
            return HomeBannerData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for callers that unparcel
         * typed arrays.
         */
        override fun newArray(size: Int): Array<HomeBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
