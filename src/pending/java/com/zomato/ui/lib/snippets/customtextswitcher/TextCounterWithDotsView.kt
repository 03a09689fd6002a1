/*
 * Shows a horizontal counter with one animated TextSwitcher cell per digit, separated by views
 * showing placeholder text, and fills the cells from an array of strings. setData stores the data,
 * rebuilds the cells with addCounters, then pushes currentTimeText through setUpdatedText. After
 * that, setUpdatedText changes only the cells whose text differs and animates those changes with
 * the shared 150 ms in and out animations. Updates apply only when the array length equals the
 * number of cells.
 */
package com.zomato.ui.lib.snippets.customtextswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.applyTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.AnimRes
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.StringRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.TextSwitcherCustomContainerData
import com.zomato.ui.lib.data.TextSwitcherCustomViewData
import com.zomato.ui.lib.organisms.snippets.timer.type8.TextCounterWithDotsData

class TextCounterWithDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataConsumer<TextCounterWithDotsData> {
    private val minWidth = 70
    private val margin = context.resources.getDimensionPixelOffset(DimenRes.counterItemMargin)
    private val duration = 150L
    /**
     * Both animations are loaded once and shared by every switcher this view creates.
     */
    private val inAnimation = AnimationUtils.loadAnimation(context, AnimRes.textInAnimation).apply { setDuration(duration) }
    private val outAnimation = AnimationUtils.loadAnimation(context, AnimRes.textOutAnimation).apply { setDuration(duration) }
    private var data: TextCounterWithDotsData? = null
    /**
     * This is the counterContainer from the inflated layout. All cells and dots are added here,
     * not directly to this view.
     */
    private val container: LinearLayout?
    private val switcherViewLayoutParams by lazy { createSwitcherLayoutParams() }
    private val switcherViewLastItemLayoutParams by lazy { createSwitcherLastItemLayoutParams() }
    private val dotViewLayoutParams by lazy { createDotLayoutParams() }

    init {
        // With this view as the root, inflate attaches the layout here, so the lookup below
        // searches the inflated children.
        val root = inflate(context, LayoutIds.textCounterWithDotsLayout, this)
        orientation = HORIZONTAL
        container = root.findViewById(ViewIds.counterContainer)
    }

    private fun setupSwitcher(textSwitcher: TextSwitcher, tag: String?) {
        textSwitcher.tag = tag
        // setFactory makes the switcher create its two ZTextViews straight away; setText and
        // setCurrentText later alternate between them.
        textSwitcher.setFactory(createViewFactory(context))
        textSwitcher.setOutAnimation(outAnimation)
        textSwitcher.setInAnimation(inAnimation)
    }

    private fun createViewFactory(context: Context): ViewSwitcher.ViewFactory {
        return ViewSwitcher.ViewFactory {
            val textView = ZTextView(context)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = params
            textView.typeface = ResourcesCompat.getFont(context, StringRes.counterFont)
            textView
        }
    }

    private fun createDotLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Only a left margin is set, spacing each dot from the cell before it.
            setMargins(margin, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun createSwitcherLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            minimumWidth = this@TextCounterWithDotsView.minWidth
            setMargins(margin, 0, 0, 0)
        }
    }

    private fun createSwitcherLastItemLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            minimumWidth = this@TextCounterWithDotsView.minWidth
            // The last cell also gets a right margin, which closes the row.
            setMargins(margin, 0, margin, 0)
        }
    }

    private fun createSwitcherItem(topItem: TextSwitcherCustomViewData? = null, position: Int): TextSwitcherCustomView {
        val view = TextSwitcherCustomView(context)
        // The tag is "Counter:" plus the position, for example "Counter:2" for the third cell.
        setupSwitcher(view.textSwitcherView, "Counter:$position")
        view.setData(topItem)
        return view
    }

    private fun getDotsView(): StaticTextView {
        // Each separator shows the placeHolderText of the data current at build time.
        return StaticTextView(context).apply {
            applyTextData(
                TextData2.create(14, this@TextCounterWithDotsView.data?.placeHolderText)
            )
        }
    }

    private fun addCounters() {
        // With no digit count, three cells are built. A count of 0 or less builds none.
        val numberOfDigits = data?.numberOfDigits ?: 3
        // Clearing first makes repeated setData calls rebuild the row instead of appending to it.
        container?.removeAllViews()
        repeat(numberOfDigits) { index ->
            val view = createSwitcherItem(
                topItem = TextSwitcherCustomViewData(
                    bottomContainer = TextSwitcherCustomContainerData(
                        counterData = data
                    )
                ),
                position = index
            )
            view?.let {
                val padding = dpToPx(4)
                it.setPadding(padding, padding, padding, padding)
            }
            // With 3 digits the children come out as cell, dot, cell, dot, cell. Only the last
            // cell takes the params with a right margin, and no dot follows it.
            container?.addView(
                /* child = */ view,
                /* params = */ if (index == numberOfDigits - 1) switcherViewLastItemLayoutParams else switcherViewLayoutParams
            )
            if (index != numberOfDigits - 1) {
                container?.addView(
                    /* child = */ getDotsView(),
                    /* params = */ dotViewLayoutParams
                )
            }
        }
    }

    override fun setData(data: TextCounterWithDotsData?) {
        // Null data is ignored, and the existing cells stay as they are.
        data ?: return
        this.data = data
        addCounters()
        // Here currentTimeText is passed back to itself, so only the cells change.
        setUpdatedText(this.data?.currentTimeText)
    }

    fun setUpdatedText(_currentTimeText: Array<String>?) {
        // The array is stored before the cell count is checked, so the data keeps the new array
        // even when a length mismatch means nothing is shown.
        data?.currentTimeText = _currentTimeText
        // Only cells are counted; the dot views between them are left out.
        val textSwitcherCount = container?.children?.count {
            it is TextSwitcherCustomView
        }
        if (textSwitcherCount != null && textSwitcherCount > 0) {
            // A null array counts as size 0, which never equals a positive cell count. For
            // example, 3 cells with ["1","2"] are skipped entirely.
            if (textSwitcherCount == data?.currentTimeText?.size ?: 0) {
                // i advances only on cells, so array index 0 maps to the first cell even though
                // dots sit between the cells.
                var i = 0
                container?.children?.forEach {
                    if (it is TextSwitcherCustomView) {
                        val currentText = ((it.textSwitcherView?.currentView) as? ZTextView)?.text
                        val newText = data?.currentTimeText?.get(i)
                        // setText animates a changed digit. setCurrentText sets an unchanged one
                        // without switching views, so no animation plays.
                        if (newText != currentText) {
                            it.textSwitcherView?.setText(newText)
                        } else {
                            it.textSwitcherView?.setCurrentText(currentText)
                        }
                        i++
                    }
                }
            }
        }
    }
}
