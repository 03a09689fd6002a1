/*
 * Renders a horizontal error banner with a left icon, a title and a right action button, all
 * inflated from one layout into this LinearLayout. setData stores the ErrorStateData and pushes
 * its icon, title, button and background into the child views. setInteraction wires the button so
 * that a click hands back whichever data was stored last. setData and setInteraction can be called
 * in either order, because the click reads bannerData only when it fires.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkColors
import com.zomato.chatsdk.ChatSdkDimens2
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.chatuikit.data.ErrorStateData
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData

class ErrorStateBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val defaultBgColor = ChatSdkColors.errorBannerDefaultBg
    private val iconColor = ChatSdkColors.errorBannerContent

    /**
     * Kept only for the click callback; each setData replaces it, including with null.
     */
    private var bannerData: ErrorStateData? = null

    /**
     * Filled once in init by findViewById; if the inflated layout lacks the id this stays null and
     * every setter skips that child.
     */
    private val titleView: ZTextView?

    private val iconView: ZIconFontTextView?

    private val actionButton: ZButton?

    init {
        // Inflating with this view as root attaches the layout's views as its children, so the
        // findViewById lookups below must come after it.
        View.inflate(context, ChatLayouts.errorStateBanner, this)
        titleView = findViewById(ChatSdkIds.bannerText)
        iconView = findViewById(ChatSdkIds.leftIcon)
        actionButton = findViewById(ChatSdkIds.rightButton)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // Uses the same horizontal padding on left and right and the same vertical padding on top
        // and bottom.
        ChatSdkDimens2.bannerPaddingHorizontal.let {
            setPaddingDimens(
                it,
                ChatSdkDimens2.bannerPaddingVertical,
                it,
                ChatSdkDimens2.bannerPaddingVertical
            )
        }
    }

    /**
     * Falls back to the SDK default banner colour when the given colour data is null or does not
     * resolve.
     */
    private fun applyBackground(context: Context, data: ColorData?) {
        setBackgroundColor(
            ResourceResolver.resolveColorData(context, data)
                ?: ResourceResolver.getColor(context, defaultBgColor)
        )
    }

    /**
     * Type 52 (bold, size step 2) and the banner content colour are passed to the builder along with the
     * given text data.
     */
    private fun setBannerText(data: TextData?) {
        titleView?.setTextData(
            TextData2.TextDataBuilder.create(
                textData = data,
                type = 52,
                colorResId = iconColor
            )
        )
    }

    private fun setLeftIcon(data: IconData?) {
        iconView?.apply { setIconData(data); setTextColor(ResourceResolver.getColor(context, iconColor)) }
    }

    /**
     * Missing colours are filled in on the passed ButtonData itself, so the caller's object is
     * changed: white 900 for text and border, red 600 for the fill. Colours that are already set
     * are kept, and null data is passed on as null.
     */
    private fun setRightButtonData(data: ButtonData?) {
        actionButton?.let { button ->
            val finalData = data?.apply {
                color =  color ?: ColorData("white", "900")
                bgColor = bgColor ?: ColorData("red", "600")
                borderColor = borderColor ?: ColorData("white", "900")
            }
            button.setButtonData(finalData)
        }
    }

    fun setData(data: ErrorStateData?) {
        bannerData = data
        setLeftIcon(data?.icon)
        setBannerText(data?.title)
        setRightButtonData(data?.button)
        applyBackground(context, data?.bgColor)
    }

    interface BannerActionListener {
        fun onAction(data: ErrorStateData?)
    }

    /**
     * Each call replaces the previous click listener; nothing happens if the layout has no action
     * button.
     */
    fun setInteraction(interaction: BannerActionListener) {
        actionButton?.setOnClickListener { interaction.onAction(bannerData) }
    }
}
