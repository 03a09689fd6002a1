/*
 * Describes a popup made of a background image, a call-to-action, a dismiss icon with its action,
 * a text flipper and a delivery time line, each except the image paired with a ViewPercentage, as
 * read from JSON by Gson. writeToParcel and CREATOR.createFromParcel mirror each other over the
 * ten properties in declaration order, so reordering either side corrupts every later field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class AppModePopupData(
        @SerializedName("BackgroundImage")
        val backgroundImage: String? = null,

        @SerializedName("CTA")
        val cta: CTA? = null,

        @SerializedName("CTAPercentage")
        val ctaPercentage: ViewPercentage? = null,

        @SerializedName("DismissIcon")
        val dismissIcon: String? = null,
        @SerializedName("DismissIconAction")
        val dismissIconAction: CTAAction? = null,
        @SerializedName("DismissIconPercentage")
        val dismissIconPercentage: ViewPercentage? = null,

        @SerializedName("TextFlipper")
        val textFlipper: TextFlipper? = null,

        @SerializedName("TextFlipperPercentage")
        val textFlipperPercentage: ViewPercentage? = null,

        @SerializedName("DeliveryTimeLine")
        val deliveryTimeLine: String? = null,

        @SerializedName("DeliveryTimePercentage")
        val deliveryTimePercentage: ViewPercentage? = null

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundImage)
        // writeParcelable stores the concrete class name before the data and handles null on its
        // own, so cta and dismissIconAction carry no extra flag.
        dest.writeParcelable(cta, flags)
        // The four ViewPercentage fields and textFlipper use an explicit 0/1 flag instead; a null
        // one writes only 0.
        if (ctaPercentage == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            ctaPercentage.writeToParcel(dest, flags)
        }
        dest.writeString(dismissIcon)
        dest.writeParcelable(dismissIconAction, flags)
        if (dismissIconPercentage == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dismissIconPercentage.writeToParcel(dest, flags)
        }
        if (textFlipper == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            textFlipper.writeToParcel(dest, flags)
        }
        if (textFlipperPercentage == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            textFlipperPercentage.writeToParcel(dest, flags)
        }
        dest.writeString(deliveryTimeLine)

        if (deliveryTimePercentage == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            deliveryTimePercentage.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppModePopupData> {
        override fun createFromParcel(parcel: Parcel): AppModePopupData {
            // Example: with only dismissIcon set, the parcel holds a null string, a null
            // parcelable, 0, the icon string, a null parcelable, 0, 0, 0, a null string and 0,
            // read back in exactly that order.
            return AppModePopupData(
                    parcel.readString(),
                    parcel.readParcelable(AppModePopupData::class.java.classLoader),
                    if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readParcelable(AppModePopupData::class.java.classLoader),
                    if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TextFlipper.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ViewPercentage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AppModePopupData?> {
            return arrayOfNulls(size)
        }
    }
}
