/*
 * Holds the data for one text-and-image widget, filled from JSON through the @SerializedName keys
 * and passed between Android components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and Creator.createFromParcel must handle the same values in the same order. Nested
 * MarginsParams and ImpressionTrackingData values are each preceded by an int flag: 0 means null
 * and 1 means the object's own data follows. equals, hashCode and toString cover all ten
 * properties, so two instances with equal contents behave as the same value.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Every property is nullable with a null default except cornerRadius, which defaults to 0f and is
 * the only mutable one, so a no-argument instance is valid and still round-trips through a Parcel.
 */
class HPWidgetTextImageType12Data(

    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("Title")
    val title: HPTextData? = null,
    @SerializedName("Subtitle")
    val subtitle: HPTextData? = null,
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("Gradient")
    val gradient: GradientColorData? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    var cornerRadius: Float = 0f

) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPWidgetTextImageType12Data) return false

        if (widgetId != other.widgetId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        if (gradient != other.gradient) return false
        if (paddingConfig != other.paddingConfig) return false
        if (marginConfig != other.marginConfig) return false
        if (action != other.action) return false
        if (impressionTrackingData != other.impressionTrackingData) return false
        // Float.compareTo treats two NaN values as equal and 0f and -0f as different, which agrees
        // with how Float.hashCode hashes them below.
        if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next hash, with 0 for null. An instance whose
     * properties are all null and whose cornerRadius is 0f therefore hashes to 0. Because
     * cornerRadius is a var, changing it after the instance is stored in a hash-based collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = widgetId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + (paddingConfig?.hashCode() ?: 0)
        result = 31 * result + (marginConfig?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (impressionTrackingData?.hashCode() ?: 0)
        result = 31 * result + cornerRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "HPWidgetTextImageType12Data(widgetId=$widgetId, title=$title, subtitle=$subtitle, image=$image, gradient=$gradient, paddingConfig=$paddingConfig, marginConfig=$marginConfig, action=$action, impressionTrackingData=$impressionTrackingData, cornerRadius=$cornerRadius)"
    }
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HPWidgetTextImageType12Data> {
        /**
         * For each flagged MarginsParams and ImpressionTrackingData, the int flag is read first,
         * and a 0 yields null without reading any further bytes for that value.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType12Data {
            return HPWidgetTextImageType12Data(
                parcel.readString(),
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as HPTextData?,
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as GradientColorData?,
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(HPWidgetTextImageType12Data::class.java.classLoader),
                if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType12Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetTextImageType12Data> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.widgetId)
        dest.writeSerializable(this.title)
        dest.writeSerializable(this.subtitle)
        dest.writeSerializable(this.image)
        dest.writeSerializable(this.gradient)
        // The reader checks this flag to decide whether MarginsParams data follows. Writing the
        // object without the flag would shift every later read.
        this.paddingConfig.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        this.marginConfig.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // writeParcelable records the object's class itself, so action needs no separate null
        // flag. The reader restores it with readParcelable and this class's class loader.
        dest.writeParcelable(this.action, flags)
        this.impressionTrackingData.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // cornerRadius is always present and is written last, so readFloat is the final read in
        // createFromParcel.
        dest.writeFloat(this.cornerRadius)
    }
}
