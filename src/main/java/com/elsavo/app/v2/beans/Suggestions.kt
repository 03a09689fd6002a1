/*
 * Holds one suggestion entry parsed by Gson from the JSON keys in each SerializedName, and lets
 * Android pass it between components through a Parcel. writeToParcel writes every field in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order. Both must
 * change together whenever a field is added, removed or reordered. Nullable numbers, inline nested
 * models and lists are preceded by an int flag, 0 for null and 1 for present, so the reader knows
 * whether a value follows.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Private fields such as id, type, isInStock and similarItemsCTA are still written and restored,
 * so they survive the Parcel round trip even though callers cannot read them.
 */
data class Suggestions(
    @SerializedName("name") val name: String? = null,
    @SerializedName("name_max_lines") val nameMaxLines: Int? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("primaryCTA") val primaryCTA: CTA? = null,
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("action") val action: CTAAction? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("plainText") val plainText: String? = null,
    @SerializedName("productCount") val productCount: Int? = null,
    @SerializedName("isInStock") private var isInStock: Boolean? = null,
    @SerializedName("similarItemsCTA") private var similarItemsCTA: CTA? = null,
    @SerializedName("product") var product: ProductV2? = null,
    @SerializedName("modeIcon") val modeIcon: ImageData?=null,
    @SerializedName("bgColor") var bgColor: ColorData? = null,
    @SerializedName("border") var border: HPBorderData? = null,
    @SerializedName("rightIcon") var rightIcon: HPIconData? = null,
    @SerializedName("marginConfig") var marginConfig: MarginsParams? = null,
    @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @SerializedName("sections") val sections: List<QuickLinksSection>? = null,
    @SerializedName("spans") val spans: List<Span>? = null,
    @SerializedName("layoutConfig") val layoutConfig: LayoutConfig? = null,
    @SerializedName("widgetSection") val widgetSection: WidgetSection? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Suggestions> {
        /**
         * Arguments are evaluated left to right, so each read must line up with the constructor's
         * parameter order and the write sequence. A flag of 0 yields null without reading a value;
         * any other flag makes the next int the value.
         */
        override fun createFromParcel(parcel: Parcel) = Suggestions(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable(Suggestions::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable(Suggestions::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readParcelable(Suggestions::class.java.classLoader),
            if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ImageData?,
            parcel.readSerializable() as ColorData?,
            if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as HPIconData?,
            if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<QuickLinksSection>(size).apply { repeat(size) { add(QuickLinksSection.CREATOR.createFromParcel(parcel)) } } },
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Span>(size).apply { repeat(size) { add(Span.CREATOR.createFromParcel(parcel)) } } },
            if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else WidgetSection.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Suggestions?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // nameMaxLines = 3 writes 1 then 3, while null writes only 0, so the reader's first
        // readInt decides whether a second read happens.
        parcel.writeInt(if (nameMaxLines == null) 0 else 1)
        nameMaxLines?.let { parcel.writeInt(it) }
        parcel.writeString(subtitle)
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeInt(it) }
        parcel.writeString(type)
        parcel.writeParcelable(action, flags)
        parcel.writeString(image)
        parcel.writeString(plainText)
        parcel.writeInt(if (productCount == null) 0 else 1)
        productCount?.let { parcel.writeInt(it) }
        // A present isInStock takes two ints. False is written as 1 then 0 and read back as 0 !=
        // 0, which gives false; null writes just 0.
        parcel.writeInt(if (isInStock == null) 0 else 1)
        isInStock?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeParcelable(similarItemsCTA, flags)
        // product, border, marginConfig, layoutConfig and widgetSection are written inline through
        // their own writeToParcel behind a presence flag. Reading them uses each type's CREATOR
        // directly.
        parcel.writeInt(if (product == null) 0 else 1)
        product?.writeToParcel(parcel, flags)
        // modeIcon, bgColor and rightIcon go through Java serialization and are cast back on read,
        // so those types must stay Serializable.
        parcel.writeSerializable(modeIcon)
        parcel.writeSerializable(bgColor)
        parcel.writeInt(if (border == null) 0 else 1)
        border?.writeToParcel(parcel, flags)
        parcel.writeSerializable(rightIcon)
        parcel.writeInt(if (marginConfig == null) 0 else 1)
        marginConfig?.writeToParcel(parcel, flags)
        parcel.writeInt(if (cornerRadius == null) 0 else 1)
        cornerRadius?.let { parcel.writeInt(it) }
        // A list is written as flag, size, then each element, so two sections become 1, 2,
        // section, section and are rebuilt as an ArrayList of size 2. An empty list writes 1, 0
        // and comes back empty rather than null.
        parcel.writeInt(if (sections == null) 0 else 1)
        sections?.let {
            parcel.writeInt(it.size)
            it.forEach { section -> section.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (spans == null) 0 else 1)
        spans?.let {
            parcel.writeInt(it.size)
            it.forEach { span -> span.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (layoutConfig == null) 0 else 1)
        layoutConfig?.writeToParcel(parcel, flags)
        parcel.writeInt(if (widgetSection == null) 0 else 1)
        widgetSection?.writeToParcel(parcel, flags)
    }
}
