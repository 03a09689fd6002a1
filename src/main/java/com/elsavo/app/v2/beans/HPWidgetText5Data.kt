/*
 * Holds widget data parsed from JSON through the Gson SerializedName keys, and converts it to and
 * from an Android Parcel. writeToParcel writes the fields in a fixed order.
 * CREATOR.createFromParcel reads them back in that exact order, so the two must always change
 * together. Each nullable nested object is preceded by an int flag: 0 means absent, and 1 means
 * its contents follow inline. action instead relies on writeParcelable, which handles null itself.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class HPWidgetText5Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("SelectedState") val selectedState: HPWidgetText5StateData? = null,
    @SerializedName("UnSelectedState") val unSelectedState: HPWidgetText5StateData? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,

    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null

) : Parcelable {

    // Nullable Parcelable fields are written as a presence flag followed by their contents
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        if (selectedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader must call
            // HPWidgetText5StateData.CREATOR directly rather than readParcelable.
            selectedState.writeToParcel(parcel, flags)
        }
        if (unSelectedState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unSelectedState.writeToParcel(parcel, flags)
        }
        // isSelected is a var, so it cannot be smart-cast; copying it into a local val makes the
        // null check and the Boolean use below compile.
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: null writes 0, false writes 1 then 0, and true
            // writes 1 then 1.
            parcel.writeInt(if (selected) 1 else 0)
        }
        // writeParcelable stores the class name before the contents, so readParcelable can find
        // CTAAction's creator or return null.
        parcel.writeParcelable(action, flags)
        if (marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which is where Android looks
     * for the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetText5Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetText5Data {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // the order writeToParcel wrote it.
            return HPWidgetText5Data(
                parcel.readString(),
                if (parcel.readInt() == 0) null else HPWidgetText5StateData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HPWidgetText5StateData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(HPWidgetText5Data::class.java.classLoader),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<HPWidgetText5Data?> {
            return arrayOfNulls(size)
        }
    }
}
