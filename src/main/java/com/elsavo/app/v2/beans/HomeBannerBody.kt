/*
 * Describes one home banner: texts, media and background styling, up to three CTAs, progress and
 * CTA settings, all filled by Gson from the capitalised JSON keys. Nullable fields with no default
 * must still be passed explicitly when a banner is built in code. For parceling, writeToParcel
 * writes every field in declaration order and the Parcel constructor reads them back in that
 * order. Nested values use three encodings: flag-prefixed values for id, progress and ctaConfig,
 * self-describing writeParcelable for the CTAs, and plain strings or string lists elsewhere.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class HomeBannerBody(
    @SerializedName("Id") val id: Int?,
    @SerializedName("Title") val title: String?,
    @SerializedName("SubTitle") val subtitle: String?,
    @SerializedName("PrimaryText") val primaryText: String?,
    @SerializedName("SecondaryText") val secondaryText: String?,
    @SerializedName("MediaURL") val mediaUrl: String?,
    @SerializedName("BackgroundColor") val bgColor: String?,
    @SerializedName("BorderColor") val borderColor: String?,
    @SerializedName("BackgroundGradient") val backgroundGradient: List<String>?,
    @SerializedName("GradientOrientation") val gradientOrientation: String?,
    @SerializedName("PrimaryCTA") val primaryCTA: CTA?,
    @SerializedName("SecondaryCTA") val secondaryCTA: CTA?,
    @SerializedName("CTA") val cta: CTA?,
    @SerializedName("Progress") val progress: Progress?,
    @SerializedName("CTAConfig") val ctaConfig: CTAConfig?,
    @SerializedName("BackgroundImage") val backgroundUrl: String? = null,
) : Parcelable {

    /** The body's media and primary CTA, under the names the banner views read. */
    val imageUrl: String? get() = mediaUrl
    val primaryCta: CTA? get() = primaryCTA

    /**
     * Sixteen fields are read in the same order writeToParcel writes them. A new field must go at
     * the same position on both sides.
     */
    constructor(parcel: Parcel) : this(
        with(parcel) { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readParcelable(HomeBannerBody::class.java.classLoader),
        parcel.readParcelable(HomeBannerBody::class.java.classLoader),
        parcel.readParcelable(HomeBannerBody::class.java.classLoader),
        with(parcel) { if (readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel) },
        with(parcel) { if (readInt() == 0) null else CTAConfig.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
    )

    override fun toString(): String =
        "HomeBannerBody(id=$id, title=$title, subtitle=$subtitle, primaryText=$primaryText," +
                " secondaryText=$secondaryText, mediaUrl=$mediaUrl, bgColor=$bgColor," +
                " borderColor=$borderColor, backgroundGradient=$backgroundGradient," +
                " gradientOrientation=$gradientOrientation, primaryCTA=$primaryCTA," +
                " secondaryCTA=$secondaryCTA, cta=$cta, progress=$progress," +
                " ctaConfig=$ctaConfig, backgroundUrl=$backgroundUrl)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int has no null encoding, so a flag goes first: id 7 is written as 1 then 7,
        // while null is written as a single 0 and the constructor reads nothing more for it.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
        parcel.writeString(mediaUrl)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        // writeStringList encodes null differently from an empty list, so createStringArrayList
        // gives back null or an empty list as written.
        parcel.writeStringList(backgroundGradient)
        parcel.writeString(gradientOrientation)
        // Each CTA carries its class name or a null marker, so the constructor's readParcelable
        // needs a class loader but no extra flag.
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
        parcel.writeParcelable(cta, flags)
        // Progress and CTAConfig are written inline with no class name, so each needs the 0/1 flag
        // that the constructor checks before calling their creators.
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        if (ctaConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ctaConfig.writeToParcel(parcel, flags)
        }
        parcel.writeString(backgroundUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeBannerBody> {
        override fun createFromParcel(parcel: Parcel): HomeBannerBody = HomeBannerBody(parcel)

        override fun newArray(size: Int): Array<HomeBannerBody?> = arrayOfNulls(size)
    }
}
