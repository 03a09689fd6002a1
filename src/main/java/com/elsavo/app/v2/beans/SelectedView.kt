/*
 * Describes how a view looks and acts: a header, an action, title and subtitle text, a border, a
 * gradient and a lottie string, all optional and filled by Gson. Parcelling writes each field in
 * declaration order, using a different mechanism for each type. createFromParcel must read the
 * fields in exactly that order, because the parcel holds no field names.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class SelectedView(
    @SerializedName("Header")
    val header: String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("Title")
    val title: TextData? = null,
    @SerializedName("SubTitle")
    val subTitle: TextData? = null,
    @SerializedName("Border")
    val borderV2: HPBorderData? = null,
    @SerializedName("Gradient")
    val gradientV2: GradientColorData? = null,
    @SerializedName("Lottie")
    val lottie: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // writeParcelable records the action's class name, so reading it needs a class loader,
        // which is taken from SelectedView's class.
        parcel.writeParcelable(action, flags)
        // Java serialization also encodes null, so these fields need no presence marker.
        parcel.writeSerializable(title)
        parcel.writeSerializable(subTitle)
        // The border is preceded by 0 when null and 1 when present
        if (borderV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderV2.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(gradientV2)
        parcel.writeString(lottie)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedView> {
        override fun createFromParcel(parcel: Parcel): SelectedView {
            return SelectedView(
                parcel.readString(),
                parcel.readParcelable(SelectedView::class.java.classLoader),
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as GradientColorData?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectedView?> {
            return arrayOfNulls(size)
        }
    }
}
