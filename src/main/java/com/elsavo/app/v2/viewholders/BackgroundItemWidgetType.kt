/*
 * Wraps a BgDetails model as a list widget that the adapter renders with the background_item
 * layout, BackgroundItemBinding and BackgroundItemViewHolder. It parcels itself by handing the
 * work to BgDetails, so the wrapper adds nothing of its own to the parcel.
 */
package com.elsavo.app.v2.viewholders

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.BackgroundItemBinding
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.utilities.OnItemClickListener

data class BackgroundItemWidgetType(
    private val model: BgDetails
) : WidgetType<BgDetails, BackgroundItemBinding>, Parcelable {
    override val data: BgDetails
        get() = model
    override val viewType: Int
        get() = LayoutIds.background_item
    override val bindingClass: Class<BackgroundItemBinding>
        get() = BackgroundItemBinding::class.java
    override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
        get() = ::BackgroundItemViewHolder

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the model's fields, with no wrapper header, which is why createFromParcel
        // can pass the same parcel straight to BgDetails.CREATOR.
        model.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<BackgroundItemWidgetType> {
        override fun createFromParcel(parcel: Parcel): BackgroundItemWidgetType {
            return BackgroundItemWidgetType(BgDetails.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BackgroundItemWidgetType?> {
            return arrayOfNulls(size)
        }
    }
}
