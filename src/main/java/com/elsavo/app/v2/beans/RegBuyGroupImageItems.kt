/*
 * Holds a Gson-parsed list of group image items and carries it across Android Parcels.
 * writeToParcel and createFromParcel share one layout: a presence flag, then a count, then each
 * item. The reader must consume these fields in exactly the order they were written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.organism.HPImageItemsView

data class RegBuyGroupImageItems(

    @SerializedName("Items")
    val items: List<HPImageItemsView.GroupImageItems>? = null
) : Parcelable {

    /**
     * A null list writes just 0, while a list of three writes 1, 3, then three items, so empty and
     * null stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegBuyGroupImageItems> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RegBuyGroupImageItems {
            val items: ArrayList<HPImageItemsView.GroupImageItems?>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                var index = 0
                while (index != size) {
                    // Items were written with writeParcelable, which records their class, so
                    // reading them needs a class loader that can find it.
                    items.add(parcel.readParcelable(RegBuyGroupImageItems::class.java.classLoader))
                    index++
                }
            }
            return RegBuyGroupImageItems(items as List<HPImageItemsView.GroupImageItems>?)
        }

        override fun newArray(size: Int): Array<RegBuyGroupImageItems?> {
            return arrayOfNulls(size)
        }
    }
}
