/*
 * Wraps a single Int as a list widget that the adapter renders with the space_item layout,
 * SpaceItemBinding and SpaceItemViewHolder. The Int is the whole parcel payload: writeToParcel
 * stores it as one int, and createFromParcel reads that int back into a new wrapper.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.SpaceItemBinding
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.utilities.OnItemClickListener

data class SpaceItemWidgetType(
    private val model: Int
) : WidgetType<Int, SpaceItemBinding>, Parcelable {
    override val data: Int
        get() = model
    override val viewType: Int
        get() = LayoutIds.space_item
    override val bindingClass: Class<SpaceItemBinding>
        get() = SpaceItemBinding::class.java
    /**
     * Points at the SpaceItemViewHolder constructor, so the adapter can build a holder from a
     * binding and an optional click listener.
     */
    override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
        get() = ::SpaceItemViewHolder

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(model)
    }

    companion object CREATOR : Parcelable.Creator<SpaceItemWidgetType> {
        override fun createFromParcel(parcel: Parcel): SpaceItemWidgetType {
            return SpaceItemWidgetType(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SpaceItemWidgetType?> {
            return arrayOfNulls(size)
        }
    }
}
