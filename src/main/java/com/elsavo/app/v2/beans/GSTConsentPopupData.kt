/*
 * Carries the text, images, two calls to action, auto-dismiss time and dismissibility of a GST
 * consent pop-up, read from JSON by Gson. The header image is accepted under either the
 * HeaderImage key or the Image key. The same data is written to a Parcel and rebuilt from it, with
 * both directions walking the fields in one fixed order. Adding or moving a field therefore means
 * changing writeToParcel and createFromParcel together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Only the two CTA fields and the last two fields have defaults, so Kotlin callers must still pass
 * the other six strings, even if only as null.
 */
data class GSTConsentPopupData(
    @SerializedName("Source")
    val source: String?,
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("SubHeading")
    val subHeading: String?,
    @SerializedName(value = "HeaderImage", alternate = ["Image"])
    val headerImage: String?,
    @SerializedName("HeaderBackgroundImage")
    val headerBackgroundImage: String?,
    @SerializedName("CTA")
    val CTA: CTA? = CTA(),
    @SerializedName("FooterText")
    val footerText: String?,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = CTA(),
    @SerializedName("AutoDismissTimeInMillis")
    val autoDismissTimeInMillis: Long? = null,
    @SerializedName("IsDismissible")
    val isDismissible: Boolean? = null,
) : Parcelable {
    /** The CTAs under the names that the pop-ups and their listeners read. */
    val cta: CTA? get() = CTA
    val secondaryCta: CTA? get() = secondaryCTA

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GSTConsentPopupData> =
            object : Parcelable.Creator<GSTConsentPopupData> {
                // Reads in exactly the order writeToParcel writes. The nullable Long and Boolean
                // are each preceded by a presence int, and the Boolean itself comes back from an
                // int where any non-zero value means true.
                override fun createFromParcel(parcel: Parcel) =
                    GSTConsentPopupData(
                        source = parcel.readString(),
                        heading = parcel.readString(),
                        subHeading = parcel.readString(),
                        headerImage = parcel.readString(),
                        headerBackgroundImage = parcel.readString(),
                        CTA = parcel.readParcelable(GSTConsentPopupData::class.java.classLoader),
                        footerText = parcel.readString(),
                        secondaryCTA = parcel.readParcelable(GSTConsentPopupData::class.java.classLoader),
                        autoDismissTimeInMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
                        isDismissible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<GSTConsentPopupData?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.run {
        writeString(source)
        writeString(heading)
        writeString(subHeading)
        writeString(headerImage)
        writeString(headerBackgroundImage)
        writeParcelable(CTA, flags)
        writeString(footerText)
        writeParcelable(secondaryCTA, flags)
        autoDismissTimeInMillis?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        // A set value takes two ints, so true gives 1,1 and false gives 1,0. Null gives a single
        // 0, which the reader takes as absent and then reads no value int.
        isDismissible?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }
}
