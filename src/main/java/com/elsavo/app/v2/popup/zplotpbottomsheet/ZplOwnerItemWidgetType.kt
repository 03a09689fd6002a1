/*
 * Makes one OwnerData a row that WidgetAdapter can show. The wrapper gives the adapter the
 * zpl_owner_item view type, the binding class to inflate and ZplOwnerItemViewHolder as the
 * factory. It parcels as nothing more than the owner, so it can be restored through OwnerData's
 * own creator. The view holder keeps the owner it last bound and hands that owner to the listener
 * when the row is tapped.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.ZplOwnerItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.utilities.OnItemClickListener

/** One owner row of ZPLOTPBottomSheet. */
data class ZplOwnerItemWidgetType(
    private val model: OwnerData
) : WidgetType<OwnerData, ZplOwnerItemBinding>, Parcelable {
    override val data: OwnerData
        get() = model
    override val viewType: Int
        get() = LayoutIds.zpl_owner_item
    override val bindingClass: Class<ZplOwnerItemBinding>
        get() = ZplOwnerItemBinding::class.java
    override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
        get() = ::ZplOwnerItemViewHolder

    override fun describeContents(): Int = 0

    /**
     * The parcel holds only the owner's fields, so createFromParcel must read them back with
     * OwnerData.CREATOR in the same layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        model.writeToParcel(dest, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ZplOwnerItemWidgetType> {
        override fun createFromParcel(parcel: Parcel) = ZplOwnerItemWidgetType(OwnerData.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<ZplOwnerItemWidgetType?> = arrayOfNulls(size)
    }
}

/** Shows an owner's name and subtext; a tap hands the owner to the listener ("action_zpl_owner"). */
class ZplOwnerItemViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    /**
     * The cast holds only when the adapter inflated ZplOwnerItemBinding, the class that
     * bindingClass names; any other binding throws ClassCastException.
     */
    private val binding = viewBinding as ZplOwnerItemBinding
    private var owner: OwnerData? = null

    /**
     * The listener is set once and reads owner when the tap happens, so a recycled row reports
     * whichever owner it was last bound to. A row bound to something other than OwnerData has a
     * null owner, and its taps do nothing.
     */
    init {
        binding.root.setOnClickListener {
            owner?.let { listener?.onItemClick("action_zpl_owner", bindingAdapterPosition, it) }
        }
    }

    /**
     * Data that is null or not an OwnerData leaves both texts empty.
     */
    override fun bindData(data: Any?) {
        owner = data as? OwnerData
        binding.ownerName.text = owner?.text1
        binding.ownerSubtext.text = owner?.subtext1
    }
}
