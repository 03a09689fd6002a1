/*
 * Implements a ticket-reply input bar that starts collapsed behind a reply button and expands into
 * a text area plus attachment row when that button is tapped. Sending, attachment picks and
 * media-preview clicks or removals are forwarded to the host through `TicketInputInteraction`,
 * which is reached by casting the base `interaction`. The media preview list and the
 * media-mandatory flag are shared state: both feed `updateRightButtonEnabled`, which decides
 * whether sending is allowed. After a send, the input is reset and, when the reply-button config
 * is on, collapsed again.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.ColorConfig
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2

class TicketInputSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseInputSnippet(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Current media previews; they decide whether the send button is enabled, and their image URIs
     * are passed along with attachment clicks.
     */
    private var mediaPreviews: ArrayList<LocalMediaData>? = null
    /**
     * When true, sending needs at least one media preview, and text alone is not enough.
     */
    private var mediaMandatory: Boolean = false
    /**
     * Controls whether `resetInputField` collapses the input back to the reply button.
     */
    private var replyButtonVisible: Boolean = true

    private var replyButton: ZButton? = null
    private var attachmentView: ChatInputAttachmentView? = null
    private val mediaInputField: ChatMediaInputField? = findViewById(R.id.media_input_field)
    override val layoutId: Int
        get() = R.layout.ticketing_input_snippet

    /**
     * Tapping the reply button expands the input area, which in turn hides the button.
     */
    private fun onReplyClicked(v: View?) {
        setTicketInputVisible(true)
    }

    interface TicketInputInteraction : BaseInputSnippet.BaseInteraction {
        fun onAttachmentIconClicked(
            attachmentIcon: AttachmentIcon,
            text: String,
            replyData: ReplyData?,
            images: List<String>?,
            mediaIconsConfig: MediaIconsConfig?
        )

        fun onMediaFileClicked(fileId: String)

        fun onMediaPreviewRemoved(
            container: View?,
            mediaRemoved: LocalMediaData
        )
    }

    private fun setupAttachmentListener() {
        attachmentView?.setChatInputAttachmentViewInteraction(object : ChatInputAttachmentView.ChatInputAttachmentListener {
            override fun onAttachmentSelected(
                attachedIcon: AttachmentIcon,
                config: MediaIconsConfig?
            ) {
                (interaction as? TicketInputInteraction)?.onAttachmentIconClicked(
                    attachmentIcon =  attachedIcon,
                    text = inputTextField?.text.toString(),
                    replyData = replyData,
                    images =  mediaPreviews?.filter { it.attachmentType == AttachmentType.IMAGE }
                        ?.map { it.uri.toString() },
                    mediaIconsConfig = config
                )
            }

            // Sends the trimmed text as a SEND_ICON action, then clears the reply and resets the
            // field, which may collapse the bar.
            override fun onRightButtonClicked() {
                (interaction as? TicketInputInteraction)?.onRightIconClicked(
                    inputTextField?.text?.toString()?.trim() ?: "",
                    replyData,
                    ChatInputSnippet.RightIconType.SEND_ICON
                )
                setReplyContainer(null)
                resetInputField()
            }

        })
    }

    /**
     * The text area and attachment row are always shown or hidden together, and the reply button
     * takes the opposite state.
     */
    fun setTicketInputVisible(visible: Boolean) {
        inputTextArea?.visibility = if (visible) View.VISIBLE else View.GONE
        attachmentView?.visibility = if (visible) View.VISIBLE else View.GONE
        // Tracks the reply button switching its visibility
        if (replyButton != null && replyButton?.visibility == View.VISIBLE == visible) {
            ResourceResolver.trackEvent(
                if (replyButton?.visibility == View.VISIBLE) "ticketing_reply_button_gone" else "ticketing_reply_button_visible"
            )
        }
        replyButton?.visibility = if (!visible) View.VISIBLE else View.GONE
        // When the bar collapses, the keyboard is hidden so it does not stay open over the reply
        // button.
        if (replyButton?.visibility == View.VISIBLE) {
            ViewUtils2.hideKeyboard(this)
        }
        setInputHintText(inputHint)
    }

    /**
     * For example, with mandatory media, no previews and text "hi", this gives false; with
     * optional media, one preview and empty text, it gives true without asking the base class.
     */
    override fun updateRightButtonEnabled(textNotEmpty: Boolean, isLoading: Boolean): Boolean {
        val isEnabled = if (mediaMandatory) {
            !mediaPreviews.isNullOrEmpty()
        }
        else {
            !mediaPreviews.isNullOrEmpty() || super.updateRightButtonEnabled(textNotEmpty, isLoading)
        }
        // The state is mirrored onto the attachment view's send button, so both agree.
        attachmentView?.setRightButtonEnabled(isEnabled)
        return isEnabled
    }

    override fun resetInputField() {
        super.resetInputField()
        // With the config off, the bar stays expanded after a reset.
        if (replyButtonVisible) {
            setTicketInputVisible(false)
        }
    }

    fun setAllowedAttachmentIcons(attachmentIconsList: @JvmSuppressWildcards List<AttachmentItem>) {
        attachmentView?.setData(attachmentIconsList)
    }

    override fun setColorConfig(colorConfig: ColorConfig?) {
        super.setColorConfig(colorConfig)
        attachmentView?.setMessageInputSnippetColor(colorConfig?.rightIconColor)
        updateRightButtonEnabled()
    }

    fun setMediaMandatoryForSendingMessage(value: Boolean) {
        mediaMandatory = value
    }

    /**
     * A null list leaves everything unchanged, and an empty list replaces the previews but does
     * not hide the media field.
     */
    fun setMediaPreviews(list: @JvmSuppressWildcards List<LocalMediaData>?) {
        list ?: return
        if(list.isNotEmpty())
            mediaInputField?.visibility = View.VISIBLE
        // An incoming ArrayList is kept as is rather than copied, so it is shared with the caller.
        mediaPreviews = list as? ArrayList<LocalMediaData> ?: ArrayList(list)
        mediaInputField?.setData(
            ChatMediaInputFieldData(
                "",
                null,
                attachmentMethods = ArrayList(),
                mediaItems = mediaPreviews?.map { media ->
                    LocalMediaData(
                        media.attachmentType,
                        media.uri,
                        media.duration,
                        false
                    )
                },
            )
        )
        // Re-evaluated here because adding or removing previews can change whether sending is
        // allowed.
        updateRightButtonEnabled()
    }

    fun setReplyButtonVisibilityConfig(value: Boolean) {
        this.replyButtonVisible = value
    }

    /**
     * Views are looked up before the listeners are wired; the colours are applied next, and the
     * send state is computed last, once everything is in place.
     */
    init {
        replyButton = findViewById(R.id.reply_button)
        attachmentView = findViewById(R.id.attachment_view)
        setupAttachmentListener()

        mediaInputField?.setInteraction(object: ChatMediaInputField.ChatMediaInputFieldInteraction{
            override fun onMediaClicked(inputId: String, fileId: String) {
                (interaction as? TicketInputInteraction)?.onMediaFileClicked(fileId =  fileId)
            }
            // A removal is only reported to the host; this view does not drop the item from
            // `mediaPreviews`.
            override fun onMediaRemoved(mediaRemoved: BaseLocalMediaData) {
                (interaction as? TicketInputInteraction)?.onMediaPreviewRemoved(
                    this@TicketInputSnippet,
                    mediaRemoved = mediaRemoved as LocalMediaData
                )
            }
            override fun onButtonClicked(inputId: String, button: Any?) {}
            override fun onMediaLongPressed(inputId: String, localMediaData: BaseLocalMediaData) {}
        })

        replyButton?.apply {
            setBackgroundColor(ResourceResolver.defaultColor(context))
            setOnClickListener { onReplyClicked(it) }
        }

        setColorConfig(messageInputBoxColors)
        updateRightButtonEnabled()
    }

    override val minLinesForInputSnippet: Int = 3
    override val maxLinesForInputSnippet: Int = 8

    companion object
}
