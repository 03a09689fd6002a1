/*
 * Shows one location search result and hands the tapped AddressData to the listener with source
 * "search_location".
 */
package com.elsavo.app.v2.viewholders

import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.SearchLocationItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.AddressData
import com.elsavo.app.v2.utilities.OnItemClickListener

/** A place found by the location search: its heading and sub-heading; a tap picks it. */
class SearchLocationViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as SearchLocationItemBinding

    override fun bindData(data: Any?) {
        val address = data as? AddressData ?: return
        binding.titleText.text = address.locationHeading
        binding.subtitleText.text = address.locationSubHeading
        // The listener is set again on each bind, so a tap reports the address bound now; the
        // position is read when the tap happens.
        binding.root.setOnClickListener {
            listener?.onItemClick("search_location", bindingAdapterPosition, address)
        }
    }
}
