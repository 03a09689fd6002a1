/*
 * Holds a widget list screen from JSON: sections, toolbar, bottom container, a CTA and two
 * strings. It is Parcelable through a fixed field order. Each nested nullable bean is written as
 * an int presence flag followed by its own fields, and is read back through that bean's CREATOR.
 * The CTA instead uses writeParcelable and readParcelable, which store and look up the class name.
 * The constructor's reads must follow writeToParcel field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class GenericWidgetListResponse(
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("ToolBar")
    val toolbarData: GenericWidgetListToolbarData? = null,
    @SerializedName("BottomContainer")
    val bottomContainer: GenericBottomContainerData? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Endpoint")
    val endpoint: String? = null,
    @SerializedName("Source")
    val source: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            // The presence flag is followed by the element count
            val size = parcel.readInt()
            // The size is used as the initial capacity, and exactly that many sections are read
            // back in the order they were written.
            ArrayList<WidgetSection>(size).apply {
                for (i in 0 until size) {
                    add(WidgetSection.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { GenericWidgetListToolbarData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { GenericBottomContainerData.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(GenericWidgetListResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list of two sections writes 1, 2 and then each section. An empty list writes 1, 0 and
        // comes back as an empty list, not null. Only a null list writes just 0.
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach { it.writeToParcel(parcel, flags) }
        }
        if (toolbarData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbarData.writeToParcel(parcel, flags)
        }
        if (bottomContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name before the fields, which is why the read side
        // passes a class loader. A null CTA is written as a null name and read back as null.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(endpoint)
        parcel.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericWidgetListResponse> {
            override fun createFromParcel(parcel: Parcel) = GenericWidgetListResponse(parcel)

            override fun newArray(size: Int): Array<GenericWidgetListResponse?> = arrayOfNulls(size)
        }
    }
}
