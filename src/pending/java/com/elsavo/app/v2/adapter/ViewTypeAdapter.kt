/*
 * Shows a list of mixed rows in a RecyclerView, where each item names its own layout.
 * getItemViewType hands that layout id to onCreateViewHolder, which inflates it with data binding.
 * onBindViewHolder then passes the item at that position to the holder.
 */
package com.elsavo.app.v2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewTypeAdapter<E : AdapterItem<*>>(
    private var items: List<E> = ArrayList(),
    private val listener: OnItemClickListener? = null
) : RecyclerView.Adapter<ViewTypeHolder>() {

    override fun onBindViewHolder(holder: ViewTypeHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].getLayoutId()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewTypeHolder {
        // The view type is the layout resource id of the item
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewTypeHolder(binding, listener)
    }

    /**
     * Replaces the whole list and redraws every row, since no detail of what changed is passed.
     */
    fun setItems(items : List<E>){
        this.items = items
        notifyDataSetChanged()
    }
}
