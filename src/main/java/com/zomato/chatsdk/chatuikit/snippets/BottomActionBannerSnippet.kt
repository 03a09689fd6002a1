/*
 * Shows a banner with a column of text lines, one action button and a background color, all taken
 * from BottomActionBannerData. setData ignores null, stores the data and calls renderContent.
 * renderContent rebuilds the text views, fills in button defaults, binds the button and its click,
 * and sets the background. A click runs ViewHelper.handleViewClick and then passes the data's
 * action to the callback. The callback is read when the click happens, so setInteraction may come
 * before or after setData.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData

class BottomActionBannerSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the last non-null data from setData; the click listener reads it when tapped.
     */
    private var data: BottomActionBannerData? = null
    private val actionButton: ZButton
    private val container: LinearLayout
    private var callback: ActionCallback? = null

    init {
        // Inflates into this view, so the two findViewById calls below search the inflated layout.
        View.inflate(ctx, LayoutRes.bottomActionBanner, this)
        actionButton = findViewById(IdRes.bannerButton)
        container = findViewById(IdRes.bannerTextContainer)
    }

    private fun renderContent() {
        // Clears the old lines so repeated setData calls do not stack text views; a null texts
        // list leaves the container empty.
        container.removeAllViews()
        val texts = data?.texts
        texts?.forEach { textData ->
            val textView = ZTextView(context)
            // Each entry gets a new ZTextView bound with the shared text color.
            textView.bindTextData(TextData2.create(23, textData, colorRes = ColorRes.textColor))
            container.addView(textView)
        }
        
        // Button falls back to an outlined small style when none is given
        data?.buttonAction?.buttonData?.apply {
            // These defaults are written into the caller's button data object, so they stay in it
            // after rendering.
            if (this.type == null){
                this.type = "outline"
            }
            if (this.size == null){
                this.size = "small"
            }
        }
        // Receives null when the data has no buttonAction.
        actionButton.setButtonData(data?.buttonAction?.buttonData)
        actionButton.setOnClickListener(View.OnClickListener { view: View? ->
            if (view != null) {
                ViewHelper.handleViewClick(view)
            }
            // Reads the callback and the action when the click happens, so later setData or
            // setInteraction calls are picked up.
            callback?.let { it.onAction(data?.buttonAction?.action) }
        })
        
        // When the data has no color, a default ColorData is used. If the lookup returns null, the
        // previous background stays.
        getColorFromData(
            context,
            data?.backgroundColor ?: ColorData("yellow", "100")
        )?.let {
            setBackgroundColor(it)
        }
    }

    fun setData(data: BottomActionBannerData?) {
        // A null argument keeps the current content and data.
        if (data == null) return
        this.data = data
        renderContent()
    }

    fun setInteraction(callback: ActionCallback) {
        this.callback = callback
    }

    interface ActionCallback {
        fun onAction(action: Any?)
    }
}
