/*
 * Holds a status pop-up's four texts and parcels them as four strings in declaration order: image,
 * description, sub-text, dismiss text. The secondary constructor and writeToParcel must keep that
 * same order, since a Parcel has no field names and a mismatch would quietly swap the texts.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The information pop-up that an INFORMATION_POPUP action carries (image, text, sub-text and the
 * dismiss button's text); the screens show it as a success pop-up.
 */
data class CreditPaymentStatusPopup(
    @SerializedName("ImageStr")
    val imageStr: String? = null,

    @SerializedName("DescriptionText")
    val descriptionText: String? = null,

    @SerializedName("DescriptionSubText")
    val descriptionSubText: String? = null,

    @SerializedName("DismissCta")
    val dismissCta: String? = null
) : Parcelable {

    /**
     * Reads back the four strings in the order writeToParcel wrote them; a null string written
     * there reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageStr)
        parcel.writeString(descriptionText)
        parcel.writeString(descriptionSubText)
        parcel.writeString(dismissCta)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditPaymentStatusPopup> {
        /**
         * Delegates to the parcel constructor so that reading has only one place to keep in step
         * with writing.
         */
        override fun createFromParcel(parcel: Parcel): CreditPaymentStatusPopup = CreditPaymentStatusPopup(parcel)

        override fun newArray(size: Int): Array<CreditPaymentStatusPopup?> = arrayOfNulls(size)
    }
}
