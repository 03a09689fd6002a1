/*
 * Describes one adapter item: its view type id, binding class, view holder factory and data of
 * type T.
 */
package com.elsavo.app.v2.adapter

import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.utilities.OnItemClickListener

interface WidgetType<T, B> : Parcelable {
    val viewType: Int
    val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
    val bindingClass: Class<B>
    val data: T
}
