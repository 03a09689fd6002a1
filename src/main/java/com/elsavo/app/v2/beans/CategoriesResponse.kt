/*
 * Carries a categories response that Gson fills from the JSON keys in the annotations, and moves
 * it through an Android Parcel. writeToParcel writes each field in turn after an int presence
 * flag: 0 for null, 1 otherwise. Lists also write their size before each element's own parcel
 * form. createFromParcel reads the same sequence back, so both must keep the same field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("categories") val categories: List<Category>? = null,
    @SerializedName("Spans") val spans: List<Span>? = null,
    @SerializedName("LayoutConfig") val layoutConfig: LayoutConfig? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and comes back as an empty list, not null.
        if (categories == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }
        }
        if (spans == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(spans.size)
            spans.forEach { it.writeToParcel(dest, flags) }
        }
        if (layoutConfig == null) dest.writeInt(0) else {
            dest.writeInt(1); layoutConfig.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoriesResponse> {
        /**
         * Named arguments are evaluated in the order written, which keeps these reads in step with
         * the writes above.
         */
        override fun createFromParcel(parcel: Parcel) = CategoriesResponse(
            categories = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<Category>(count).apply {
                    repeat(count) { add(Category.CREATOR.createFromParcel(parcel)) }
                }
            },
            spans = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<Span>(count).apply {
                    repeat(count) { add(Span.CREATOR.createFromParcel(parcel)) }
                }
            },
            layoutConfig = if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<CategoriesResponse>(size)
    }
}
