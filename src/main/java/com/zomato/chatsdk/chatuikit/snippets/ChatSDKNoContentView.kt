/*
 * Shows a full-screen empty or error state with a title, a message, an image, a center button and
 * a bottom button, and can switch to a loading spinner. setData stores the data and draws every
 * part of it. setProgressBarVisibility(true) hides the retry screen and the bottom button.
 * setProgressBarVisibility(false) shows the retry screen again and redraws from the stored data.
 * Button taps go to an optional interaction, and default button styles are written into the
 * caller's ButtonData objects.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.chatsdk.chatuikit.ChatStyleIds
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setLayoutMargins

class ChatSDKNoContentView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attributeSet, defStyleAttr, defStyleRes) {

    private var bottomButton: ZButton? = null
    private var centerButton: ZButton? = null
    private var retryScreen: LinearLayout? = null
    private var image: ZRoundedImageView? = null
    private var messageView: ZTextView? = null
    private var titleView: ZTextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * The last non-null data passed to setData, kept so that hiding the progress bar can redraw
     * the same content.
     */
    private var data: ChatSDKNoContentViewData? = null

    private var interaction: ChatSDKNoContentInteraction? = null

    init {
        inflate(ctx, LayoutRes.chatSdkNoContentView, this)
        bottomButton = findViewById(IdRes.bottomButton)
        centerButton = findViewById(IdRes.centerButton)
        retryScreen = findViewById(IdRes.retryScreen)
        image = findViewById(IdRes.image)
        messageView = findViewById(IdRes.message)
        titleView = findViewById(IdRes.title)
        progressBar = findViewById(IdRes.progressBar)

        // Gravity and orientation are set here on the root view, which stacks the inflated
        // children vertically and centers them.
        gravity = Gravity.CENTER
        orientation = VERTICAL

        // Tints the spinner's indeterminate drawable with the default color.
        applyProgressBarColor()
        setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY))
    }

    /**
     * A resource id takes priority over centerImage. Only the resource path sets the view to
     * VISIBLE; the centerImage path leaves visibility to setImageData.
     */
    private fun updateImage() {
        val imageResId = (data?.centerImageRes)
        if (imageResId != null) {
            image?.visibility = VISIBLE
            image?.setImageResource(imageResId)
        } else {
            image?.let { imageView ->
                ViewUtils2.setImageData(imageView, data?.centerImage)
            }
        }
    }

    private fun applyProgressBarColor() {
        progressBar?.indeterminateDrawable?.setColorFilter(
            ViewHelper.createColorFilter(
                ResourceResolver.defaultColor(context)
            )
        )
    }

    private fun setBottomButton(button: ButtonData?) {
        bottomButton?.apply {

            // Fills in the defaults on the given button data itself
            if (button != null) {
                // These defaults are written into the passed object, so a caller that reuses the
                // same ButtonData will see type, size and bgColor already filled in.
                button.type = button.type ?: "solid"
                button.size = button.size ?: "large"
                button.bgColor = (button.bgColor ?: ResourceResolver.defaultColorData())
            }
            setButtonData(button)

            // The listener is set again on each call, which replaces the previous one.
            setOnClickListener(::handleBottomButtonClick)
        }
    }

    private fun setCenterButton(data: ButtonData?) {
        centerButton?.apply {

            if (data != null) {
                // The center button defaults to a text style and sets its text color, while the
                // bottom button sets a background color instead.
                data.type = data.type ?: "text"
                data.color = (data.color ?: ResourceResolver.defaultColorData())
            }
            setButtonData(data)

            setOnClickListener(::handleCenterButtonClick)

            // When data is null, a null layoutConfig is passed through.
            setLayoutMargins(data?.layoutConfig)
        }
    }

    fun getProgressBarVisibility(): Boolean {
        return progressBar!!.visibility == VISIBLE
    }

    fun getRefreshButtonVisibility(): Boolean {
        // Returns false, not an error, if the center button is missing from the layout.
        return centerButton?.visibility == VISIBLE
    }

    fun getRetryScreenVisibility(): Boolean {
        return retryScreen!!.visibility == VISIBLE
    }

    fun setData(data: ChatSDKNoContentViewData?) {
        // Null input is ignored, and the previously stored data and views stay as they are.
        if (data == null) return

        this.data = data

        setTitle(data.title)
        setMessage(data.message)

        updateImage()
        setCenterButton(data.centerButtonData)
        setBottomButton(data.bottomButtonData)
    }

    fun setInteraction(interaction: ChatSDKNoContentInteraction) {
        this.interaction = interaction
    }

    fun setMessage(data: TextData?) {
        messageView?.let { textView ->
            val textData2 = TextData2.create(13, data, colorAttr = ChatStyleIds.noContentTextColor)
            ViewUtils2.setTextData(textView, textData2)
        }
    }

    fun setProgressBarVisibility(show: Boolean) {
        // Loading hides the bottom button, but the other branch does not set it back to VISIBLE
        // directly; it relies on setData to redraw it.
        if (show) {
            progressBar!!.visibility = VISIBLE
            retryScreen!!.visibility = GONE
            bottomButton!!.visibility = GONE
        } else {
            progressBar!!.visibility = GONE
            retryScreen!!.visibility = VISIBLE

            // Redraws from the stored data. If setData was never called with non-null data, this
            // call returns without changing anything.
            setData(data)
        }
    }

    fun setTitle(data: TextData?) {
        titleView?.let { textView ->
            val textData2 = TextData2.create(13, data, colorAttr = ChatStyleIds.noContentTextColor)
            ViewUtils2.setTextData(textView, textData2)
        }
    }

    private fun handleBottomButtonClick(view: View) {
        interaction?.onBottomButtonClicked()
    }

    private fun handleCenterButtonClick(view: View) {
        interaction?.onCenterButtonClicked()
    }

    interface ChatSDKNoContentInteraction {

        fun onBottomButtonClicked()

        /**
         * This has an empty default body, so implementers only have to handle the bottom button.
         */
        fun onCenterButtonClicked() {}
    }
}
