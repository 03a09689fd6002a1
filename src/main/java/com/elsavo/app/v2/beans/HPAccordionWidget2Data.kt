/*
 * Describes one accordion widget, made of an id, title, separator, config, content and impression
 * tracking data, read from JSON by Gson and passed through Parcels. writeToParcel puts the string
 * and the two serialized fields first, then each nested Parcelable behind a presence int. The
 * parcel constructor reads the same sequence and rebuilds nested objects with their CREATORs.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

data class HPAccordionWidget2Data (
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("Title") val title: TextData? = null,
    @SerializedName("Separator") val separator: SnippetConfigSeparator? = null,
    @SerializedName("AccordionConfig") val accordionConfig: HPAccordionConfig? = null,
    @SerializedName("Content") val accordionContent: HPAccordionContentData? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
):Parcelable{
    /**
     * Field order here must match writeToParcel exactly. Nested objects are written inline with no
     * type tag, so only the presence ints separate them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as SnippetConfigSeparator?,
        if (parcel.readInt()==0) null else HPAccordionConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else HPAccordionContentData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetId)
        dest.writeSerializable(title)
        dest.writeSerializable(separator)
        // Example: config present, content null and tracking present give [1, config fields, 0, 1,
        // tracking fields] after the serialized fields.
        if(accordionConfig==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Writes straight into dest rather than through writeParcelable, so no class name is
            // stored and the reader must already know the type.
            accordionConfig?.writeToParcel(dest,flags)
        }
        if(accordionContent==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            accordionContent?.writeToParcel(dest,flags)
        }
        if(impressionTrackingData==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            impressionTrackingData?.writeToParcel(dest,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAccordionWidget2Data> {
        override fun createFromParcel(parcel: Parcel): HPAccordionWidget2Data {
            return HPAccordionWidget2Data(parcel)
        }

        override fun newArray(size: Int): Array<HPAccordionWidget2Data?> {
            return arrayOfNulls(size)
        }
    }
}
