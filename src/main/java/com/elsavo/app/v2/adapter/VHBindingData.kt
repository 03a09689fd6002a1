/*
 * Pairs a view holder factory with its binding class and makes the pair Parcelable. writeToParcel
 * stores both values as Serializable, and the nested Creator reads them back in the same order.
 */
package com.elsavo.app.v2.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.utilities.OnItemClickListener
import java.io.Serializable

data class VHBindingData(val viewHolder: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder, val bindingClass: Class<*>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeSerializable(viewHolder as Serializable)
        dest.writeSerializable(bindingClass)
    }

    class Creator : Parcelable.Creator<VHBindingData> {
        override fun createFromParcel(parcel: Parcel): VHBindingData {
            // The reads follow the order writeToParcel used, factory first and then class, so both
            // casts line up; writing them in a different order would break this.
            return VHBindingData(
                parcel.readSerializable() as ((ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder),
                parcel.readSerializable() as Class<*>
            )
        }

        override fun newArray(size: Int): Array<VHBindingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VHBindingData> = Creator()
    }
}
