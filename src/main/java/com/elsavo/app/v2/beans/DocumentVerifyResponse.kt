/*
 * Models a document verification result read from JSON and parcels its five optional fields in
 * declaration order. The two nested beans and the Boolean each get an int presence flag before
 * their data. Both call-to-action fields go through writeParcelable, which records the class and
 * also accepts null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class DocumentVerifyResponse(
    @SerializedName("DocumentDetails")
    val documentDetails: DocumentDetails? = null,
    @SerializedName("VerificationStatus")
    val verificationStatus: VerificationStatus? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("IsPrimaryCTAEnabled")
    val isPrimaryCTAEnabled: Boolean? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (documentDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested bean is written inline with no class name, so the reader must call
            // DocumentDetails.CREATOR directly and cannot use readParcelable.
            documentDetails.writeToParcel(dest, flags)
        }
        if (verificationStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            verificationStatus.writeToParcel(dest, flags)
        }
        dest.writeParcelable(action, flags)
        if (isPrimaryCTAEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean takes up to two ints: null is 0, true is 1 then 1, and false is 1 then
            // 0.
            dest.writeInt(if (isPrimaryCTAEnabled) 1 else 0)
        }
        dest.writeParcelable(primaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentVerifyResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentVerifyResponse {
            // Each argument consumes the parcel in the order writeToParcel filled it. Kotlin
            // evaluates arguments left to right, so reordering them would misread every later
            // field.
            return DocumentVerifyResponse(
                 (if (parcel.readInt() == 0) null else DocumentDetails.CREATOR.createFromParcel(parcel) ),
                (if (parcel.readInt() == 0) null else VerificationStatus.CREATOR.createFromParcel(parcel) ) ,
                parcel.readParcelable(DocumentVerifyResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(DocumentVerifyResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DocumentVerifyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
