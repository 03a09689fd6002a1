/*
 * Builds a vertical form field with a title, a column of attachment buttons, a horizontal list of
 * picked images and audio clips, and a footer. setData stores the incoming data in formData and
 * then rebuilds the buttons, refreshes the media list and sets the footer. refreshMediaList and
 * updateFooterText read only the stored formData, so callers can run them again after changing
 * that data. Button, media click and long-press callbacks are forwarded to the interaction
 * together with formData's id; until data with an id is set, those callbacks do nothing. Audio
 * progress updates stay inside the view and rebind the visible audio rows.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.data.AudioData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentMethodData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioItemVR
import com.zomato.chatsdk.chatuikit.rv.renderers.LocalImageItemVR
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalImageItemViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.AnimationHelper

/**
 * The interaction can be passed here or set later through setInteraction, and lifecycleOwner is
 * handed only to the audio renderer.
 */
class ChatMediaInputField @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private var interaction: ChatMediaInputFieldInteraction? = null,
    private val lifecycleOwner: LifecycleOwner? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataConsumer<ChatMediaInputFieldData> {

    /**
     * Holds the last non-null data given to setData and stays null until the first such call.
     */
    private var formData: ChatMediaInputFieldData? = null
    /**
     * Every attachment button shares this listener, and primary and secondary clicks report the
     * same field id, so only clickParams tells them apart.
     */
    private val buttonListener: ChatFormButton.ChatFormButtonInteraction = object : ChatFormButton.ChatFormButtonInteraction {
        override fun onPrimaryClick(clickParams: Any?) {
            formData?.id?.let {
                interaction?.onButtonClicked(it, clickParams)
            }
        }

        override fun onSecondaryClick(clickParams: Any?) {
            formData?.id?.let {
                interaction?.onButtonClicked(it, clickParams)
            }
        }
    }
    /**
     * Holds two renderers: one for local images and one for audio items. Media clicks report the
     * media id together with this field's id as parentId.
     */
    private var adapter = AdapterViewTypes(
        listOf(
            LocalImageItemVR(object : LocalImageItemViewHolder.LocalImageInteraction {
                override fun onItemSelected(localMediaData: LocalMediaData) {
                    formData?.id?.let {
                        interaction?.onMediaClicked(parentId = it, mediaId = localMediaData.id)
                    }
                }

                override fun onItemLongClicked(localMediaData: LocalMediaData) {
                    formData?.id?.let {
                        interaction?.onMediaLongPressed(it, localMediaData)
                    }
                }

                override fun onRemoveClicked(localMediaData: LocalMediaData) {
                    // Removal is forwarded even when formData is null, because it carries no
                    // parent id.
                    interaction?.onMediaRemoved(localMediaData)
                }
            }),
            AudioItemVR(
                object : AudioItemViewHolder.AudioItemInteraction {
                    override fun onAudioUpdate(audioItemData: AudioData) {
                        // This update is not sent to the interaction; it only rebinds rows through
                        // updateAudioItems.
                        updateAudioItems(audioItemData)
                    }

                    override fun onAudioClicked(audioItemData: AudioData) {
                        formData?.id?.let {
                            interaction?.onMediaClicked(parentId = it, mediaId = audioItemData.id)
                        }
                    }

                    override fun onAudioLongPressed(audioItemData: AudioData) {
                        formData?.id?.let {
                            interaction?.onMediaLongPressed(it, audioItemData)
                        }
                    }
                },
                lifecycleOwner
            )
        )
    )

    /**
     * Inflation must come before the findViewById property initializers below, because Kotlin runs
     * initializers and init blocks in declaration order.
     */
    init {
        inflate(ctx, LayoutRes.chatMediaInputField, this)
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.setMargins(0, 0, 0, ResourceResolver.getDimen(DimenRes.fieldBottomMargin))
        }
    }

    private val titleView = findViewById<ZTextView>(IdRes.title)
    private val attachmentContainer = findViewById<LinearLayout>(IdRes.attachmentContainer)
    private val recyclerView = findViewById<RecyclerView>(IdRes.recyclerView)
    private val footerView = findViewById<ZTextView>(IdRes.footer)

    /**
     * Runs after the views are looked up, so the recycler already exists when the layout manager
     * and adapter are attached.
     */
    init {
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.setDiffCallback(ImageItemDiffCallback())
        recyclerView?.adapter = adapter
    }

    private fun hideRecycler() {
        // The guard skips a second collapse. For example, 300 px at density 2 is 150 dp, which
        // gives a duration of 300.
        if (recyclerView.visibility == GONE) return

        // Animation duration grows with the height in dp
        AnimationHelper.collapse(recyclerView) { availableHeight ->
            (availableHeight / recyclerView.resources.displayMetrics.density).toLong() * 2
        }
    }

    private fun showRecycler() {
        // Mirrors hideRecycler, where the duration is twice the target height in dp.
        if (recyclerView.visibility == VISIBLE) return

        AnimationHelper.expand(recyclerView) { targetHeight ->
            (targetHeight / recyclerView.resources.displayMetrics.density).toLong() * 2
        }
    }

    /**
     * Walks only the attached child views, so off-screen rows are not touched. Every visible
     * AudioData row gets the same payload, whichever clip it shows.
     */
    private fun updateAudioItems(audioData: AudioData) {
        for (index in 0 until recyclerView.childCount) {
            val adapterPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(index))
            val item = adapter.getItem(adapterPosition)
            (item as? AudioData)?.let {
                adapter.notifyItemChanged(adapterPosition, AudioItemVR.AudioItemRebindPayload.AudioDataPayload(audioData))
            }
        }
    }

    /**
     * Clears old buttons first, so repeated setData calls do not stack buttons. With three
     * methods, the first two get the spacing margin below them and the last gets zero. A null list
     * leaves the container empty.
     */
    private fun setAttachmentMethodView(attachmentMethods: List<AttachmentMethodData>?) {
        attachmentContainer.removeAllViews()
        attachmentMethods?.forEachIndexed { index, attachmentMethod ->
            val attachmentView = ChatFormButton(context)
            attachmentView.setData(attachmentMethod.data)
            attachmentView.setInteraction(buttonListener)
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.setMargins(
                    0, 0, 0, if (index == attachmentMethods.size - 1) 0 else
                        ResourceResolver.getDimen(DimenRes.attachmentButtonSpacing)
                )
            }
            attachmentContainer.addView(attachmentView, layoutParams)
        }
    }

    fun refreshMediaList() {
        // A null list and an empty list are handled alike: both collapse the recycler.
        val list = formData?.mediaItems?.takeIf { it.isNotEmpty() }
        if (list != null) {
            adapter.setItems(list)
            // Scrolls to the last index so the newest item is in view, for example index 2 when
            // there are three items.
            recyclerView.scrollToPosition(adapter.itemCount - 1)
            showRecycler()
        } else {
            hideRecycler()
        }
    }

    /**
     * Reads formData at call time; before any setData, the footer text data is null.
     */
    fun updateFooterText() {
        footerView.setTextData(
            ZTextData.create(21, formData?.footerData, textColor = ColorRes.footerTextColor)
        )
    }

    fun setInteraction(chatMediaInputFieldInteraction: ChatMediaInputFieldInteraction) {
        this.interaction = chatMediaInputFieldInteraction
    }

    override fun setData(data: ChatMediaInputFieldData?) {
        // A null argument keeps the previous state instead of clearing the field.
        if (data == null) return

        // Must be stored before the calls below, since refreshMediaList and updateFooterText read
        // formData.
        formData = data
        titleView.setTextData(
            data.titleData?.let {
                ZTextData.create(24, it, textColor = ColorRes.titleTextColor)
            }
        )

        setAttachmentMethodView(data.attachmentMethods)
        refreshMediaList()
        updateFooterText()
    }

    interface ChatMediaInputFieldInteraction {
        fun onMediaRemoved(localMediaData: BaseLocalMediaData)
        fun onButtonClicked(id: String, clickParams: Any?)
        fun onMediaClicked(parentId: String, mediaId: String)
        fun onMediaLongPressed(parentId: String, localMediaData: BaseLocalMediaData)
    }

    /**
     * Matches media items by uri and attachment type, and compares their content by id.
     */
    class ImageItemDiffCallback : UniversalDiffCallback<RecyclerItemData>() {
        override fun isSameItem(oldItem: RecyclerItemData, newItem: RecyclerItemData): Boolean {
            // Any pair that is not two media items counts as the same item.
            if (oldItem is BaseLocalMediaData && newItem is BaseLocalMediaData) {
                if (oldItem.uri != newItem.uri || oldItem.attachmentType != newItem.attachmentType) {
                    return false
                }
            }
            return true
        }

        /**
         * A media item with the same uri but a new id is treated as the same item with changed
         * content, so it is rebound in place. Non-media pairs always count as changed.
         */
        override fun isSameContent(oldItem: RecyclerItemData, newItem: RecyclerItemData): Boolean {
            if (oldItem is BaseLocalMediaData && newItem is BaseLocalMediaData) {
                return oldItem.id == newItem.id
            }
            return false
        }
    }
}
