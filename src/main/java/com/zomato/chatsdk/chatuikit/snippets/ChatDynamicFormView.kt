/*
 * Shows a form as a 12-span grid RecyclerView whose rows are drawn by a RendererAdapter.
 * setupRvAndViewModel must run first, because it creates the adapter; until then setData and every
 * update method return without effect. User events from the row renderers pass through this view
 * to whatever ChatFormInteraction is set at the time of the event. The update methods take the
 * reverse path: they find a row's item by id, change that item in place, and notify the adapter
 * with a renderer payload, so only the affected part of the row rebinds.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.atoms.FormButtonView
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData as ButtonData
import com.zomato.chatsdk.chatuikit.rv.data.ButtonItemData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.FormData
import com.zomato.chatsdk.chatuikit.helpers.FormTrackingHelper
import com.zomato.chatsdk.chatuikit.helpers.ItemSpacingDecoration
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.data.FormItemData
import com.zomato.chatsdk.chatuikit.rv.data.TextFormItemData
import com.zomato.chatsdk.chatuikit.rv.renderers.ButtonRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatMediaInputRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.FormInputRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.FormViewHolder
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonSnippet5Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippet5View
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.helper.SafeItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonSnippet5Renderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR

class ChatDynamicFormView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataConsumer<FormData> {

    private var recyclerView: RecyclerView? = null
    /**
     * Internal so ItemAccessor can read items for the layout manager; stays null until
     * setupRvAndViewModel runs.
     */
    internal var adapter: RendererAdapter? = null
    private var interaction: ChatFormInteraction? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Kept so that a repeated setup can remove the decoration it added before instead of stacking
     * a second one.
     */
    private var spacingDecoration: SafeItemDecoration? = null

    init {
        View.inflate(ctx, LayoutRes.chat_dynamic_form, this)
        orientation = VERTICAL
        recyclerView = findViewById(IdRes.recycler_view)
        recyclerView?.apply {
            val accessor = ItemAccessor(this@ChatDynamicFormView)
            // Twelve spans per row, with the accessor giving the layout manager the item at each
            // position.
            layoutManager = object : SpanLayoutConfigGridLayoutManager(
                this@ChatDynamicFormView.context, 12, itemProvider = accessor
            ) {
                // Predictive item animations are off, so the layout manager does no pre-layout
                // pass for rows that appear or disappear.
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }.also { it.setUsingSpansToEstimateScrollbarDimensions(true) }
        }
    }

    /**
     * Returns the first FormItemData whose id matches, with its index; if ids repeat, only the
     * first is found. For items [text "a", button "b"] and id "b" this gives (1, button). It gives
     * null when there is no adapter or no match.
     */
    private fun findItemById(id: String): Pair<Int, FormItemData>? {
        val list = adapter?.getItems() ?: return null
        val index = list.indexOfFirst { it is FormItemData && it.id == id }
        return if (index == -1) null else (index to list[index] as FormItemData)
    }

    private fun applyTextToItem(pair: Pair<Int, FormItemData>, data: TextData?) {
        // The item is not touched at all when there is no RecyclerView.
        if (recyclerView == null) return
        (pair.second as? TextFormItemData)?.let { item ->
            item.text = data
            // RecyclerView throws if it is notified while it computes layout, so the notify is
            // skipped then; the new text still sits on the item and shows at the next full bind.
            if (recyclerView?.isComputingLayout != true) {
                adapter?.notifyItemChanged(pair.first, FormInputRenderer.Payload.UPDATE)
            }
        }
        (pair.second as? ButtonItemData)?.let { item ->
            item.setText(data)
            // Unlike the text case, button and media rows notify without checking for a layout
            // pass.
            adapter?.notifyItemChanged(pair.first, ButtonRenderer.Payload.TEXT)
        }
        (pair.second as? ChatMediaInputFieldData)?.let { item ->
            item.titleData = data
            adapter?.notifyItemChanged(pair.first, ChatMediaInputRenderer.Payload.TITLE)
        }
    }

    /**
     * Replaces the whole media list of a media input; an unknown id or a non-media item is
     * ignored.
     */
    fun updateFiles(inputId: String, files: List<BaseLocalMediaData>) {
        val (position, item) = findItemById(inputId) ?: return
        (item as? ChatMediaInputFieldData)?.let { chatMediaInputFieldData ->
            chatMediaInputFieldData.mediaItems = files
            adapter?.notifyItemChanged(position, ChatMediaInputRenderer.Payload.UPDATE)
        }
    }

    fun updateButton(inputId: String, buttonData: ButtonData) {
        val (position, item) = findItemById(inputId) ?: return
        (item as? ButtonItemData)?.let { buttonItemData ->
            buttonItemData.setButtonData(buttonData)
            adapter?.notifyItemChanged(position, ButtonRenderer.Payload.UPDATE)
        }
    }

    /**
     * Each radio item in the group parentFormId is selected only if its id equals the selected id,
     * and a null selection clears the whole group. For example, a group with ids x, y and z and a
     * selection of y marks only y selected and notifies all three rows. Radio items in other
     * groups are not touched.
     */
    fun updateRadioSelection(selected: RadioButtonSnippet5Data?, parentFormId: String) {
        val items = adapter?.getItems() ?: return
        items.forEachIndexed { index, item ->
            if (item is RadioButtonSnippet5Data && item.getParentFormId() == parentFormId) {
                item.setSelected(item.id == selected?.id)
                adapter?.notifyItemChanged(index, RadioButtonSnippet5Renderer.SelectionPayload(item.isSelected))
            }
        }
    }

    /**
     * Returns null before setup; otherwise it builds the data from all current items.
     */
    fun getTrackingData() =
        adapter?.let { FormTrackingHelper.getTrackingData(it.getItems()) }

    /**
     * The row is looked up now, and the change is applied in a later main-thread pass through
     * post.
     */
    fun updateText(inputId: String, data: TextData?) {
        val pair = findItemById(inputId) ?: return
        recyclerView?.post {
            applyTextToItem(pair, data)
        }
    }

    fun setInteraction(interaction: ChatFormInteraction?) {
        this.interaction = interaction
    }

    interface ChatFormInteraction {
        fun onTextChanged(inputId: String, text: String)
        fun onInputCleared(inputId: String)
        fun onFileIdRemoved(inputId: String, fileId: String)
        fun onMediaValueChanged(inputId: String, value: Any?)
        fun onActionClicked(inputId: String)
        fun onRadioSelected(data: RadioButtonSnippet5Data?)
        fun onMediaAdded(inputId: String, files: BaseLocalMediaData?)
        fun onMediaSelected(baseLocalMediaData: BaseLocalMediaData?)
    }

    /**
     * Builds a new adapter and renderer set on each call and replaces the spacing decoration; call
     * it before setData.
     */
    fun setupRvAndViewModel(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner

        // Each callback reads interaction when the event fires, so setInteraction can be called
        // before or after setup.
        val renderers = mutableListOf<BindingViewRenderer<*, *>>(
            ZTextViewItemVR(),
            FormInputRenderer(object : FormViewHolder.FormInputInteraction {
                override fun onTextChanged(inputId: String, text: String) {
                    interaction?.onTextChanged(inputId, text)
                }

                override fun onInputCleared(inputId: String) {
                    interaction?.onInputCleared(inputId)
                }
            }),
            ChatMediaInputRenderer(
                object : ChatMediaInputField.ChatMediaInputFieldInteraction {

                    override fun onMediaLongPressed(inputId: String, data: BaseLocalMediaData) {
                        interaction?.onMediaAdded(inputId, data)
                    }

                    override fun onMediaRemoved(data: BaseLocalMediaData) {
                        interaction?.onMediaSelected(data)
                    }
                    override fun onMediaClicked(inputId: String, fileId: String) {
                        interaction?.onFileIdRemoved(inputId, fileId)
                    }

                    override fun onButtonClicked(inputId: String, data: Any?) {
                        interaction?.onMediaValueChanged(inputId, data)
                    }
                },
                lifecycleOwner
            ),
            ButtonRenderer(object : FormButtonView.ButtonInteraction {
                override fun onButtonClicked(inputId: String) {
                    interaction?.onActionClicked(inputId)
                }
            }),
            RadioButtonSnippet5Renderer(object : RadioButtonSnippet5View.RadioButtonSnippet5Interaction {
                // Clicks on the radio button are ignored; only selection changes are passed on.
                override fun onRadioButtonSnippet5ButtonClicked(data: RadioButtonSnippet5Data?) {}

                override fun onRadioButtonSnippet5SelectedChanged(data: RadioButtonSnippet5Data?) {
                    interaction?.onRadioSelected(data)
                }
            })
        )

        adapter = RendererAdapter(renderers)
        recyclerView?.adapter = adapter

        recyclerView?.let { rv ->
            var itemSpacingDecoration: ItemSpacingDecoration? = null
            adapter?.let {
                // The item spacing comes from a dimension that ResourceResolver resolves.
                val spacing = ResourceResolver.getDimen(DimenRes.ITEM_SPACING)
                itemSpacingDecoration = ItemSpacingDecoration(spacing, it)
            }
            // Removing the decoration from the previous setup keeps the spacing from being applied
            // twice.
            spacingDecoration?.let { rv.removeItemDecoration(it) }
            val decoration = SafeItemDecoration(itemSpacingDecoration)
            spacingDecoration = decoration
            rv.addItemDecoration(decoration)
        }
    }

    /**
     * A null FormData keeps the current items; before setup this does nothing.
     */
    override fun setData(data: FormData?) {
        if (data == null) return
        adapter?.setItems(data.items)
    }
}
