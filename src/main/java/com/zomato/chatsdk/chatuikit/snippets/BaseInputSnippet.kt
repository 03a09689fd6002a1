package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.ColorConfig
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputBoxConfig
import com.zomato.chatsdk.chatuikit.init.ResourceResolver

/**
 * The text input that ChatInputSnippet builds on: it inflates the subclass's layout, holds the text
 * field (input_field) inside its area (input_wrapper), the reply being answered, the colours and
 * the interaction, and tells the interaction when the user starts typing.
 */
abstract class BaseInputSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    interface BaseInteraction {
        fun onRightIconClicked(text: String, replyData: ReplyData?, rightIconType: ChatInputSnippet.RightIconType)

        fun onTypingStatusChanged(typingStatus: TypingStatus)
    }

    enum class TypingStatus {
        TYPING,
        NOT_TYPING
    }

    abstract val layoutId: Int
    abstract val minLinesForInputSnippet: Int
    abstract val maxLinesForInputSnippet: Int

    protected var interaction: BaseInteraction? = null
    protected var replyData: ReplyData? = null
    protected var messageInputBoxColors: ColorConfig? = null
    protected var inputHint: String? = null

    // Input settings that the subclasses read; none of the built callers changes them.
    protected var shouldEnableRightButton: Boolean = false
    protected var shouldEnableInputWhenTextFieldEmpty: Boolean = false
    private var audioEnabled: Boolean = false
    private var voiceAvailable: Boolean = false

    protected val inputTextField: ChatInputTextField?
    protected val inputTextArea: View?

    init {
        View.inflate(ctx, layoutId, this)
        inputTextField = findViewById(IdRes.input_field)
        inputTextArea = findViewById(IdRes.input_wrapper)
        inputTextField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val textNotEmpty = !s?.toString().isNullOrBlank()
                if (textNotEmpty) interaction?.onTypingStatusChanged(TypingStatus.TYPING)
                updateRightButtonEnabled(textNotEmpty)
            }
        })
    }

    fun isAudioEnabled(): Boolean = audioEnabled

    fun isVoiceAvailable(): Boolean = voiceAvailable

    /**
     * The send button is enabled for non-blank text while nothing is loading; subclasses paint it.
     */
    open fun updateRightButtonEnabled(
        textNotEmpty: Boolean = !inputTextField?.text?.toString().isNullOrBlank(),
        isLoading: Boolean = false
    ): Boolean = textNotEmpty && !isLoading

    fun setSendEnabled(enabled: Boolean) {
        updateRightButtonEnabled(enabled)
    }

    /**
     * After a send: the text is cleared, and the reply it answered is dropped. The field tells the
     * interaction that typing stopped.
     */
    open fun resetInputField() {
        inputTextField?.text?.clear()
        replyData = null
        interaction?.onTypingStatusChanged(TypingStatus.NOT_TYPING)
    }

    protected open fun setColorConfig(colorConfig: ColorConfig?) {
        messageInputBoxColors = colorConfig
        inputTextField?.setInputTextColor(ResourceResolver.resolveColor(context, colorConfig?.inputTextColor))
        ResourceResolver.resolveColor(context, colorConfig?.placeholderColor)?.let {
            inputTextField?.setPlaceholderTextColor(it)
        }
    }

    fun setBaseMessageInputInteraction(interaction: BaseInteraction?) {
        this.interaction = interaction
    }

    fun setReplyContainer(replyData: ReplyData?) {
        this.replyData = replyData
    }

    fun setText(text: String?) {
        inputTextField?.setText(text)
    }

    fun setInputHintText(hint: String?) {
        inputHint = hint
        inputTextField?.setHintTextInOneLine(hint.orEmpty())
    }

    /**
     * The config's limits, else the subclass's own line counts.
     */
    fun setMessageInputBoxConfigs(config: MessageInputBoxConfig?) {
        config?.charLimit?.let { inputTextField?.setCharLimit(it) }
        inputTextField?.minimumLines = config?.minLines ?: minLinesForInputSnippet
        inputTextField?.maxLines = config?.maxLines ?: maxLinesForInputSnippet
    }
}
