/*
 * Lets DiffUtil match widget configs by isSameItem and compare their contents with data equality.
 */
package com.elsavo.app.v2.widgets

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<HPWidgetConfig>() {
    override fun areItemsTheSame(
        oldItem: HPWidgetConfig,
        newItem: HPWidgetConfig,
    ): Boolean = oldItem.isSameItem(newItem)

    /**
     * This runs only for pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(
        oldItem: HPWidgetConfig,
        newItem: HPWidgetConfig,
    ): Boolean = oldItem == newItem
}
