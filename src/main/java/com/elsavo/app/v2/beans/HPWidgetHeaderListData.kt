/*
 * Holds a home-page widget header as Gson maps it from JSON, and copies it through an Android
 * Parcel. writeToParcel and the Parcel constructor are a pair that must keep the same field order.
 * Strings and the action go in directly, and the UI data objects go in with writeSerializable.
 * Each nullable nested object, Boolean or list is preceded by an int flag of 1 or 0, which tells
 * the reader whether a value follows. CREATOR hands the constructor to the platform.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

data class   HPWidgetHeaderListData(
    @SerializedName("WidgetId")
    val widgetId     : String?                       = null,
    @SerializedName("Action")
    val action       : CTAAction?                    = null,
    @SerializedName("Container")
    val container    : HPWidgetHeaderContainer?      = null,
    @SerializedName("TopContainerBgColor")
    val topContainerBgColor : ColorData?              = null,
    @SerializedName("HeaderText")
    var headerText    : TextData?            = null,
    @SerializedName("SubHeaderText")
    var subHeaderText : TextData?            = null,
    @SerializedName("Image")
    val image        : ImageData?                    = null,
    @SerializedName("IsCollapsed")
    var isCollapsed  : Boolean?                      = null,
    @SerializedName("Separator")
    val separator    : SnippetConfigSeparator?       = null,
    @SerializedName("SuffixIcon")
    val suffixIcon   : HPWidgetHeaderSuffixIconData? = null,
    @SerializedName("WidgetList")
    val sections        : List<WidgetSection>? = null,
    @SerializedName("IsDisabled")
    var isDisabled      : Boolean?                       = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A flag of 0 yields null and
     * skips the payload, so adding or moving a field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(HPWidgetHeaderListData::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else HPWidgetHeaderContainer.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as ColorData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as ImageData?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as SnippetConfigSeparator?,
        parcel.readInt().let { if (it == 0) null else HPWidgetHeaderSuffixIconData(parcel) },
        if (parcel.readInt() == 0) null else mutableListOf<WidgetSection>().apply {
            // The size written after the presence flag sets how many sections are read. An empty
            // list comes back as an empty list, not null, because its flag was 1.
            repeat(parcel.readInt()) {
                add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeParcelable(action, flags)
        container?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeSerializable(topContainerBgColor)
        parcel.writeSerializable(headerText)
        parcel.writeSerializable(subHeaderText)
        parcel.writeSerializable(image)
        // A nullable Boolean takes two ints when set and one when null: false writes 1 then 0,
        // true writes 1 then 1, and null writes only 0.
        isCollapsed?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeSerializable(separator)
        suffixIcon?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // Writes flag 1, then the size, then each section in turn; two sections give 1, 2, then
        // both payloads.
        sections?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)

        isDisabled?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)

        impressionTrackingData?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetHeaderListData> {
        override fun createFromParcel(parcel: Parcel) = HPWidgetHeaderListData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<HPWidgetHeaderListData>(size)
    }
}
