/*
 * Shows a horizontal, scrollable row of quick-reply pills, rendered by QuickPillRenderer through
 * an AdapterViewTypes adapter. Before the pills go to the adapter, setPills measures each one
 * off-screen with a throwaway ZButton to find the largest line count. It then writes that cap into
 * every item, so all pills share one line limit. Pill clicks come back from the renderer through
 * the QuickPillView.Interaction methods and are forwarded to the Interaction registered with
 * setInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.ChatMessageContent
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.rv.renderers.QuickPillRenderer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes

class QuickPillsSnippet @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(ctx, set, defStyleAttr, defStyleRes), QuickPillView.Interaction {
    /**
     * Default line cap, used when setPills gets a null maxLines.
     */
    private val maxLines = 3

    private val pillsRecyclerView: RecyclerView

    // Largest line count among the measured pills, capped at maxLines
    private fun countWrappedLines(pillsData: List<ChatMessageContent>, maxLines: Int): Int {
        // Starts at 1, so an empty list gives 1.
        var retval = 1
        for (data in pillsData) {
            val button = ZButton(this.context)
            val buttonData = data.buttonData
            buttonData.let {
                // Fills in "outline" when no type is set. This changes the caller's buttonData,
                // and the renderer later sees that value.
                it.type = it.type ?: "outline"
            }
            button.setButtonData(
                buttonData
            )
            val font = data.buttonData.font
            val textSize = ViewUtils2.getTextSize(font, 13)
            ViewHelper.setTextSize(button, textSize)
            button.compoundDrawablePadding = ViewHelper.getPillDrawablePadding()
            button.maxWidth = ViewHelper.getMaxPillWidth(context).toInt()
            // First measure finds the natural width under the pill max width; getPillWidth then
            // derives the width to use.
            button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val modifiedWidth = ViewHelper.getPillWidth(this.context, button)
            button.width = modifiedWidth
            // Stores the computed width on the item so the rendered pill can reuse it; the second
            // measure gets the line count at that width.
            data.width = modifiedWidth
            button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val lineCount = button.lineCount
            if (lineCount > retval) {
                retval = lineCount
            }

        }

        // Caps the result, so line counts of 1, 4 and 2 with a cap of 3 give 3.
        return if (retval <= maxLines) retval else maxLines
    }

    // Largest line count among the pills at single-width bounds, capped at maxLines
    private fun countSingleWidthLines(pillsData: List<ChatMessageContent>, maxLines: Int): Int {
        var retval = 1
        for (data in pillsData) {
            val button = ZButton(context)
            val buttonData = data.buttonData
            buttonData.let {
                it.type = it.type ?: "outline"
            }
            button.setButtonData(
                buttonData
            )
            button.compoundDrawablePadding = ViewHelper.getPillDrawablePadding()
            // Measures once under the single-width maximum. Unlike the wrapped path, it does not
            // write data.width.
            button.maxWidth = ViewHelper.getSingleWidthPillMaxWidth(context).toInt()
            val font = data.buttonData.font
            val textSize = ViewUtils2.getTextSize(font, 13)
            ViewHelper.setTextSize(button, textSize)
            button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val lineCount = button.lineCount
            if (lineCount > retval) {
                retval = lineCount
            }

        }

        return if (retval <= maxLines) retval else maxLines
    }

    /**
     * Declared before the init block, so it already exists when init attaches it to the
     * RecyclerView. The renderer gets this as its Interaction.
     */
    private val adapter: AdapterViewTypes = AdapterViewTypes(listOf(QuickPillRenderer(this)))

    private var interaction: Interaction? = null

    override fun onPillClick(data: ChatMessageContent) {
        // Click events are dropped when no Interaction has been registered.
        this.interaction?.onPillClick(data)
    }

    override fun onPillLongClick(data: ChatMessageContent) {
        this.interaction?.onPillLongClick(data)
    }

    fun setPills(
        pillsData: List<ChatMessageContent>,
        maxLines: Int?,
        wrapContent: Boolean?
    ) {
        adapter.clear()
        pillsRecyclerView.scrollToPosition(0)
        // A null or true wrapContent uses the wrapped measurement, and only false uses the
        // single-width one.
        val setMaxLines: Int = (if (wrapContent != false) countWrappedLines(pillsData, maxLines ?: this.maxLines)
        else countSingleWidthLines(pillsData, maxLines ?: this.maxLines))

        // Set before addItems so every pill is bound with the shared limit, and with data.width on
        // the wrapped path.
        pillsData.forEach { it.maxLines = setMaxLines }
        adapter.addItems(pillsData)
    }

    val pillsDataForJumboLog: List<String>
        get() {
            // Skips adapter items that are not ChatMessageContent and pills whose button text is
            // null.
            return adapter.getItems().filterIsInstance<ChatMessageContent>().mapNotNull { it.buttonData?.text }
        }

    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    init {
        inflate(ctx, LayoutRes.layout_quick_pills_snippet, this)
        pillsRecyclerView = findViewById(IdRes.quick_pills_recycler_view)
        orientation = VERTICAL

        pillsRecyclerView?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        pillsRecyclerView?.setAdapter(adapter)
        val backgroundColorData = ColorData(
            themeBucket = BucketData(
                token = ColorToken.COLOR_SURFACE_PRIMARY
            )
        )
        // Uses the surface-primary theme token and falls back to a color resource when it cannot
        // be resolved.
        val backgroundColor = ResourceResolver.resolveColor(context,backgroundColorData)  ?: ResourceResolver.getColor(context, ColorRes.quick_pills_background)
        pillsRecyclerView.setBackgroundColor(backgroundColor)
    }

    interface Interaction {
        fun onPillClick(data: ChatMessageContent)
        fun onPillLongClick(data: ChatMessageContent)
    }
}
