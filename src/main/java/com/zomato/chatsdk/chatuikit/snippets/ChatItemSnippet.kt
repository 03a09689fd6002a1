/*
 * The bubble is built entirely in code: an outer vertical LinearLayout holds a bubble, and the
 * bubble holds the message line and a state line. setData stores the item, places and colours the
 * bubble by sender, and shows or hides the state line based on the delivery status. The click
 * listener is set once in init and reads the stored item at the moment of the tap.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A text message's bubble: the user's on the right, the other side's on the left. Under a message
 * of the user's on its way, or failed, the bubble says so; a tap on a failed one goes to the
 * listener, which sends it again.
 */
class ChatItemSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ChatItemData> {

    interface Listener {
        fun onRetryClicked(message: BaseMessage)
    }

    private val bubble = LinearLayout(context).apply { orientation = VERTICAL }
    private val messageText = TextView(context)
    private val stateText = TextView(context)
    /**
     * This is the item last passed to setData, null included. The click listener reads it, so a
     * tap after null data does nothing.
     */
    private var data: ChatItemData? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(DimenRes.bubblePadding)
        bubble.setPadding(padding, padding, padding, padding)
        messageText.setTextColor(ResourceResolver.getColor(context, ColorRes.textColor))
        bubble.addView(messageText)
        bubble.addView(stateText)
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            // Only FAILED triggers a retry. Taps on SENDING messages and on any other status do
            // nothing.
            val message = data ?: return@setOnClickListener
            if (message.deliveryStatus == DeliveryStatus2.FAILED) listener?.onRetryClicked(message)
        }
    }

    override fun setData(data: ChatItemData?) {
        // The item is stored before the null check. A null item therefore turns off retry, while
        // the views keep showing whatever they last showed.
        this.data = data
        data ?: return
        val own = data.senderType == SenderType.SENDER
        (bubble.layoutParams as? LayoutParams)?.let {
            it.gravity = if (own) Gravity.END else Gravity.START
            bubble.layoutParams = it
        }
        // A new drawable is built on each bind, so a reused bubble takes its colour from the
        // current sender rather than keeping the previous one's.
        bubble.background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(DimenRes.bubbleCornerRadius)
            setColor(ResourceResolver.getColor(context, if (own) ColorRes.bubbleSender else ColorRes.bubbleReceiver))
        }
        messageText.text = data.text
        // The else branch hides the state line. A reused bubble therefore does not keep a
        // "sending" or "failed" line from an earlier message once its state changes, for example
        // to sent.
        when (data.deliveryStatus) {
            DeliveryStatus2.SENDING -> showState(R.string.chat_sdk_sending, ColorRes.bubbleStateText)
            DeliveryStatus2.FAILED -> showState(R.string.chat_sdk_failed_tap_to_retry, ColorRes.bubbleFailedText)
            else -> stateText.visibility = View.GONE
        }
    }

    /** The text of the bubble as it reads: the message, and under it its state where one is shown. */
    fun getShownText(): String =
        if (stateText.visibility == View.VISIBLE) "${messageText.text}\n${stateText.text}" else messageText.text.toString()

    /**
     * Visibility is set on every call because an earlier setData may have hidden the line with
     * GONE.
     */
    private fun showState(textRes: Int, colorRes: Int) {
        stateText.setText(textRes)
        stateText.setTextColor(ResourceResolver.getColor(context, colorRes))
        stateText.visibility = View.VISIBLE
    }
}
