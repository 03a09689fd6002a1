package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecyclerPoolAware

/**
 * A list adapter that shows each item with the first of its renderers (each a BindingViewRenderer)
 * that takes its class. The view
 * type of an item is the index of its renderer; an item that no renderer takes throws when the
 * list asks for its view type.
 */
open class UniversalAdapter(
    renderers: List<Any>
) : HelperAdapter<RecyclerItemData, RecyclerView.ViewHolder>() {

    private val renderers: List<BindingViewRenderer<*, *>> = renderers.map { it as BindingViewRenderer<*, *> }

    /** Set by the holders that show this adapter, from their data; the adapter only keeps them. */
    var spaceFirstItem: Boolean = false
    var dataSource: Any? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItemAt(position)
        val index = renderers.indexOfFirst { it.canRender(item) }
        if (index < 0) {
            throw IllegalStateException("No renderer for ${item.javaClass.name} at $position")
        }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rendererAt(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        rendererAt(getItemViewType(position)).bindView(getItemAt(position), holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            rendererAt(getItemViewType(position)).rebindView(getItemAt(position), holder, payloads)
        }
    }

    /** Hands one pool to every renderer that hosts a nested list, so that their rows share views. */
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) =
        renderers.filterIsInstance<RecyclerPoolAware>().forEach { it.setRecycledViewPool(pool) }

    /** The items shown now (the live list). */
    fun getCurrentDataset(): List<RecyclerItemData> = getItems()

    fun currentItems(): List<RecyclerItemData> = getItems()

    val itemList: List<RecyclerItemData>
        get() = getItems()

    /** Replaces the items; unlike setItems, an empty list empties the adapter. */
    fun updateItems(newItems: List<RecyclerItemData>) {
        if (newItems.isEmpty()) clear() else setItems(newItems)
    }

    fun setData(newItems: List<RecyclerItemData>) = updateItems(newItems)

    private var diffCallback: UniversalDiffCallback<RecyclerItemData>? = null

    fun setDiffCallback(callback: UniversalDiffCallback<RecyclerItemData>) {
        diffCallback = callback
    }

    /** Replaces the items; with a diff callback set, only the rows it finds changed are redrawn. */
    fun setItems(newItems: List<RecyclerItemData>, detectMoves: Boolean) {
        val callback = diffCallback ?: return updateItems(newItems)
        callback.setItems(getItems(), newItems)
        val diff = DiffUtil.calculateDiff(callback, detectMoves)
        getMutableItems().apply { clear(); addAll(newItems) }
        diff.dispatchUpdatesTo(this)
    }

    /** The renderer that shows [item], or null when none takes it. */
    fun getViewRenderer(item: RecyclerItemData): BindingViewRenderer<Any?, RecyclerView.ViewHolder>? =
        renderers.indexOfFirst { it.canRender(item) }.takeIf { it >= 0 }?.let { rendererAt(it) }

    @Suppress("UNCHECKED_CAST")
    private fun rendererAt(viewType: Int): BindingViewRenderer<Any?, RecyclerView.ViewHolder> =
        renderers[viewType] as BindingViewRenderer<Any?, RecyclerView.ViewHolder>

    private var hasDivider = false

    /** With a divider, a list that this adapter is set on draws a line between its rows. */
    fun setHasDivider(hasDivider: Boolean) {
        this.hasDivider = hasDivider
    }

    private val dividers = mutableMapOf<RecyclerView, RecyclerView.ItemDecoration>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (hasDivider) {
            dividers.remove(recyclerView)?.let { recyclerView.removeItemDecoration(it) }
            val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            dividers[recyclerView] = divider
            recyclerView.addItemDecoration(divider)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        dividers.remove(recyclerView)?.let { recyclerView.removeItemDecoration(it) }
    }
}

/** The adapter's other names. */
typealias RendererAdapter = UniversalAdapter
typealias ViewRendererAdapter = UniversalAdapter
typealias AdapterViewTypes = UniversalAdapter
typealias ItemListAdapter = UniversalAdapter
typealias GenericAdapter = UniversalAdapter
typealias RecyclerItemAdapter = UniversalAdapter
typealias SnippetItemsAdapter = UniversalAdapter
typealias SnippetsAdapter = UniversalAdapter
