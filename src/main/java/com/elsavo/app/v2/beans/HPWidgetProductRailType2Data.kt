/*
 * Holds a second product-rail layout's settings (header, parent, child and overlay configs, two
 * text CTAs, spacing and impression data), which Gson fills, and flattens them into an Android
 * Parcel and back. The field order in the parcel constructor must match writeToParcel exactly.
 * Most nested objects follow a presence int: 0 for null, or 1 and then the object's own fields.
 * bgColor and secondaryTextCTA go through Java serialization instead. The overlay and both CTA
 * fields are vars, so the parcel records whatever they hold when writeToParcel runs.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetProductRailType2Data(
    @SerializedName("WidgetId")
        val widgetId: String? = null,
    @SerializedName("BgColor")
        val bgColor: ColorData? = null,
    @SerializedName("HeaderData")
        val headerData: HPWidgetProductRailHeaderData? = null,
    @SerializedName("ParentDataConfig")
        val parentDataConfig: HPWidgetProductRailParentConfigData? = null,
    @SerializedName("ChildDataConfig")
        val childDataConfig: HPWidgetProductRailChildConfigData? = null,
    @SerializedName("OverlayDataConfig")
        var overlayDataConfig: HPWidgetProductRailOverlayConfigData? = null,
    @SerializedName("PrimaryTextCta")
        var primaryTextCTA: HPWidgetProductRaiTextCtaData? = null,
    @SerializedName("SecondaryTextCta")
        var secondaryTextCTA: HPTextData? = null,
    @SerializedName("PaddingConfig")
        val paddingConfig: MarginsParams? = null,
    @SerializedName("MarginConfig")
        val marginConfig: MarginsParams? = null,
    @SerializedName("ImpressionTrackingData")
        val impressionTrackingData: ImpressionTrackingData? = null
): Parcelable {
    /**
     * Reads in write order: widget id, colour, header, parent, child, overlay, primary CTA,
     * secondary CTA, padding, margin, then impression data. A flag of 0 skips straight to the next
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else HPWidgetProductRailHeaderData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HPWidgetProductRailParentConfigData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HPWidgetProductRailChildConfigData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HPWidgetProductRailOverlayConfigData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HPWidgetProductRaiTextCtaData.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as HPTextData?,
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        // A null colour is serialized as null and comes back as null through the cast in the
        // parcel constructor.
        parcel.writeSerializable(bgColor)
        if(headerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerData.writeToParcel(parcel, flags)
        }
        if(parentDataConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parentDataConfig.writeToParcel(parcel, flags)
        }
        if(childDataConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            childDataConfig.writeToParcel(parcel, flags)
        }
        if(overlayDataConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A var can't be smart-cast after the null check, hence the !!; the same holds for
            // primaryTextCTA below.
            overlayDataConfig!!.writeToParcel(parcel, flags)
        }
        if(primaryTextCTA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryTextCTA!!.writeToParcel(parcel, flags)
        }
        // Unlike the primary CTA, the secondary CTA has no presence int and relies on
        // serialization to carry null.
        parcel.writeSerializable(secondaryTextCTA)
        if(paddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paddingConfig.writeToParcel(parcel, flags)
        }
        if(marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
        if(impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Impression data is written last, so the parcel constructor must read it last.
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed to Java as the static CREATOR field that Android needs to rebuild instances and
     * arrays; newArray returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetProductRailType2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProductRailType2Data {
            return HPWidgetProductRailType2Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetProductRailType2Data?> {
            return arrayOfNulls(size)
        }
    }
}
