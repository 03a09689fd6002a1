/*
 * Shows a row of tappable attachment icons built from a list of items, next to a single right-hand
 * button, and forwards taps on either to a listener. setData rebuilds the icon row on each call.
 * The right button's enabled look depends on a stored snippet color, so
 * setMessageInputSnippetColor needs to run before setRightButtonEnabled(true) for that color to
 * show.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.StringRes
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.chatuikit.init.ChatUiResources
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatInputAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ChatInputAttachmentListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * May be replaced later through the setter; while it is null, taps on icons and on the button
     * do nothing.
     */
    private var interaction: ChatInputAttachmentListener? = interaction
    /**
     * Pixel size used for both the width and height of each icon view.
     */
    private val iconSize = (resources.getDimensionPixelSize(DimenRes.attachmentIconSize))
    /**
     * Read only when the right button is enabled, so changing it does not repaint a button that is
     * already enabled.
     */
    private var messageInputSnippetColor: ColorData? = null

    private var container: LinearLayout? = null
    private var rightButton: ZButton? = null

    init {
        inflate(context, LayoutRes.chatInputAttachmentView, this)
        container = findViewById(IdRes.attachmentContainer)
        rightButton = findViewById(IdRes.rightButton)

        rightButton?.apply {
            setText(context.resources.getString(StringRes.rightButtonText))
            setOnClickListener(::handleRightButtonClick)
        }
    }

    fun setChatInputAttachmentViewInteraction(interaction: ChatInputAttachmentListener?) {
        this.interaction = interaction
    }

    fun setData(data: List<AttachmentItem>?) {
        // Clearing first makes each call replace the row instead of adding to it; a null list
        // leaves the row empty.
        container?.removeAllViews()
        data?.forEachIndexed { index, item ->
            val iconData = item.iconData ?: return@forEachIndexed
            val iconTextView = ZIconFontTextView(context)
            iconTextView.layoutParams =
                LinearLayout.LayoutParams(iconSize, iconSize)

            iconTextView.gravity = Gravity.CENTER
            // Auto-sizes the glyph from 1 up to the max dimension turned into dp (the final 1 is
            // TypedValue.COMPLEX_UNIT_DIP), in steps of 1. For example, 48px at density 3.0 gives
            // 16, and toInt truncates any fraction.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                iconTextView,
                1,
                (AtomicLibInit.getDimensionPixelSize(DimenRes.attachmentIconMaxTextSize) / resources.displayMetrics.density).toInt(),
                1,
                1
            )

            ViewUtils2.setIconData(iconTextView, iconData)

            val resolvedColor = ResourceResolver.resolveColor(context, iconData.color)
            // Falls back to the default color when the item's color cannot be resolved.
            iconTextView.setTextColor(resolvedColor ?: ResourceResolver.defaultColor(context))


            // These are dimension resource ids, not pixels; setPaddingDimens resolves them.
            val paddingStart = if (index == 0) DimenRes.attachmentFirstIconPaddingStart else DimenRes.attachmentIconPaddingHorizontal
            val paddingEnd = DimenRes.attachmentIconPaddingHorizontal
            val paddingTop = DimenRes.attachmentIconPaddingVertical
            val paddingBottom = DimenRes.attachmentIconPaddingVertical

            ViewUtils2.setPaddingDimens(iconTextView, paddingStart, paddingTop, paddingEnd, paddingBottom)

            val start = (ResourceResolver.getColor(context, ColorRes.attachmentIconColorPrimary))
            val top = (ResourceResolver.getColor(context, ColorRes.attachmentIconColorSecondary))
            val end = resources.getDimensionPixelSize(DimenRes.attachmentIconBackgroundSize)

            // The corner radius is half of the background-size dimension, so 40px gives 20f.
            ViewUtils2.setRoundedBackground(iconTextView, start, end / 2f, top)

            // Each listener captures its own item, so a tap reports the icon that was tapped.
            iconTextView.setOnClickListener { view ->
                handleAttachmentClick(item)
            }


            container?.addView(iconTextView)
        }

    }

    fun setMessageInputSnippetColor(color: ColorData?) {
        this.messageInputSnippetColor = color
    }

    /**
     * When enabled, the background uses the snippet color or the default color; when disabled, it
     * uses the theme's disabled color.
     */
    private fun setRightButtonColorProperties(enabled: Boolean) {
        if (enabled) {
            rightButton?.apply {
                val resolvedColor = ResourceResolver.resolveColor(context, messageInputSnippetColor)
                setBackgroundColor(resolvedColor ?: ResourceResolver.defaultColor(context))
            }
        } else {

            rightButton?.apply {
                setBackgroundColor(ChatUiResources.getThemeColors().getDisabledColor())
            }
        }
    }

    /**
     * The enabled flag is set before the color, so the background always matches the state just
     * set.
     */
    fun setRightButtonEnabled(isEnabled: Boolean) {
        rightButton?.isEnabled = isEnabled
        setRightButtonColorProperties(isEnabled)
    }

    private fun handleAttachmentClick(item: AttachmentItem?) {
        // Items without an attachmentIcon send no callback.
        val iconType = item?.attachmentIcon ?: return
        interaction?.onAttachmentSelected(iconType, item.mediaIconsConfig)
    }

    private fun handleRightButtonClick(view: View) {
        interaction?.onRightButtonClicked()
    }

    interface ChatInputAttachmentListener {
        fun onAttachmentSelected(iconType: AttachmentIcon, mediaIconsConfig: MediaIconsConfig?)
        fun onRightButtonClicked()
    }
}
