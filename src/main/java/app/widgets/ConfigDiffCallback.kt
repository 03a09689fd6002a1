/*
 * Tells ListAdapter's diffing which configs are one item, by isSameItemType, and whether contents
 * changed, by equals.
 */
package app.widgets

import androidx.recyclerview.widget.DiffUtil

class ConfigDiffCallback : DiffUtil.ItemCallback<BaseConfig>() {
    override fun areItemsTheSame(oldItem: BaseConfig, newItem: BaseConfig): Boolean {
        return oldItem.isSameItemType(newItem)
    }

    override fun areContentsTheSame(oldItem: BaseConfig, newItem: BaseConfig): Boolean {
        return oldItem == newItem
    }
}
