/*
 * Holds one product attribute that can show expanded or collapsed content plus an optional
 * CTAAction, filled by Gson and passed between Android components as a Parcelable. The isExpanded
 * property reads and writes the same backing field as isExpandable. Parcel writes and reads follow
 * one fixed order of fields, so any new field must be added at the same position in both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class ProductAttribute(
    @SerializedName("IsExpanded")
    var isExpandable: Boolean? = null,
    @SerializedName("ExpandedData")
    val expandedData: ExpandedData? = null,
    @SerializedName("CollapsedData")
    val collapsedData: CollapsedData? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
) : Parcelable {

    /** The expanded state ("IsExpanded"), under the name the listing card reads and toggles. */
    var isExpanded: Boolean?
        get() = isExpandable
        set(value) { isExpandable = value }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isExpandable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The 0/1 flag before the value keeps null apart from false, and true writes 1, 1.
            dest.writeInt(if (isExpandable!!) 1 else 0)
        }
        if (expandedData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expandedData.writeToParcel(dest, flags)
        }
        if (collapsedData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            collapsedData.writeToParcel(dest, flags)
        }
        // writeParcelable records the class name along with the data, so the matching read
        // resolves that class through the class loader it is given.
        dest.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAttribute> {
        override fun createFromParcel(parcel: Parcel): ProductAttribute {
            return ProductAttribute(
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else ExpandedData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CollapsedData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(ProductAttribute::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<ProductAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
