/*
 * Holds billing text, an image and optional tags and CTA read by Gson, and parcels them field by
 * field. writeToParcel and the Parcel constructor follow one fixed order: heading, subHeading,
 * warning, text, image, billingInfoCap, cta, thirdPartyCredit. Moving a step on only one side
 * makes every later field read wrongly.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class BillingInfo(
    @field:SerializedName("Heading")
    val heading: String? = null,
    @field:SerializedName("SubHeading")
    val subHeading: String? = null,
    @field:SerializedName("Warning")
    val warning: Tag? = null,

    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("Image")
    val image: String? = null,

    @SerializedName("Cap")
    val billingInfoCap: Tag? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,

    @field:SerializedName("ThirdPartyCredit")
    val thirdPartyCredit: String? = null

) : Parcelable {
    /**
     * Strings need no flag because readString returns null where writeString wrote null. The two
     * Tag fields carry an explicit 0/1 flag, and cta relies on readParcelable with this class's
     * loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(BillingInfo::class.java.classLoader),
        parcel.readString()
    ) {
    }

    /**
     * Each Tag is written as a 1 followed by its body, or as a lone 0 when null, which matches the
     * constructor's checks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        if (warning == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            warning.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
        parcel.writeString(image)
        if (billingInfoCap == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            billingInfoCap.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(cta, flags)
        parcel.writeString(thirdPartyCredit)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingInfo> {
        override fun createFromParcel(parcel: Parcel): BillingInfo {
            return BillingInfo(parcel)
        }

        override fun newArray(size: Int): Array<BillingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
