/*
 * Gson decodes a banner from JSON into this Parcelable value: heading texts, image and colour
 * strings, one banner action and two CTAs.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No parameter has a default, so Kotlin callers must pass every argument; note that "Image" maps
 * to rightImageURL.
 */
@Parcelize
data class DynamicBannerData(
        @SerializedName("SubHeading")
        val subHeading: String?,
        @SerializedName("Heading")
        val heading: String?,
        @SerializedName("SubText")
        val subText: String?,
        @SerializedName("BannerAction")
        val bannerAction: CTAAction?,
        @SerializedName("BackgroundImage")
        val backgroundImageURL: String?,
        @SerializedName("BackgroundColor")
        val backgroundColor: String?,
        @SerializedName("DismissableCTA")
        val dismissableCTA: CTA?,
        @SerializedName("Image")
        val rightImageURL: String?,
        @SerializedName("ButtonCTA")
        val buttonCTA: CTA?
): Parcelable
