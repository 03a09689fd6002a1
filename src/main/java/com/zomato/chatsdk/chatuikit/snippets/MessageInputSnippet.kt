/*
 * Provides a chat message composer view: a text field between a left action icon and a right send
 * or audio icon, with an optional reply preview, a row of preview icons, a remote typing
 * indicator, a character counter and a footer. Layout flags are read from XML attributes before
 * the layout is inflated, and the child views are then looked up by id. Listeners on the field and
 * icons pass user actions to the host through Interaction, along with the input text and the
 * pending reply. A text watcher ties the parts together: each edit recomputes the right icon,
 * shows preview icons only while the trimmed text is blank, updates the counter and publishes
 * typing state at most once per publishing throttle. The runtime setters for colours, input box
 * limits, reply, preview icons and audio mode each repaint only their own part, reading the shared
 * flags and the stored colour config.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.StringRes
import com.zomato.chatsdk.chatuikit.StyleableAttrs
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.colorData.ColorConfig
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputBoxConfig
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiResources
import com.zomato.chatsdk.chatuikit.molecules.data.PreviewIcon
import com.zomato.chatsdk.chatuikit.molecules.data.PreviewIconAction
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZIconData

class MessageInputSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    ctx,
    set,
    defStyleAttr,
    defStyleRes,
) {
    /**
     * Callbacks to the host. Every action goes through the nullable interaction field, so nothing
     * is reported until setMessageInputSnippetInteraction is called. Text is trimmed before it is
     * passed, except in onPlusIconTapped.
     */
    interface Interaction {
        fun onPlusIconTapped(
            inputText: String,
            replyData: ReplyData?,
        )

        /**
         * type is AUDIO_ICON only when audio mode is on and the trimmed input is blank, so the
         * host can tell a voice tap from a text send.
         */
        fun sendMessage(
            inputText: String,
            replyData: ReplyData?,
            type: RightIconType,
        )

        /**
         * Called instead of sendMessage when the right icon is tapped while sendMode is false.
         */
        fun onSecondaryIconClicked()

        fun onTypingStateChanged(typingState: TypingState)

        fun onPreviewIconSelected(
            previewIconAction: PreviewIconAction,
            textMessage: String,
            replyData: ReplyData?,
        )

        object Defaults {
            @JvmStatic
            fun Interaction.noOp() {}
        }
    }

    /**
     * Order matters: readAttributes maps the leftIconType XML integer to a constant by ordinal, so
     * 0 is PLUS_ICON and any value outside 0..2 throws.
     */
    enum class LeftIconType {
        PLUS_ICON,
        PLUS_ICON_WITH_BACKGROUND,
        CAMERA_ICON_WITH_BACKGROUND,
    }

    enum class TypingState {
        TYPING,
        NOT_TYPING,
    }

    /**
     * Chooses the right icon glyph, and is also passed to sendMessage to tell which glyph state
     * the tap happened in.
     */
    enum class RightIconType {
        SEND_ICON,
        AUDIO_ICON,
    }

    private var interaction: Interaction? = null

    private var colorConfig: ColorConfig? = null

    /**
     * Set from the leftIconType attribute; setColorConfig re-applies it and setLeftButtonEnabled
     * branches on it.
     */
    private var leftIconType: LeftIconType = LeftIconType.PLUS_ICON

    /**
     * When false, updateRightIcon returns at once, so the right icon keeps the glyph and colour it
     * last had.
     */
    private var rightIconEnabled: Boolean = false

    private var topBarVisible: Boolean = false

    /**
     * Attribute colour for the input container when the colour config gives no bgColor; stays 0 if
     * the attribute is absent.
     */
    private var backgroundColor: Int = 0

    /**
     * When false, replies are still stored and passed to callbacks, but the reply layout stays
     * hidden.
     */
    private var replyEnabled: Boolean = true

    /**
     * Reply attached to the next message; cleared by clearInput and by the reply close icon.
     */
    private var replyContainer: ReplyData? = null

    /**
     * Attribute gate for the counter; the counter shows only when both this flag and the input box
     * config allow it.
     */
    private var charCountEnabled: Boolean = false

    // When false, the right icon triggers the secondary action instead of sending
    private var sendMode: Boolean = true

    /**
     * Only ever switched on, by enableAudioMode; nothing in this class turns it off again.
     */
    private var audioModeEnabled: Boolean = false

    /**
     * True from a TYPING publish until the publishing throttle elapses or NOT_TYPING is sent;
     * while true, further edits publish no TYPING.
     */
    private var isTyping: Boolean = false

    /**
     * When false, updateTypingState returns early and no typing events reach the host; incoming
     * typing text is still shown.
     */
    var typingFeatureEnabled: Boolean = true
    /**
     * Milliseconds the remote typing indicator stays visible after the last showTypingText call.
     */
    var typingFeatureSubscriptionThrottle: Long = TYPING_SUBSCRIPTION_THROTTLE_DURATION_DEFAULT

    /**
     * Milliseconds after a TYPING publish during which further edits publish nothing.
     */
    var typingFeaturePublishingThrottle: Long = TYPING_PUBLISHING_THROTTLE_DURATION_DEFAULT

    /**
     * Passed to the input field in init. setMessageInputBoxConfigs replaces it, turning a missing
     * limit into Int.MAX_VALUE. It is also the second format argument of the counter text.
     */
    private var charLimit: Int = CHAR_LIMIT_DEFAULT

    /**
     * Held as a field so showTypingText can cancel this same instance with removeCallbacks before
     * posting it again.
     */
    private val hideTypingRunnable = Runnable {
        hideTypingIndicator()
    }

    // fallback colour of the preview icons
    private var defaultTextColorRes: Int = ColorRes.secondary_text

    // views
    private var topBar: View? = null
    private var inputContainer: ConstraintLayout? = null
    private var inputField: ChatInputTextField? = null
    private var rightIcon: ZIconFontTextView? = null
    private var leftIcon: ZIconFontTextView? = null
    private var previewIconContainer: LinearLayout? = null
    private var inputWrapper: LinearLayout? = null
    private var replyLayout: ConstraintLayout? = null
    private var replyBackground: View? = null
    private var replyTitle: ZTextView? = null
    private var replyIcon: ZIconFontTextView? = null
    private var replyMessageText: ZTextView? = null
    private var replyImage: ZRoundedImageView? = null
    private var replyCloseIcon: ZIconFontTextView? = null
    private var typingText: ZTextView? = null
    private var typingIndicator: LinearLayout? = null
    private var charCountView: StaticTextView? = null
    private var footerText: StaticTextView? = null

    /**
     * Runs after the fields above are initialised, so readAttributes overwrites their defaults
     * before the views are inflated and configured from them.
     */
    init {
        readAttributes(set)
        View.inflate(ctx, LayoutRes.message_input_snippet, this)

        // initialise views
        topBar = findViewById(IdRes.top_bar)
        inputContainer = findViewById(IdRes.input_container)
        inputField = findViewById(IdRes.input_field)
        rightIcon = findViewById(IdRes.right_icon)
        leftIcon = findViewById(IdRes.left_icon)
        previewIconContainer = findViewById(IdRes.preview_icon_container)
        inputWrapper = findViewById(IdRes.input_wrapper)
        replyLayout = findViewById(IdRes.reply_layout)
        replyBackground = findViewById(IdRes.reply_background)
        replyTitle = findViewById(IdRes.reply_title)
        replyIcon = findViewById(IdRes.reply_icon)
        replyMessageText = findViewById(IdRes.reply_message_text)
        replyImage = findViewById(IdRes.reply_image)
        replyCloseIcon = findViewById(IdRes.reply_close_icon)
        typingText = findViewById(IdRes.typing_text)
        typingIndicator = findViewById(IdRes.typing_indicator)
        charCountView = findViewById(IdRes.char_count)
        footerText = findViewById(IdRes.footer_text)
        // Shows or hides the counter from the attribute flag alone, before the text watcher
        // exists.
        updateCharCount()
        leftIcon?.setOnClickListener {
            // Passes the untrimmed text and the current reply.
            interaction?.onPlusIconTapped(inputField?.getText().toString(), replyContainer)
        }
        // audioModeEnabled is still false at this point, so this always sets the send glyph.
        setRightIconType(if (audioModeEnabled) RightIconType.AUDIO_ICON else RightIconType.SEND_ICON)

        topBar?.isVisible = topBarVisible
        // The AND is false here because audio mode is off, so the icon starts with the disabled
        // colour until setColorConfig at the end of init recolours it from sendMode.
        setRightIconActive(rightIconEnabled && audioModeEnabled)
        inputField?.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) { /* no-op */
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) { /* no-op */
                    }

                    // After each edit: refreshes the right icon and shows preview icons only while
                    // the trimmed text is blank. Non-blank text may publish TYPING, subject to the
                    // flag and the throttle. The counter is then updated. Blank text never
                    // publishes NOT_TYPING here; that only happens on send.
                    override fun afterTextChanged(s: Editable?) {
                        updateRightIcon()
                        setPreviewIconListVisibility(!(inputField?.getText().toString().trim().isNotEmpty()))
                        if (inputField?.getText().toString().trim().isNotEmpty()) {
                            updateTypingState(true)
                        }
                        charCountView?.setText(getCharCountText())
                    }
                },
            )
            // Resolves to the input field's own setCharLimit, since the field is this block's
            // receiver; the default limit applies until setMessageInputBoxConfigs runs.
            setCharLimit(charLimit)
        }

        // In send mode, reports the trimmed text, the reply and the glyph type. It then publishes
        // NOT_TYPING if a TYPING is still within its window, and clears both text and reply.
        // Otherwise only the secondary callback fires and the input is kept.
        rightIcon?.setOnClickListener {
            if (sendMode) {
                interaction?.sendMessage(
                    inputField?.getText()?.toString()?.trim() ?: "",
                    replyContainer,
                    if (audioModeEnabled && isInputEmpty()) RightIconType.AUDIO_ICON else RightIconType.SEND_ICON,
                )
                updateTypingState(false)
                clearInput()
            } else {
                interaction?.onSecondaryIconClicked()
            }
        }

        // Resets the stored reply and hides the reply layout.
        setReplyContainer(null)
        // the typing indicator stays hidden until typing data arrives
        typingIndicator?.isVisible = false

        // colorConfig is still null here, so setColorConfig works from a null config and the
        // fallback colours.
        setColorConfig(colorConfig)
    }

    /**
     * Throttles outgoing typing events. With the 1200 ms default, edits at 0, 500 and 1300 ms
     * publish TYPING at 0 and again at 1300, because the reset posted at 0 clears isTyping at
     * 1200. NOT_TYPING is sent only while isTyping is true.
     */
    private fun updateTypingState(isUserTyping: Boolean) {
        if (!typingFeatureEnabled) return

        if (isUserTyping) {
            if (!isTyping) {
                isTyping = true
                interaction?.onTypingStateChanged(TypingState.TYPING)
                postDelayed({ isTyping = false }, typingFeaturePublishingThrottle)
            }
        } else {
            if (isTyping) {
                isTyping = false
                interaction?.onTypingStateChanged(TypingState.NOT_TYPING)
            }
        }
    }

    /**
     * Sets the counter text with style type 11. Visibility follows only the attribute flag, so
     * setMessageInputBoxConfigs overrides it right after calling this.
     */
    private fun updateCharCount() {
        charCountView?.setStaticTextData(
            ZTextData.create(
                type = 11,
                text = getCharCountText(),
                color = ColorRes.secondary_text,
            ),
        )
        charCountView?.isVisible = charCountEnabled
    }

    /**
     * Renders the reply body with style 13 in the given colour, capped at the data's
     * numberOfLines, or at 2 lines when that is null.
     */
    private fun bindReplyText(
        data: TextData,
        colorData: ColorData?,
    ) {
        val message = ZTextData.create(
            type = 13,
            data = TextData(data.text, colorData),
            color = ColorRes.reply_text,
        )
        val maxLines = data.numberOfLines ?: 2
        replyMessageText?.setTextData(message, false, maxLines)
    }

    /**
     * Counts trimmed characters and uses the singular string only for exactly 1. Both strings are
     * formatted with the count and the limit: "hi " gives 2, so the plural string gets 2 and 2000
     * under the default limit.
     */
    private fun getCharCountText(): String {
        val length = inputField?.text?.toString().orEmpty().trim().length
        val stringId = if (length == 1) StringRes.char_count_single else StringRes.char_count_plural
        return context.resources.getString(stringId, length, charLimit)
    }

    /**
     * Whitespace-only text counts as empty; if the field or its text is null, the result is false.
     */
    private fun isInputEmpty(): Boolean = inputField?.text?.toString()?.trim()?.isEmpty() ?: false

    /**
     * With audio mode off, blank input gives the send glyph inactive and any non-blank text makes
     * it active. With audio mode on, the icon is always active and shows the audio glyph while the
     * input is blank. setRightIconActive still greys it when sendMode is false.
     */
    private fun updateRightIcon() {
        if (!rightIconEnabled) return

        val rightIconType =
            if (isInputEmpty() && audioModeEnabled) {
                RightIconType.AUDIO_ICON
            } else {
                RightIconType.SEND_ICON
            }

        setRightIconType(rightIconType)
        setRightIconActive(!isInputEmpty() || audioModeEnabled)
    }

    /**
     * Each attribute falls back to the field's current value, and the typed array is recycled in
     * finally even if a lookup throws.
     */
    private fun readAttributes(attributeSet: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(
                attributeSet,
                StyleableAttrs.MessageInputSnippet,
            )
        try {
            leftIconType =
                LeftIconType.values()[
                    typedArray.getInt(
                        StyleableAttrs.MessageInputSnippet_leftIconType,
                        LeftIconType.PLUS_ICON.ordinal,
                    ),
                ]
            rightIconEnabled =
                typedArray.getBoolean(
                    StyleableAttrs.MessageInputSnippet_rightIconEnabled,
                    rightIconEnabled,
                )
            topBarVisible =
                typedArray.getBoolean(
                    StyleableAttrs.MessageInputSnippet_topBarVisible,
                    topBarVisible,
                )
            replyEnabled =
                typedArray.getBoolean(
                    StyleableAttrs.MessageInputSnippet_replyEnabled,
                    replyEnabled,
                )
            backgroundColor =
                typedArray.getColor(
                    StyleableAttrs.MessageInputSnippet_backgroundColor,
                    backgroundColor,
                )
            charCountEnabled =
                typedArray.getBoolean(
                    StyleableAttrs.MessageInputSnippet_charCountEnabled,
                    charCountEnabled,
                )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Empties the field, drops the stored reply and hides the reply layout through
     * setReplyContainer.
     */
    fun clearInput() {
        inputField?.text?.clear()
        setReplyContainer(null)
    }

    /**
     * Each call cancels the pending hide and posts it again, so the indicator hides one
     * subscription throttle after the last call. Calls at 0 and 1500 ms with the 2000 ms default
     * hide it at 3500 ms.
     */
    fun showTypingText(typingData: TextData) {
        removeCallbacks(hideTypingRunnable)
        typingText?.setTextData(
            ZTextData.create(
                type = 23,
                data = typingData,
                color = ColorRes.hint_text,
            ),
        )
        // show the indicator and hide it again after the subscription throttle
        typingIndicator?.isVisible = true
        postDelayed(hideTypingRunnable, typingFeatureSubscriptionThrottle)
    }

    /**
     * Only stores the values. A new publishing throttle applies to the next reset posted by
     * updateTypingState, and a new subscription throttle to the next showTypingText.
     */
    fun setTypingFeatureConfig(
        isEnabled: Boolean,
        subscriptionThrottle: Long,
        publishingThrottle: Long,
    ) {
        typingFeatureEnabled = isEnabled
        typingFeatureSubscriptionThrottle = subscriptionThrottle
        typingFeaturePublishingThrottle = publishingThrottle
    }

    fun focusInput() {
        inputField?.requestFocus()
        inputField?.let { ChatViewUtils.showKeyboard(it, context) }
    }

    /**
     * The refresh has no visible effect unless rightIconEnabled is true.
     */
    fun enableAudioMode() {
        audioModeEnabled = true
        updateRightIcon()
    }

    /**
     * Replaces all preview icons with one square icon view per entry and makes the row visible
     * whatever the current text, until the next edit. An empty list leaves a visible, empty row.
     * Each click reports the icon's action with the trimmed text and the reply held at click time.
     */
    fun setPreviewIcons(previewIcons: List<PreviewIcon>) {
        previewIconContainer?.isVisible = true
        previewIconContainer?.removeAllViews()
        previewIcons.forEach { previewIcon ->
            previewIconContainer?.apply {
                val iconView =
                    ZIconFontTextView(this@MessageInputSnippet.context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                resources.getDimensionPixelSize(DimenRes.preview_icon_size),
                                resources.getDimensionPixelSize(DimenRes.preview_icon_size),
                            )
                        gravity = Gravity.CENTER
                    }
                iconView.setZIconData(
                    ZIconData.create(previewIcon.icon),
                )
                // The config colour wins, else defaultTextColorRes; setColorConfig later recolours
                // these same views.
                iconView.setTextColor(
                    ChatUiResources.resolveColor(
                        colorConfig?.previewIconColor,
                    ) ?: ChatUiResources.getColorFromRes(defaultTextColorRes),
                )

                iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiResources.getDimension(DimenRes.icon_text_size))

                iconView.setOnClickListener {
                    val textMessage = inputField?.getText()?.toString()?.trim() ?: ""
                    interaction?.onPreviewIconSelected(
                        previewIcon.action,
                        textMessage,
                        replyContainer,
                    )
                }
                addView(iconView)
            }
        }
    }

    private fun setPreviewIconListVisibility(isVisible: Boolean) {
        previewIconContainer?.isVisible = isVisible
    }

    /**
     * Only the glyph and its size change here; setRightIconActive sets the background colour
     * separately.
     */
    private fun setRightIconType(type: RightIconType) {
        when (type) {
            RightIconType.SEND_ICON -> {
                rightIcon?.setZIconData(
                    ZIconData.create(
                        text = context.getString(StringRes.icon_send),
                        color = ColorRes.surface,
                    ),
                )
            }

            RightIconType.AUDIO_ICON -> {
                rightIcon?.setZIconData(
                    ZIconData.create(
                        text = context.getString(StringRes.icon_audio),
                        color = ColorRes.surface,
                    ),
                )
            }
        }
        rightIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiResources.getDimension(DimenRes.icon_text_size))
    }

    /**
     * Stores the config and repaints every coloured part. Where the config gives no colour, a
     * resource colour is used, or the attribute background for the container; the input text
     * colour is passed on unresolved.
     */
    fun setColorConfig(config: ColorConfig?) {
        colorConfig = config
        inputField?.setPlaceholderTextColor(
            ChatUiResources.resolveColor(config?.placeholderColor)
                ?: ChatUiResources.getColorFromRes(
                    ColorRes.hint_text,
                ),
        )
        inputField?.setInputTextColor(ChatUiResources.resolveColor(config?.inputTextColor))
        inputContainer?.setBackgroundColor(
            ChatUiResources.resolveColor(config?.bgColor)
                ?: backgroundColor,
        )

        // Re-applies the attribute left icon type so its colour follows the new config.
        setLeftIconType(leftIconType)
        // Passes sendMode itself, so in send mode the right icon takes the active colour even when
        // the input is blank, until updateRightIcon runs again.
        setRightIconActive(sendMode)

        // Recolours preview icons already added by setPreviewIcons; child views that are not
        // TextViews are skipped.
        previewIconContainer?.children?.forEach { view ->
            (view as? TextView)?.setTextColor(
                ChatUiResources.resolveColor(config?.previewIconColor)
                    ?: ChatUiResources.getColorFromRes(defaultTextColorRes),
            )
        }

        replyCloseIcon?.apply {
            setTextColor(
                ChatUiResources.resolveColor(config?.replyCloseIconColor)
                    ?: ChatUiResources.getDefaultIconColor(),
            )
        }

        // Rounded input background: the config colour or surface fills it, with a fixed border
        // colour and width from resources.
        inputWrapper?.let { wrapper ->
            wrapper.setRoundedBackground(
                color =
                    ChatUiResources.resolveColor(config?.inputBoxColor)
                        ?: ContextCompat.getColor(
                            wrapper.context,
                            ColorRes.surface,
                        ),
                radius = wrapper.resources.getDimensionPixelOffset(DimenRes.input_corner_radius).toFloat(),
                strokeColor =
                    ContextCompat.getColor(
                        wrapper.context,
                        ColorRes.input_border,
                    ),
                strokeWidth = wrapper.resources.getDimensionPixelOffset(DimenRes.input_border_width),
            )
        }
    }

    fun setInputHintText(text: String) {
        inputField?.setHintTextInOneLine(text)
    }

    fun setLeftButtonVisibility(isVisible: Boolean) {
        leftIcon?.isVisible = isVisible
    }

    /**
     * PLUS_ICON is a coloured glyph with no background and is made visible. The two background
     * types draw a surface-coloured glyph on a coloured background and leave visibility as it was.
     */
    fun setLeftIconType(iconType: LeftIconType) {
        when (iconType) {
            LeftIconType.PLUS_ICON -> {
                leftIcon?.setText(context.getString(StringRes.icon_plus))
                leftIcon?.setTextColor(
                    ChatUiResources.resolveColor(
                        colorConfig?.leftIconColor,
                    )
                        ?: ChatUiResources.getDefaultIconColor(),
                )
                leftIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiResources.getDimension(DimenRes.plus_icon_text_size))
                leftIcon?.isVisible = true
            }

            LeftIconType.PLUS_ICON_WITH_BACKGROUND -> {
                leftIcon?.setZIconData(
                    ZIconData.create(
                        text = context.getString(StringRes.icon_plus_with_background),
                        color = ColorRes.surface,
                    ),
                )
                ChatViewUtils.setIconBackgroundColor(
                    leftIcon,
                    ChatUiResources.resolveColor(
                        colorConfig?.leftIconColor,
                    )
                        ?: ChatUiResources.getColorFromRes(
                            ColorRes.icon_background,
                        ),
                )
                leftIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiResources.getDimension(DimenRes.icon_text_size))
            }

            LeftIconType.CAMERA_ICON_WITH_BACKGROUND -> {
                leftIcon?.setZIconData(
                    ZIconData.create(text = context.getString(StringRes.icon_camera), color = ColorRes.surface),
                )
                ChatViewUtils.setIconBackgroundColor(
                    leftIcon,
                    ChatUiResources.resolveColor(
                        colorConfig?.leftIconColor,
                    )
                        ?: ChatUiResources.getColorFromRes(
                            ColorRes.icon_background,
                        ),
                )
                leftIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiResources.getDimension(DimenRes.icon_text_size))
            }
        }
    }

    /**
     * Replaces any earlier listener; until this is called, the safe calls drop every action.
     */
    fun setMessageInputSnippetInteraction(interaction: Interaction) {
        this.interaction =
            interaction
    }

    /**
     * Applies the limit, counter, line counts, padding and footer. Missing values mean no
     * practical character limit (Int.MAX_VALUE), 4 max lines and 1 min line.
     */
    fun setMessageInputBoxConfigs(messageInputSnippetUiConfig: MessageInputBoxConfig) {
        charLimit = messageInputSnippetUiConfig.charLimit ?: Int.MAX_VALUE
        inputField?.setCharLimit(charLimit)
        // The counter needs both the config flag and the charCountEnabled attribute; this value
        // overrides the visibility updateCharCount just set.
        val shouldShowCharCount =
            messageInputSnippetUiConfig.showCharCount == true && charCountEnabled
        updateCharCount()
        charCountView?.isVisible = shouldShowCharCount

        inputField?.setMaxLines(messageInputSnippetUiConfig.maxLines ?: 4)
        val minLines = messageInputSnippetUiConfig.minLines ?: 1
        inputField?.setMinLines(minLines)

        // Single-line boxes without a counter get equal padding on all four sides; otherwise the
        // multiline padding with its own bottom value is used.
        if (minLines <= 1 && !shouldShowCharCount) {
            inputWrapper?.setPadding(
                ChatUiResources.getDimensionPixelSize(DimenRes.input_padding),
                ChatUiResources.getDimensionPixelSize(DimenRes.input_padding),
                ChatUiResources.getDimensionPixelSize(DimenRes.input_padding),
                ChatUiResources.getDimensionPixelSize(DimenRes.input_padding),
            )
        } else {
            inputWrapper?.setPaddingDimens(
                DimenRes.input_padding_multiline,
                DimenRes.input_padding_multiline,
                DimenRes.input_padding_multiline,
                DimenRes.input_padding_bottom_multiline,
            )
        }
        footerText?.setStaticTextData(messageInputSnippetUiConfig.footerText)
    }

    /**
     * Stores the reply even when reply display is disabled, so callbacks still receive it. The
     * background uses replyData.bgColor first. Otherwise SENDER and ZIA_SENDER originals get the
     * sent colour and all others get the received colour, including a null original message.
     */
    fun setReplyContainer(replyData: ReplyData?) {
        replyContainer = replyData
        if (replyData != null && replyEnabled) {
            replyBackground?.setRoundedBackground(
                color =
                    if (replyData.originalMessage?.senderType == SenderType.SENDER ||
                        replyData.originalMessage?.senderType == SenderType.ZIA_SENDER
                    ) {
                        ChatUiResources.resolveColor(
                            replyData.bgColor,
                        )
                            ?: ChatUiResources.getColorFromRes(
                                ColorRes.reply_background_sent,
                            )
                    } else {
                        ChatUiResources.resolveColor(
                            replyData.bgColor,
                        )
                            ?: ChatUiResources.getColorFromRes(
                                ColorRes.reply_background_received,
                            )
                    },
                radii = CornerRadiusData(false, true, true, false).toRadii(ChatUiResources.getDimension(DimenRes.input_corner_radius)),
            )
            // The title is the original message's title text, in the config title colour, with
            // style 32.
            replyTitle?.setTextData(
                ZTextData.create(
                    type = 32,
                    data =
                        TextData(
                            replyData.originalMessage?.title?.text,
                            colorConfig?.replyTitleColor,
                        ),
                    color = ColorRes.hint_text,
                ),
            )

            replyIcon?.setIconData(
                replyData.icon?.code?.let { icon ->
                    IconData(icon)
                },
            )
            replyIcon?.setTextColor(ContextCompat.getColor(context, ColorRes.reply_text))

            bindReplyText(TextData(replyData.text), colorConfig?.replyMessageColor)

            // The image view is hidden when this reply has no image, so a picture from an earlier
            // reply does not stay visible.
            val imageData = replyData.image
            if (imageData != null) {
                replyImage?.loadImage(imageData)
                replyImage?.isVisible = true
            } else {
                replyImage?.isVisible = false
            }

            replyCloseIcon?.apply {
                setZIconData(
                    ZIconData.create(
                        text = context.getString(StringRes.icon_close),
                    ),
                )
                setTextColor(
                    ChatUiResources.resolveColor(
                        colorConfig?.replyCloseIconColor,
                    )
                        ?: ChatUiResources.getDefaultIconColor(),
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(DimenRes.close_icon_text_size),
                )
                // Closing removes the reply from state and hides the layout without touching the
                // typed text.
                setOnClickListener { setReplyContainer(null) }
            }

            replyLayout?.isVisible = true
        } else {
            replyLayout?.isVisible = false
        }
    }

    fun setText(textMessage: String) {
        inputField?.setText(textMessage)
    }

    /**
     * With updateSendState true, active becomes the new sendMode; the icon gets the active colour
     * only when both active and sendMode hold. For example, setRightIconActive(false, true) greys
     * it and routes taps to onSecondaryIconClicked. Later calls from updateRightIcon keep it grey
     * until setRightIconActive(true, true).
     */
    fun setRightIconActive(
        active: Boolean,
        updateSendState: Boolean = false,
    ) {
        if (updateSendState) sendMode = active
        val isActive = active && sendMode
        ChatViewUtils.setIconBackgroundColor(
            rightIcon,
            if (isActive) {
                ChatUiResources.resolveColor(
                    colorConfig?.rightIconColor,
                )
                    ?: ChatUiResources.getDefaultIconColor()
            } else {
                ChatUiResources.getThemeColors().getDisabledColor()
            },
        )
    }

    /**
     * Also run by hideTypingRunnable once the subscription throttle has passed.
     */
    fun hideTypingIndicator() {
        typingIndicator?.isVisible = false
    }

    /**
     * Disables clicks and shows the theme's disabled colour on the glyph for PLUS_ICON, or on the
     * background for the other types. The branch uses the left icon type read from attributes.
     */
    fun setLeftButtonEnabled(enabled: Boolean) {
        leftIcon?.isEnabled = enabled
        if (leftIconType == LeftIconType.PLUS_ICON) {
            leftIcon?.setTextColor(
                if (enabled) {
                    ChatUiResources.resolveColor(
                        colorConfig?.leftIconColor,
                    )
                        ?: ChatUiResources.getDefaultIconColor()
                } else {
                    ChatUiResources.getThemeColors().getDisabledColor()
                },
            )
        } else {
            ChatViewUtils.setIconBackgroundColor(
                leftIcon,
                if (enabled) {
                    ChatUiResources.resolveColor(
                        colorConfig?.leftIconColor,
                    )
                        ?: ChatUiResources.getColorFromRes(
                            ColorRes.icon_background,
                        )
                } else {
                    ChatUiResources.getThemeColors().getDisabledColor()
                },
            )
        }
    }

    /**
     * The durations are milliseconds, as passed to postDelayed.
     */
    companion object {
        const val TYPING_SUBSCRIPTION_THROTTLE_DURATION_DEFAULT = 2000L
        const val TYPING_PUBLISHING_THROTTLE_DURATION_DEFAULT = 1200L

        /**
         * The limit in force until setMessageInputBoxConfigs replaces it.
         */
        const val CHAR_LIMIT_DEFAULT = 2000
    }
}
