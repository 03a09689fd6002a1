/*
 * Describes a landing screen made of widget sections, a primary CTA, a back-press action, a
 * heading and a background gradient, all nullable. Writing to a Parcel follows a fixed layout that
 * the secondary constructor mirrors. Sections go as flag, count and inline entries, the two CTA
 * objects use writeParcelable, and the heading and gradient use Java serialization.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class ParchiLandingResponse(

    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,

    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,

    @SerializedName("BackPressAction")
    val backpressAction: CTAAction? = null,

    @SerializedName("Heading")
    val heading: TextData? = null,

    @SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null

) : Parcelable {

    //<editor-fold desc="Implements Parcelable">
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<WidgetSection>().apply {
            // The count is read once, when the range is built. A stored count of 0 rebuilds an
            // empty list rather than null.
            for (i in 0 until parcel.readInt()) {
                add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(ParchiLandingResponse::class.java.classLoader),
        parcel.readParcelable(ParchiLandingResponse::class.java.classLoader),
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as GradientColorData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the class name, so readParcelable needs a class loader, and the
        // read side passes this class's loader. Null values write a null marker and read back as
        // null.
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(backpressAction, flags)
        parcel.writeSerializable(heading)
        parcel.writeSerializable(bgGradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParchiLandingResponse> {
        override fun createFromParcel(parcel: Parcel): ParchiLandingResponse {
            return ParchiLandingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ParchiLandingResponse?> {
            return arrayOfNulls(size)
        }
    }
    //</editor-fold>
}
