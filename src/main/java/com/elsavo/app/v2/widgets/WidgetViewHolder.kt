package com.elsavo.app.v2.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one widget view in HPWidgetAdapter's list, and of its sticky header. bind shows a
 * whole config; bindPayloads a partial update with the payloads of the change.
 */
abstract class WidgetViewHolder<C, V : View>(val widget: V) : RecyclerView.ViewHolder(widget) {
    abstract fun bind(config: C)

    abstract fun bindPayloads(config: C, payloads: List<Any>)
}
