/*
 * Carries the display and behaviour data for an ingredient list entry: text, icon, colour, a CTA,
 * a raw action keyword, an optional info bottom sheet and the source page. The raw keyword is
 * parceled as it is and becomes an IngredientListAction only when read through action.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class IngredientListMeta(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("ImageIcon")
    val imageIcon: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("Action")
    val _action: String? = null,
    @SerializedName("InfoBottomSheet")
    val infoBottomSheet: UniversalListPopupData? = null,
    @SerializedName("SourcePage")
    val sourcePage: String? = null
): Parcelable {

    /** The ingredient image, under the name the listing card reads. */
    val mediaUrl: String? get() = imageIcon


    /**
     * Maps the exact strings "ADD" and "REMOVE" to their cases and everything else, including null
     * or lower case, to null. Each read builds a new instance.
     */
    val action: IngredientListAction?
    get() =
        if (_action == "ADD") IngredientListAction.ADD("ADD")
        else if (_action == "REMOVE") IngredientListAction.REMOVE("REMOVE")
        else null

    override fun toString(): String {
        return "IngredientListMeta(title=$title, imageIcon=$imageIcon, textColor=$textColor, cta=$cta, _action=$_action, infoBottomSheet=$infoBottomSheet, sourcePage=$sourcePage)"
    }

    /**
     * Field order must match writeToParcel: three strings, the CTA, the raw action, a 0/1 flag
     * followed by the bottom sheet's fields, then sourcePage.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<CTA>(IngredientListMeta::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UniversalListPopupData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageIcon)
        parcel.writeString(textColor)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(_action)
        if(infoBottomSheet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The bottom sheet is written inline, so the constructor reads it through
            // UniversalListPopupData.CREATOR rather than readParcelable.
            infoBottomSheet.writeToParcel(parcel, flags)
        }
        parcel.writeString(sourcePage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IngredientListMeta> {
        override fun createFromParcel(parcel: Parcel) = IngredientListMeta(parcel)
        override fun newArray(size: Int): Array<IngredientListMeta?> = arrayOfNulls(size)
    }

}
