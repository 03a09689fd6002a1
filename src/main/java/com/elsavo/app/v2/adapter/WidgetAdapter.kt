/*
 * Drives a RecyclerView from a list of WidgetType items, each giving a view type id, a binding
 * class, a holder factory and data. updateItems or replaceItems rebuild a map from view type to
 * factory and binding class, then replace the list. onCreateViewHolder looks the type up in that
 * map, inflates the binding by reflection and hands it to the factory. Binding passes the item's
 * data and payloads to the holder, which tracks whether it shows data and whether it is attached,
 * so subclasses get first binds, partial updates and attach, detach and recycle hooks.
 */
package com.elsavo.app.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.utilities.OnItemClickListener

class WidgetAdapter<viewType : WidgetType<*, *>>(private val helper: OnItemClickListener? = null) : RecyclerView.Adapter<WidgetAdapter.BindingViewHolder>() {
    private var items: MutableList<viewType> = ArrayList<viewType>()
    /**
     * One entry per view type, holding the factory and class of the last item of that type in the
     * list; a later item of the same type overwrites an earlier one.
     */
    private val bindingData: MutableMap<Int, VHBindingData> = LinkedHashMap<Int, VHBindingData>()

    fun updateItems(newList: List<viewType>) {
        // The old size must be read before the list is cleared. For example, 3 old and 5 new items
        // report removal of 0..3 and then insertion of 0..5.
        val oldLength: Int = items.size
        // Clearing first means types that no longer appear in the list can no longer be created.
        bindingData.clear()
        for (viewType in newList) {
            bindingData[viewType.viewType] =
                VHBindingData(viewType.viewHolderFactory, viewType.bindingClass)
        }
        items.clear()
        items.addAll(newList)
        notifyItemRangeRemoved(0, oldLength)
        notifyItemRangeInserted(0, newList.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).viewType
    }

    /**
     * Rebuilds the map and list the same way as updateItems, but signals one full data set change
     * instead of ranged removals and inserts.
     */
    fun replaceItems(newList: List<viewType>) {
        bindingData.clear()
        for (type in newList) {
            bindingData[type.viewType] =
                VHBindingData(type.viewHolderFactory, type.bindingClass)
        }
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // An empty payload list sends the holder down its full-bind path.
        onBindViewHolder(holder, position, ArrayList<Any>(0))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(items[position].data, payloads)
    }

    /**
     * Throws IllegalArgumentException for a type with no map entry, such as a type dropped by the
     * last update.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val clazz: Class<*>? = bindingData.get(viewType)?.bindingClass
        if (clazz != null) {
            // The binding is created through its generated static inflate method.
            val binding: ViewBinding = clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
                .invoke(null, inflater, parent, false) as ViewBinding
            return bindingData.get(viewType)?.viewHolder?.invoke(binding, helper)!!
        }
        throw IllegalArgumentException("Unknown view type: $viewType")
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        // The holder's flag makes repeated attach calls a no-op, so onAttach runs once per
        // attachment; detach below is guarded the same way.
        if (holder.isAttached()) return
        super.onViewAttachedToWindow(holder)
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        if (!holder.isAttached()) return
        holder.detach()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        // Clearing the bound data means the next bind of this holder counts as a first bind.
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun setItem(data: viewType, position: Int) {
        // Ignored on an empty list; on a non-empty list an out-of-range position throws.
        if (items.isNotEmpty()) {
            items[position] = data
            notifyItemChanged(position)
        }
    }

    abstract class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null means nothing is shown yet, so binding null data also makes the next bind count as
         * a first bind.
         */
        private var boundData: Any? = null
        private var attached = false

        fun bind(data: Any?, payloads: List<Any>) {
            val isFirstBind = boundData == null
            boundData = data
            // A partial update is only applied to a holder that already shows data.
            if (payloads.isNotEmpty()) {
                // For example, payloads [a, b] on a holder already showing data pass only b to
                // bindPartial.
                if (isFirstBind) bindData(data)
                else bindPartial(data, payloads.last())
            } else {
                bindData(data)
            }
        }

        protected abstract fun bindData(data: Any?)
        protected open fun bindPartial(data: Any?, update: Any) {}
        fun recycle() {
            onRecycle()
            boundData = null
        }
        open fun onRecycle() {}
        fun isAttached() = attached
        fun attach() {
            attached = true
            onAttach()
        }

        fun detach() {
            attached = false
            onDetach()
        }
        open fun onAttach() {}
        open fun onDetach() {}
    }
}
