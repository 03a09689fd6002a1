/*
 * Describes a top header block: a title and two subtitles as TextData, an optional CTAAction for
 * the subtitle, and popup and tooltip strings. The TextData values are parceled through Java
 * serialization, and subtitleAction through its own Parcelable implementation.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData

data class TopContainer (
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @SerializedName("subtitleAction")
    val subtitleAction: CTAAction? = null,
    @SerializedName("InfoPopup")
    val infoPopupMessage: String? = null,
    @SerializedName("TooltipText")
    val tooltipText: String? = null,
): Parcelable {
    /**
     * Must match writeToParcel's order: three TextData values as Serializable, then
     * subtitleAction, then the popup and tooltip strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(TopContainer::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(title)
        dest.writeSerializable(subtitle1)
        dest.writeSerializable(subtitle2)
        // writeParcelable stores the class name before the fields, so readParcelable in the
        // constructor can locate the CTAAction creator through the given class loader. A null
        // action is stored as a null name and read back as null.
        dest.writeParcelable(subtitleAction, flags)
        dest.writeString(infoPopupMessage)
        dest.writeString(tooltipText)
    }

    companion object CREATOR : Parcelable.Creator<TopContainer> {
        override fun createFromParcel(parcel: Parcel): TopContainer = TopContainer(parcel)

        override fun newArray(size: Int): Array<TopContainer?> = arrayOfNulls(size)
    }
}
