/*
 * Wraps a Floor as a list widget for the adapter, naming its layout, binding class and holder, and
 * parcels it by handing the work to the Floor itself. FloorItemViewHolder shows the floor's text,
 * tints the row when the floor is selected, and reports taps to the listener with source "floor".
 */
package com.elsavo.app.v2.viewholders

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.LocationFloorItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.Floor
import com.elsavo.app.v2.utilities.OnItemClickListener

/** A floor of the address form's list; a tap picks it. */
data class FloorItemWidgetType(
    private val model: Floor
) : WidgetType<Floor, LocationFloorItemBinding>, Parcelable {
    override val data: Floor
        get() = model
    override val viewType: Int
        get() = LayoutIds.location_floor_item
    override val bindingClass: Class<LocationFloorItemBinding>
        get() = LocationFloorItemBinding::class.java
    override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
        get() = ::FloorItemViewHolder

    override fun describeContents(): Int = 0

    /**
     * Only the Floor's own fields are written, so Floor(parcel) in createFromParcel must read them
     * back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        model.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<FloorItemWidgetType> {
        override fun createFromParcel(parcel: Parcel): FloorItemWidgetType = FloorItemWidgetType(Floor(parcel))

        override fun newArray(size: Int): Array<FloorItemWidgetType?> = arrayOfNulls(size)
    }
}

class FloorItemViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as LocationFloorItemBinding

    override fun bindData(data: Any?) {
        val floor = data as? Floor ?: return
        binding.floorText.text = floor.displayText
        // A null isSelected counts as not selected.
        val selected = floor.isSelected == true
        binding.floorText.isSelected = selected
        // The background is set on every bind, so a recycled row never keeps the last floor's
        // tint.
        binding.floorText.setBackgroundColor(Color.parseColor(if (selected) "#FFF5F6" else "#FFFFFF"))
        // The position is read when the tap happens, not at bind, so it stays current after the
        // list shifts; with no listener a tap does nothing.
        binding.floorText.setOnClickListener { listener?.onItemClick("floor", bindingAdapterPosition, floor) }
    }
}
