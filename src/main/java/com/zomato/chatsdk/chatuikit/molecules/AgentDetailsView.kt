package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.chatsdk.chatuikit.ChatStyleIds
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.helpers.setViewBgColor
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.data.AgentDetailsData
import com.zomato.chatsdk.chatuikit.molecules.data.MessageCountData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Card showing a title, description, avatar, optional animation, two actions and a message-count
 * badge. Every child is looked up as nullable, so a layout without a given id just skips that
 * part.
 */
class AgentDetailsView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(ctx, set, defStyleAttr, defStyleRes) {

    interface InteractionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    private val titleText: ZTextView?
    private val descriptionText: ZTextView?
    private val leftButton: ZButton?
    private val rightButton: ZButton?
    private val avatarImage: ZCircularImageView?
    private val animationView: ZLottieAnimationView?
    private val leftIcon: ZIconFontTextView?
    private val leftContainer: LinearLayout?
    private val rightIcon: ZIconFontTextView?
    private val rightContainer: LinearLayout?
    private val messageCountView: ZTextView?

    private var interactionListener: InteractionListener? = null

    init {
        // Inflating into this view first is what lets the findViewById lookups below resolve.
        inflate(ctx, LayoutRes.agentDetails, this)

        titleText = findViewById(IdRes.title)
        descriptionText = findViewById(IdRes.description)
        leftButton = findViewById(IdRes.leftButton)
        rightButton = findViewById(IdRes.rightButton)
        avatarImage = findViewById(IdRes.avatar)
        animationView = findViewById(IdRes.animation)
        leftIcon = findViewById(IdRes.leftIcon)
        leftContainer = findViewById(IdRes.leftContainer)
        rightIcon = findViewById(IdRes.rightIcon)
        rightContainer = findViewById(IdRes.rightContainer)
        messageCountView = findViewById(IdRes.messageCount)

        // Apply container styling
        val bgColor = ViewUtils2.getColorFromData(
            context,
            ColorData(themeBucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
        ) ?: ResourceResolver.getColor(context, ColorRes.surfaceColor)
        val bS = ResourceResolver.getDimension(DimenRes.borderWidth)
        val bgc = ViewUtils2.getColorFromData(
            context,
            ColorData(themeBucket = BucketData(ColorToken.COLOR_BORDER_SUBTLE))
        ) ?: ResourceResolver.getColor(context, ColorRes.borderColor)
        val cR = ResourceResolver.getDimension(DimenRes.cornerRadius)
        // Theme-bucket colors win; the ColorRes values are used only when getColorFromColorData
        // returns null.
        ViewUtils2.setRoundedBackground(this, bgColor, cR, bgc, bS)

        // Set click listeners
        leftContainer?.setOnClickListener {
            // The container and the button both report the primary action, so a tap on the icon
            // area acts like a tap on the button.
            interactionListener?.onPrimaryAction()
        }
        leftButton?.setOnClickListener {
            interactionListener?.onPrimaryAction()
        }
        rightContainer?.setOnClickListener {
            interactionListener?.onSecondaryAction()
        }
        rightButton?.setOnClickListener {
            interactionListener?.onSecondaryAction()
        }
    }

    /**
     * Only one listener is held, and a later call replaces it. Taps before this call do nothing.
     */
    fun setInteraction(interaction: InteractionListener) {
        this.interactionListener = interaction
    }

    fun setData(data: AgentDetailsData) {
        // Set title
        titleText?.let {
            val titleTextData = TextData2.create(
                24,
                data.title,
                textColorAttr = ChatStyleIds.titleColorStyle
            )
            it.bindTextData(titleTextData)
        }

        // Set description
        descriptionText?.let {
            val descTextData = TextData2.create(
                23,
                data.description,
                textColorRes = ColorRes.descriptionColor
            )
            it.bindTextData(descTextData)
        }

        // Set animation if URL provided, otherwise hide
        val animationUrl = data.animationUrl
        // Shown only when both a URL and the view exist; otherwise hidden, so a previous binding's
        // animation does not stay visible.
        if (animationUrl != null && animationView != null) {
            animationView.visibility = View.VISIBLE
            animationView.setAnimationFromUrl(animationUrl)
        } else {
            animationView?.visibility = View.GONE
        }

        // Set action buttons
        setMessageCount(data.messageCount)
        setLeftButtonData(data.leftButton)
        setRightButtonData(data.rightButton)

        // Set avatar
        avatarImage?.let {
            it.setImageData(data.image)
        }
    }

    /**
     * Updates only the primary action and the badge. Title, description, avatar, animation and the
     * secondary action are left as they are.
     */
    fun setActionData(primaryButton: ButtonData?, messageCount: MessageCountData?) {
        setLeftButtonData(primaryButton)
        setMessageCount(messageCount)
    }

    private fun setLeftButtonData(buttonData: ButtonData?) {
        // Set prefix icon on separate ZIconFontTextView
        leftIcon?.let { iconView ->
            val prefixIcon = buttonData?.prefixIcon
            // apply changes the caller's icon object, so the filled-in defaults stay on it after
            // binding.
            prefixIcon?.apply {
                fontSize = fontSize ?: "800"
                color = color ?: ColorData("blue", "500")
            }
            iconView.bindIconData(prefixIcon)
        }

        // Set button (text only, no prefix icon)
        leftButton?.let { btn ->
            val finalButtonData = buttonData?.apply {
                // buttonData is changed in place. The icon is read above before prefixIcon is
                // cleared here, so these two blocks must keep this order. Only null fields get the
                // defaults.
                type = type ?: "text"
                size = size ?: "medium"
                color = color ?: ColorData("blue", "500")
                prefixIcon = null // Remove prefix icon since we render it separately
            }
            // A null buttonData is passed to setButtonData as is.
            btn.setButtonData(finalButtonData)
        }
    }

    fun setRightButtonData(buttonData: ButtonData?) {
        // Set prefix icon on separate ZIconFontTextView
        rightIcon?.let { iconView ->
            val prefixIcon = buttonData?.prefixIcon
            prefixIcon?.apply {
                fontSize = fontSize ?: "800"
                color = color ?: ColorData("blue", "500")
            }
            iconView.bindIconData(prefixIcon)
        }

        // Set button (text only, no prefix icon)
        rightButton?.let { btn ->
            val finalButtonData = buttonData?.apply {
                type = type ?: "text"
                size = size ?: "medium"
                color = color ?: ColorData("blue", "500")
                prefixIcon = null // Remove prefix icon since we render it separately
            }
            btn.setButtonData(finalButtonData)
        }

        // Handle disabled state
        if (buttonData?.isActionDisabled == 1) {
            rightButton?.isEnabled = false
            rightIcon?.isEnabled = false
            rightContainer?.isEnabled = false
            // The grey tint is applied only when resolveColor returns a color.
            ResourceResolver.resolveColor(context, ColorData("grey", "500"))?.let {
                rightIcon?.setTextColor(it)
            }
        } else {
            rightButton?.isEnabled = true
            rightIcon?.isEnabled = true
            rightContainer?.isEnabled = true
        }
    }

    /** The unread badge for [count] messages in the given colours; none when nothing is unread. */
    fun updateUnreadMessages(count: Int?, data: MessageCountData?) {
        setMessageCount(count?.takeIf { it > 0 }?.let { (data ?: MessageCountData()).copy(value = it) })
    }

    private fun setMessageCount(count: MessageCountData?) {
        if (count != null) {
            messageCountView?.visibility = View.VISIBLE
            // The count is shown as its plain string form, with no cap or formatting.
            messageCountView?.text = count.value.toString()

            ResourceResolver.resolveColor(context, count.textColor)?.let { color ->
                messageCountView?.setTextColor(color)
            }

            messageCountView?.let {
                // Falls back to the badge color resource when bgColor does not resolve.
                val bgColor = ResourceResolver.resolveColor(context, count.bgColor)
                    ?: ResourceResolver.getColor(context, ColorRes.badgeColor)
                it.setViewBgColor(bgColor)
            }
        } else {
            // Hidden when there is no count data, so an earlier badge does not linger.
            messageCountView?.visibility = View.GONE
        }
    }

}
