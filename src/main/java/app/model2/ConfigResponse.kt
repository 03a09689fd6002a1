/*
 * Holds app configuration that Gson maps from the JSON keys named in the SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the eleven values in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in exactly that order. The two must change together,
 * or every later field is read from the wrong bytes. The eight nested objects carry an int
 * presence flag, while the three strings rely on writeString and readString, which carry null
 * themselves.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("Rating") val rating: Rating?,
    @SerializedName("SiteWideMessage") val siteWideMessage: SiteWideMessage?,
    @SerializedName("ContactUs") val contactUs: ContactUs?,
    @SerializedName("SearchPlaceHolder") val searchPlaceHolder: String?,
    @SerializedName("CartSummaryShowText") val cartSummaryShowText: String?,
    @SerializedName("CartSummaryHideText") val cartSummaryHideText: String?,
    @SerializedName("ReportIssueMeta") val reportIssueMeta: ReportIssueMeta?,
    @SerializedName("InAppUpdate") val inAppUpdate: InAppUpdate?,
    @SerializedName("ProfileMeta") val profileMeta: ProfileMeta?,
    @SerializedName("PaymentsMeta") val paymentMeta: PaymentMeta?,
    @SerializedName("PrintHardInvoice") val printHardInvoice: PrintHardInvoice?,
) : Parcelable {
    // Each nested object is preceded by a flag: 1 = present, 0 = null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Rating.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) SiteWideMessage.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ContactUs.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ReportIssueMeta.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) InAppUpdate.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ProfileMeta.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PaymentMeta.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) PrintHardInvoice.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Mirrors the Parcel constructor step by step. For example, if rating is null and
     * siteWideMessage is present, the parcel starts with 0, then 1, then siteWideMessage's own
     * data, and the reader takes the same branches.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rating != null) {
            parcel.writeInt(1)
            // Nested objects are written with flags 0 whatever flags this call received, so the
            // same options are never passed down.
            rating.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (siteWideMessage != null) {
            parcel.writeInt(1)
            siteWideMessage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (contactUs != null) {
            parcel.writeInt(1)
            contactUs.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // No presence flag here: writeString records null itself, and the constructor's plain
        // readString calls match this.
        parcel.writeString(searchPlaceHolder)
        parcel.writeString(cartSummaryShowText)
        parcel.writeString(cartSummaryHideText)
        if (reportIssueMeta != null) {
            parcel.writeInt(1)
            reportIssueMeta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (inAppUpdate != null) {
            parcel.writeInt(1)
            inAppUpdate.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (profileMeta != null) {
            parcel.writeInt(1)
            profileMeta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (paymentMeta != null) {
            parcel.writeInt(1)
            paymentMeta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (printHardInvoice != null) {
            parcel.writeInt(1)
            printHardInvoice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that the
     * Android Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConfigResponse> {
        override fun createFromParcel(parcel: Parcel): ConfigResponse {
            return ConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConfigResponse?> {
            // Returns an array of nulls; the platform fills the slots itself.
            return arrayOfNulls(size)
        }
    }
}
