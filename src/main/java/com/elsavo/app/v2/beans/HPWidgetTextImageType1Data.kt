/*
 * Holds one widget item made of an id, a string metadata map, text, image, border, background
 * colour, selected and enabled states, an error toast and tracking data. It is read from JSON
 * through @SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel writes a fixed sequence of values, and Creator.createFromParcel reads them back in
 * exactly that order. Nullable numbers, booleans, the map and the flagged nested objects each
 * start with an int of 0 for null or 1 for present. equals and hashCode compare every property,
 * including the mutable enabled, errorToast and trackingParams.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class HPWidgetTextImageType1Data(

    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Metadata")
    val metadata: HashMap<String, String>? = null,
    @SerializedName("Text")
    val text: TextData? = null,
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("Selected")
    val selected: Boolean? = null,
    @SerializedName("Enabled")
    var enabled: Boolean? = null,
    @SerializedName("ErrorToast")
    var errorToast: HPToastPOJO? = null,
    @SerializedName("TrackingParams")
    var trackingParams: GenericVideoTrackingParams? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null

) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPWidgetTextImageType1Data) return false

        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (text != other.text) return false
        if (image != other.image) return false
        if (borderData != other.borderData) return false
        if (backgroundColor != other.backgroundColor) return false
        if (selected != other.selected) return false
        // enabled, errorToast and trackingParams are vars, so changing any of them after
        // construction changes both equality and hashCode.
        if (enabled != other.enabled) return false
        if (errorToast != other.errorToast) return false
        if (trackingParams != other.trackingParams) return false
        if (impressionTrackingData != other.impressionTrackingData) return false

        return true
    }

    override fun hashCode(): Int {
        // Int's hash is its own value, so id is used directly. For example, id 7 with everything
        // else null gives 7 multiplied by 31 ten times, with Int overflow wrapping.
        var result = id ?: 0
        // HashMap hashes by its entries, so maps with the same entries give the same value
        // whatever order they were inserted in.
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (borderData?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode()?:0)
        result = 31 * result + (enabled?.hashCode()?:0)
        result = 31 * result + (errorToast?.hashCode()?:0)
        result = 31 * result + (trackingParams?.hashCode()?:0)
        result = 31 * result + (impressionTrackingData?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "HPWidgetTextImageType1Data(id=$id, metadata=$metadata, text=$text, image=$image, borderData=$borderData, backgroundColor=$backgroundColor, selected=$selected, enabled=$enabled, errorToast=$errorToast, trackingParams=$trackingParams, impressionTrackingData=$impressionTrackingData)"
    }


    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HPWidgetTextImageType1Data> {
        /**
         * Two ints are read for each Boolean, the flag and then the value, so a null selected or
         * enabled stays null instead of becoming false.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType1Data {
            return HPWidgetTextImageType1Data(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The count written by writeToParcel tells how many key-value string pairs
                    // follow. A count of 0 gives an empty map, which is distinct from the null
                    // case signalled by the leading 0 flag.
                    val size = parcel.readInt()
                    val map = HashMap<String?, String?>(size)
                    for (i in 0..<size) {
                        map.put(parcel.readString(), parcel.readString())
                    }
                    // readString returns String?, so the map is built with nullable types and then
                    // cast. The cast does not check the entries it contains.
                    @Suppress("UNCHECKED_CAST")
                    map as HashMap<String, String>
                },
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ImageData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                if(parcel.readInt()==0) null else parcel.readInt()!=0,
                if(parcel.readInt()==0) null else parcel.readInt()!=0,
                parcel.readParcelable(HPWidgetTextImageType1Data::class.java.classLoader),
                if (parcel.readInt()==0)null else GenericVideoTrackingParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0)null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType1Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The framework finds this static CREATOR by name when unparcelling the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetTextImageType1Data> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a flag followed by the value. For example, id 5 writes 1
        // and then 5, while null writes only 0.
        this.id.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        this.metadata.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The entry count comes first, then each key and value in turn. For example, {"k"
                // to "v"} writes 1, 1, "k", "v". Entries follow HashMap iteration order, which the
                // reader does not depend on because it rebuilds a map.
                dest.writeInt(it.size)
                for (i in it) {
                    dest.writeString(i.key)
                    dest.writeString(i.value)
                }
            }
        }
        dest.writeSerializable(this.text)
        dest.writeSerializable(this.image)
        this.borderData.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeSerializable(this.backgroundColor)
        // The Boolean is stored as a presence flag and then 1 for true or 0 for false, keeping the
        // three states null, true and false.
        this.selected.let{
            if(it==null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if(it)1 else 0)
            }
        }
        this.enabled.let{
            if(it==null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if(it)1 else 0)
            }
        }
        // writeParcelable records the class itself, so errorToast needs no flag. The reader passes
        // this class's class loader to readParcelable to rebuild it.
        dest.writeParcelable(this.errorToast,flags)
        // trackingParams and impressionTrackingData use the same 0/1 flag before their own fields.
        // These are the last two values read in createFromParcel.
        this.trackingParams.let {
            if (it==null)dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }

        this.impressionTrackingData.let {
            if (it==null)dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }

    }
}
