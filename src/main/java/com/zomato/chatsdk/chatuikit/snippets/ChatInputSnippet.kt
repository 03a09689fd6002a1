/*
 * Chat message input bar: a text field with a left icon button, a right button that shows either a
 * send or an audio glyph, and a row of attachment preview icons. The constructor reads the left
 * icon type from XML, wires the click listeners, and adds a text watcher that swaps the right
 * glyph and shows or hides the preview row after every edit. It then applies the colour config,
 * which re-applies the left icon type and the right button state. Colours come from
 * messageInputBoxColors and fall back to theme tokens or resources. Clicks are forwarded to
 * interaction, and the left and attachment clicks reach it only when it is a ChatInputInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.StringRes
import com.zomato.chatsdk.chatuikit.StyleableAttrs
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.ColorConfig
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiResources
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setZIconData

class ChatInputSnippet : BaseInputSnippet {

    /**
     * Pixel size used as both the width and the height of each preview icon view.
     */
    private val iconSize = resources.getDimensionPixelSize(DimenRes.previewIconSize)
    /**
     * Fallback passed to ThemeColors.resolveColor when previewIconColor does not resolve.
     */
    private var defaultTextColor: Int = ColorRes.previewIconDefault
    /**
     * Looked up once, after the superclass constructor has run; every use goes through ?. so a
     * layout without one of these ids just skips that part.
     */
    private val rightIconView: ZIconFontTextView? = findViewById(IdRes.rightIcon)
    private val leftIconView: ZIconFontTextView? = findViewById(IdRes.leftIcon)
    private val previewContainer: LinearLayout? = findViewById(IdRes.previewIconContainer)

    /**
     * Starts as PLUS_ICON, is overwritten by readAttributes, and is re-applied on every
     * setColorConfig call.
     */
    private var leftIconType: LeftIconType = LeftIconType.PLUS_ICON

    /**
     * leftTextSize is used only by PLUS_ICON; the two background variants of the left icon use
     * rightTextSize instead.
     */
    private val leftTextSize = ResourceResolver.getDimension(DimenRes.leftIconTextSize)
    private val rightTextSize = ResourceResolver.getDimension(DimenRes.iconTextSize)

    /**
     * Assigned by the last two statements of the constructor (1 and 4); any read before those
     * statements run sees 0.
     */
    override val minLinesForInputSnippet: Int
    override val maxLinesForInputSnippet: Int

    /**
     * A getter with no backing field, so it returns the layout even if read during superclass
     * construction, before this class's initializers have run.
     */
    override val layoutId: Int
        get() = LayoutRes.chatInputSnippet

    /**
     * The shorter constructors chain down to the four-argument one, defaulting attrs to null and
     * both style arguments to 0.
     */
    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        ctx, attrs, defStyleAttr, 0
    )

    constructor(
        ctx: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(ctx, attrs, defStyleAttr, defStyleRes) {
        // Must run before setColorConfig below, because that call applies leftIconType.
        readAttributes(attrs)
        leftIconView?.setOnClickListener {
            onLeftButtonClicked(it)
        }
        // The initial glyph depends only on isAudioEnabled(); from the first edit on, the watcher
        // uses rightIconType(), which also checks the text and voice availability.
        setRightIconType(if (!isAudioEnabled()) RightIconType.SEND_ICON else RightIconType.AUDIO_ICON)
        updateRightButtonEnabled()
        inputTextField?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including programmatic ones such as resetting the field.
            override fun afterTextChanged(s: Editable?) {
                updateRightIcon()
                // Preview icons are shown only while the input is blank
                setPreviewIconListVisibility((inputTextField?.text.toString()).trim().isEmpty())
            }
        })
        // Applies the colours and, through setColorConfig, the left icon and the right button
        // state, which overrides the plain colours set by setRightIconType above.
        setColorConfig(messageInputBoxColors)
        rightIconView?.setOnClickListener {
            onRightButtonClicked(it)
        }
        minLinesForInputSnippet = 1
        maxLinesForInputSnippet = 4
    }

    /**
     * The attribute is an enum ordinal: 0 is PLUS_ICON, 1 PLUS_ICON_WITH_BACKGROUND and 2
     * CAMERA_ICON_WITH_BACKGROUND; if it is absent, PLUS_ICON is used. The typed array is recycled
     * in finally even if reading it throws.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableAttrs.ChatInputSnippet
        )
        try {
            typedArray.run {
                leftIconType = LeftIconType.values()[getInt(
                    StyleableAttrs.ChatInputSnippet_leftIconType, LeftIconType.PLUS_ICON.ordinal
                )]
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Replaces all current preview icons and makes the row visible; an empty list leaves a visible
     * but empty row.
     */
    fun setPreviewIcons(icons: List<AttachmentItem>) {
        previewContainer?.visibility = View.VISIBLE
        previewContainer?.removeAllViews()
        for (icon in icons) {
            addIconView(icon)
        }
    }

    /**
     * Each preview is a square icon-font view tinted with previewIconColor, or with
     * defaultTextColor when that is unset.
     */
    private fun addIconView(icon: AttachmentItem) {
        val iconView = ZIconFontTextView(context)
        iconView.apply {
            layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            gravity = Gravity.CENTER

            ViewUtils2.setIconData(this, icon.iconData)

            setTextColor(
                (ResourceResolver.resolveColor(
                    context, messageInputBoxColors?.previewIconColor
                ) ?: ThemeColors.resolveColor(context, defaultTextColor))
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceResolver.getDimension(DimenRes.iconTextSize))

            // Text and replyData are read at click time, not when the icon is added. An item with
            // no attachmentIcon returns from the lambda, so the click is not reported.
            setOnClickListener {
                (interaction as? ChatInputInteraction)?.onAttachmentIconClicked(
                    icon.attachmentIcon ?: return@setOnClickListener,
                    inputTextField?.text?.toString()?.trim() ?: "",
                    replyData
                )
            }
        }
        previewContainer?.addView(iconView)
    }

    /**
     * Called by the text watcher with true when the trimmed text is empty, so typing "  " still
     * shows the row.
     */
    private fun setPreviewIconListVisibility(visible: Boolean) {
        previewContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Enabled if the base check passes. If it does not, the button stays enabled only when
     * shouldEnableRightButton is set and audio is enabled; e.g. base false,
     * shouldEnableRightButton true, isAudioEnabled() true gives true. An enabled button gets
     * rightIconColor or the brand token as its background; a disabled one gets the theme's
     * disabled colour.
     */
    override fun updateRightButtonEnabled(textNotEmpty: Boolean, isLoading: Boolean): Boolean {
        var enabled = super.updateRightButtonEnabled(textNotEmpty, isLoading)
        if (!enabled) {
            enabled = if (shouldEnableRightButton) {
                isAudioEnabled()
            } else {
                false
            }
        }
        rightIconView?.let {
            val color = if (enabled) {
                ResourceResolver.resolveColor(
                    context,
                    messageInputBoxColors?.rightIconColor
                ) ?: ViewUtils2.getTokenColor(context, ColorToken.COLOR_TEXT_BRAND)
            } else {
                ChatUiResources.getThemeColors().getDisabledColor()
            }
            ChatViewUtils.setIconBackgroundColor(it, color)
        }
        rightIconView?.isEnabled = enabled
        return enabled
    }

    /**
     * Paints the input area as a rounded box with a fixed stroke, filled with inputBoxColor or the
     * primary background token. It then re-applies the left icon and right button so they pick up
     * colours; those methods read messageInputBoxColors, not the colorConfig argument.
     */
    public override fun setColorConfig(colorConfig: ColorConfig?) {
        super.setColorConfig(colorConfig)
        inputTextArea?.let {
            it.apply {
                ViewUtils2.setRoundedBackground(
                    it,
                    ResourceResolver.resolveColor(
                        it.context, colorConfig?.inputBoxColor
                    ) ?: ViewUtils2.getTokenColor(it.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                    resources.getDimensionPixelOffset(DimenRes.inputBoxCornerRadius).toFloat(),
                    ContextCompat.getColor(it.context, ColorRes.inputBoxStroke),
                    resources.getDimensionPixelOffset(DimenRes.inputBoxStrokeWidth)
                )
            }
        }
        setLeftIconType(leftIconType)
        updateRightButtonEnabled()
    }

    /**
     * PLUS_ICON has no background, so its glyph colour is changed. The background variants keep
     * their glyph colour and get a new background. In both cases a disabled button gets the
     * theme's disabled colour.
     */
    fun setLeftButtonEnabled(enabled: Boolean) {
        leftIconView?.isEnabled = enabled
        val leftIcon = leftIconView
        if (leftIconType == LeftIconType.PLUS_ICON) {
            val color = if (enabled) {
                ResourceResolver.resolveColor(
                    context,
                    messageInputBoxColors?.leftIconColor
                ) ?: ResourceResolver.defaultColor(context)
            } else {
                ChatUiResources.getThemeColors().getDisabledColor()
            }
            leftIcon?.setTextColor(color)
        } else {
            ChatViewUtils.setIconBackgroundColor(
                leftIcon,
                if (enabled) {
                    ResourceResolver.resolveColor(
                        context,
                        messageInputBoxColors?.leftIconColor
                    ) ?: ResourceResolver.getColor(context, ColorRes.iconBackground)
                } else {
                    ChatUiResources.getThemeColors().getDisabledColor()
                }
            )
        }
    }

    /**
     * The text is passed untrimmed, unlike the right button, which trims it.
     */
    private fun onLeftButtonClicked(view: View) {
        (interaction as? ChatInputInteraction)?.onLeftIconClicked(
            inputTextField?.text.toString(), replyData
        )
    }

    /**
     * The text and icon type are captured before resetInputField clears the field, so the listener
     * gets what the user saw; sending is then disabled.
     */
    private fun onRightButtonClicked(view: View) {
        interaction?.onRightIconClicked(
            inputTextField?.text?.toString()?.trim() ?: "",
            replyData,
            rightIconType()
        )
        setSendEnabled(false)
        resetInputField()
    }

    /**
     * AUDIO_ICON needs blank input, voice available, audio enabled and
     * shouldEnableInputWhenTextFieldEmpty false. Any other combination shows SEND_ICON.
     */
    private fun rightIconType(): RightIconType =
        if (inputTextField?.text?.toString()?.trim().isNullOrEmpty() && (isVoiceAvailable() && isAudioEnabled()) && !shouldEnableInputWhenTextFieldEmpty) RightIconType.AUDIO_ICON else RightIconType.SEND_ICON

    /**
     * Keeps the glyph in sync with the text; called from the text watcher after each edit.
     */
    private fun updateRightIcon() {
        setRightIconType(rightIconType())
    }

    /**
     * The two branches differ only in the glyph string; both use rightIconTextColor or white. The
     * text size is re-applied afterwards for either type.
     */
    fun setRightIconType(iconType: RightIconType) {
        when (iconType) {
            RightIconType.SEND_ICON -> {
                rightIconView?.apply {
                    setZIconData(ZIconData.create(text = AtomicLibInit.getString(StringRes.icon_send), color = ColorRes.iconTint))

                    setTextColor(
                        (ResourceResolver.resolveColor(
                            context, messageInputBoxColors?.rightIconTextColor
                        ) ?: ViewUtils2.getTokenColor(context, ColorToken.COLOR_BASE_WHITE))
                    )
                }
            }
            RightIconType.AUDIO_ICON -> {
                rightIconView?.apply {
                    setZIconData(ZIconData.create(text = AtomicLibInit.getString(StringRes.icon_audio), color = ColorRes.iconTint))

                    setTextColor(
                        (ResourceResolver.resolveColor(
                            context, messageInputBoxColors?.rightIconTextColor
                        ) ?: ViewUtils2.getTokenColor(context, ColorToken.COLOR_BASE_WHITE))
                    )
                }
            }
        }
        rightIconView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceResolver.getDimension(DimenRes.iconTextSize))
    }

    /**
     * GONE, so the button also gives up its layout space.
     */
    fun setLeftButtonVisibility(isVisible: Boolean) {
        leftIconView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only PLUS_ICON forces the button visible and leaves the background alone; the background
     * variants set a background from leftIconColor (or the iconBackground resource) and use the
     * white or leftIconTextColor glyph, and they leave visibility unchanged.
     */
    fun setLeftIconType(iconType: LeftIconType) {
        when (iconType) {
            LeftIconType.PLUS_ICON -> {
                leftIconView?.text = AtomicLibInit.getString(StringRes.icon_plus)
                leftIconView?.setTextColor(
                    (ResourceResolver.resolveColor(
                        context, messageInputBoxColors?.leftIconColor
                    ) ?: ViewUtils2.getTokenColor(context, ColorToken.COLOR_TEXT_BRAND))
                )
                leftIconView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
                leftIconView?.visibility = View.VISIBLE
            }
            LeftIconType.PLUS_ICON_WITH_BACKGROUND -> {
                leftIconView?.apply {
                    setZIconData(ZIconData.create(text = AtomicLibInit.getString(StringRes.icon_plus_with_background), color = ColorRes.iconTint))

                    setTextColor(
                        (ResourceResolver.resolveColor(
                            context, messageInputBoxColors?.leftIconTextColor
                        ) ?: ViewUtils2.getTokenColor(context, ColorToken.COLOR_BASE_WHITE))
                    )
                }
                ChatViewUtils.setIconBackgroundColor(
                    leftIconView,
                    (ResourceResolver.resolveColor(
                        context, messageInputBoxColors?.leftIconColor
                    ) ?: ResourceResolver.getColor(context, ColorRes.iconBackground))
                )
                leftIconView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
            }
            LeftIconType.CAMERA_ICON_WITH_BACKGROUND -> {
                leftIconView?.apply {
                    setZIconData(ZIconData.create(text = AtomicLibInit.getString(StringRes.icon_camera), color = ColorRes.iconTint))

                    setTextColor(
                        (ResourceResolver.resolveColor(
                            context, messageInputBoxColors?.leftIconTextColor
                        ) ?: ViewUtils2.getTokenColor(context, ColorToken.COLOR_BASE_WHITE))
                    )
                }
                ChatViewUtils.setIconBackgroundColor(
                    leftIconView,
                    (ResourceResolver.resolveColor(
                        context, messageInputBoxColors?.leftIconColor
                    ) ?: ResourceResolver.getColor(context, ColorRes.iconBackground))
                )
                leftIconView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
            }
        }
    }

    /**
     * Removes every preview and hides the row; a later edit that leaves the text blank makes the
     * now empty row visible again.
     */
    fun clearPreviewIcons() {
        previewContainer?.removeAllViews()
        previewContainer?.visibility = View.GONE
    }

    /**
     * Passed to onRightIconClicked so the listener can tell a send tap from an audio tap.
     */
    enum class RightIconType {
        SEND_ICON,
        AUDIO_ICON
    }

    /**
     * Declaration order matters: readAttributes maps the XML integer to these by ordinal.
     */
    enum class LeftIconType {
        PLUS_ICON,
        PLUS_ICON_WITH_BACKGROUND,
        CAMERA_ICON_WITH_BACKGROUND,
    }

    /**
     * Adds left icon and attachment callbacks; both receive the current text and replyData, the
     * text trimmed for attachments and left as typed for the left icon.
     */
    interface ChatInputInteraction : BaseInputSnippet.BaseInteraction {
        fun onLeftIconClicked(text: String, replyData: ReplyData?)

        fun onAttachmentIconClicked(iconType: AttachmentIcon, text: String, replyData: ReplyData?)
    }
}
