/*
 * Shows a horizontally scrolling row of tip pills built from a list of ZTipPillViewData. It tracks
 * the selected pill by its child index and restyles pills with the selected or the default colour
 * pair. bindTipButtons rebuilds the row and stores each item's viewIndex. After layout it toggles
 * the preselected, default and custom pills, then schedules a delayed scroll. Taps and actions
 * from each TipPillView come back here: pills with tipInputData go through updatePillSelection,
 * others through clearSelection and selectPill, and TipListener hears about selection and
 * custom-view changes. The other methods look pills up by viewIndex as a child position, so
 * bindTipButtons must run before them.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.isNullOrEmpty
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillView
import com.zomato.ui.lib.utils.getPillAnimator

class TipOptionViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), TipPillView.TipPillListener {

    /**
     * The scroll view's only child; pills are appended in list order, so a child's position equals
     * its item's viewIndex.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Receives the pill callbacks forwarded from this view; while null, those events are dropped.
     */
    var listener : TipListener ? = null

    /**
     * The list from the last bind; clearSelection uses it to clear the isSelected flag at the
     * selected index.
     */
    var currentData: List<ZTipPillViewData>? = null
    /**
     * When true, selectPill ignores a tap on the already selected pill instead of deselecting it.
     */
    private var preserveSelection: Boolean = false
    // Handler for delayed scroll
    private val handler = Handler()
    /**
     * Milliseconds between a scroll request and the scroll; a newer request within that time
     * replaces the older one.
     */
    private val scrollDelay = 100L
    var selectedBgColor : ColorData = ColorData("theme", "050")
    var selectedBgBorderColour: ColorData = ColorData("theme", "400")
    var defaultBgColor = ColorData("white", "500", surface = BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
    var defaultBorderColor = ColorData("grey", "200")
    /**
     * Child index of the highlighted pill, or -1 when none is.
     */
    var lastSelectedChildIndex: Int = -1
    /**
     * Selection index just before the latest change; selectPill compares it with the tapped index
     * to detect a second tap on the same pill.
     */
    var previouslySelectedStateIndex: Int = -1

    init {
        // Add horizontal layout container
        addView(container)

        // Hide the horizontal scroll bar
        isHorizontalScrollBarEnabled = false
    }

    /**
     * Spacing arguments are dimension resource ids, and null adds no spacing on that side.
     */
    private fun addPillView(data: ZTipPillViewData, startSpacing: Int?, endSpacing: Int?) {
        val tipPillView = TipPillView(context)
        tipPillView.setData(data)
        tipPillView.setTipToggleClickListener(this)
        tipPillView.setAsEnlarged(data.isEnlarged ?: false)

        container.addView(tipPillView)
        applySelectionStyle(data, tipPillView)
        tipPillView.applySpacing(startSpacing = startSpacing, endSpacing = endSpacing)
    }

    private fun resetPillStates() {
        container.children.forEach {
            (it as? TipPillView)?.setToggled(false)
        }
    }

    private fun scheduleScroll(targetX: Int, targetWidth: Int) {
        // Dropping pending callbacks means only the most recent target is scrolled to.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            smoothScrollToPill(targetX, targetWidth)
        }, scrollDelay.toLong())
    }

    private fun smoothScrollToPill(targetX: Int, targetWidth: Int) {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val pillRightEdge = targetX + targetWidth

        when {
            // Pill x is relative to the container but is compared with the screen width. For
            // example, on a 1080 px screen a pill at x 950 and 200 wide has its right edge at
            // 1150, so the view scrolls to 1150 minus its own width, bringing that edge into view.
            pillRightEdge >= screenWidth -> {
                smoothScrollTo(pillRightEdge - width, 0)
            }

            // A pill at x 0 leads to a negative scroll target, which HorizontalScrollView clamps
            // to 0, so the row returns to its start. Pills that end inside the screen width and
            // are not at 0 cause no scroll.
            targetX == 0 -> {
                smoothScrollTo(-targetWidth, 0)
            }
        }
    }

    private fun applySelectionStyle(data: ZTipPillViewData, tipPillView: TipPillView) {

        // A selected item records its index. An unselected one clears the index only if it pointed
        // at this pill. Items are styled in order after bind resets the index, so the last item
        // flagged selected wins.
        if (data.isSelected == true) {
            lastSelectedChildIndex = data.viewIndex
            tipPillView.applyColors(selectedBgColor , selectedBgBorderColour)
        } else {
            lastSelectedChildIndex = if(lastSelectedChildIndex == data.viewIndex) -1 else lastSelectedChildIndex
            tipPillView.applyColors(defaultBgColor,defaultBorderColor)
        }
    }
    // Set Data to ViewHolder
    fun bindTipButtons(tipButtons: List<ZTipPillViewData>, selectedIndex: Int = -1,edgePadding : Boolean = true,preserveSelection: Boolean = false) {
        // Rebinding clears all pills and the selection index before the items are rebuilt.
        this@TipOptionViewHolder.preserveSelection = preserveSelection
        currentData = tipButtons
        lastSelectedChildIndex = -1
        container.removeAllViews()

        tipButtons.takeIf { it.isNotEmpty() }?.forEachIndexed { index, data ->
            data.viewIndex = index
            // With edgePadding and three items, index 0 gets femto start spacing, indexes 1 and 2
            // get micro start spacing, and index 2 also gets femto end spacing. A single item gets
            // femto on both sides.
            val spacingType  = when {
                edgePadding  && index == 0 -> R.dimen.sushi_spacing_femto // space between Start of the layout and First item
                index > 0 -> R.dimen.sushi_spacing_micro // space between Items
                else -> null
            }

            val spacingTypeEnd = if(edgePadding && index == tipButtons.size - 1) R.dimen.sushi_spacing_femto else null
            addPillView(data,spacingType,spacingTypeEnd)
        }

        // An explicit selectedIndex overrides any index recorded from isSelected flags. It is
        // expected to be -1 or a valid position, since it also indexes tipButtons below.
        if(selectedIndex != -1) {
            lastSelectedChildIndex = selectedIndex
            val selectedItem = container.getChildAt(lastSelectedChildIndex) as? TipPillView
            selectedItem?.applyColors(selectedBgColor,selectedBgBorderColour)
        }

        // Deferred until layout so that pills have their x positions and measured widths.
        runAfterLayout {
            var referenceView : TipPillView? = null
            if(selectedIndex != -1){
                val data = tipButtons[selectedIndex]
                val tipPillView = container.getChildAt(selectedIndex) as? TipPillView
                // The preselected pill opens only if it has tip input and a non-empty amount, but
                // it is still the scroll target either way.
                if(data.tipInputData != null && !isNullOrEmpty(data.amount)) {
                    tipPillView?.setToggled(true)
                }
                referenceView = tipPillView
            }

            // The first pill whose tip input is visible and that is not a custom card is
            // highlighted and opened, and it replaces the preselected pill as the scroll target.
            val unSelectedDefaultTipIndex =
                tipButtons.indexOfFirst {
                    (it.tipInputData?.visible == true && it.customTipCard != true)
                }.takeIf { it >= 0 }

            if(unSelectedDefaultTipIndex != null){
                val tipPillView = container.getChildAt(unSelectedDefaultTipIndex) as? TipPillView
                tipPillView?.applyColors(selectedBgColor,selectedBgBorderColour)
                tipPillView?.setToggled(true)
                referenceView = tipPillView
            }

            // The first visible custom card is highlighted and opened, but the scroll target stays
            // unchanged.
            val lastVisibleCustomTipIndex =
                tipButtons.indexOfFirst { it.tipInputData?.visible == true && it.customTipCard == true }.takeIf { it >= 0 }

            if(lastVisibleCustomTipIndex != null){
                val tipPillView = container.getChildAt(lastVisibleCustomTipIndex) as? TipPillView
                tipPillView?.applyColors(selectedBgColor,selectedBgBorderColour)
                tipPillView?.setToggled(true)
            }

            // A second layout pass lets the toggled pills settle before their position and width
            // are read.
            runAfterLayout {
                referenceView?.let {
                    scheduleScroll(
                        it.x.toInt(),
                        it.measuredWidth
                    )
                }
            }
        }
    }


    fun resetAllRipples() {
        runAfterLayout {
            container.children.forEach {
                (it as? TipPillView)?.let { tipPillView ->
                    getPillAnimator(tipPillView, R.dimen.tip_pill_animator_size, R.color.tip_pill_animator_color)?.reset()
                }
            }
        }
    }

    // Helper method to update view
    fun updatePill(data : ZTipPillViewData?){
        // Rebinds the pill at data.viewIndex. It returns to default colours only when an amount is
        // present, and the listener is told its view closed.
        if(data == null)
            return
        val tipPill = container.getChildAt(data.viewIndex) as? TipPillView
        tipPill?.bindData(data)
        if(!isNullOrEmpty(data.amount))
            tipPill?.applyColors(defaultBgColor,defaultBorderColor)
        tipPill?.let {
            listener?.onCustomViewToggled(it,false)
        }
    }

    fun selectPill(tipPillViewData: ZTipPillViewData?) {
        // Example with preserveSelection false: when pill 2 is selected and pill 2 is tapped
        // again, clearSelection unstyles it, previouslySelectedStateIndex becomes 2, and because
        // this matches, the index is reset to -1, so the pill is deselected. Tapping pill 3
        // instead styles it, marks it selected and stores index 3.
        if(preserveSelection && lastSelectedChildIndex != -1 && tipPillViewData != null && lastSelectedChildIndex == tipPillViewData.viewIndex){
            return
        }

        clearSelection()

        previouslySelectedStateIndex = lastSelectedChildIndex
        if ((tipPillViewData != null && previouslySelectedStateIndex == tipPillViewData.viewIndex) || (tipPillViewData != null && tipPillViewData.viewIndex == -1)) {
            lastSelectedChildIndex = -1
            return
        }

        val tipPillView = container.getChildAt(tipPillViewData?.viewIndex ?: 0) as? TipPillView
        tipPillView?.applyColors(selectedBgColor,selectedBgBorderColour)
        tipPillViewData?.isSelected = true
        lastSelectedChildIndex = tipPillViewData?.viewIndex ?: -1
    }

    /**
     * This and the next three overrides pass pill events unchanged to the listener.
     */
    override fun onPillClicked(data: ZTipPillViewData?) {
        listener?.onPillClicked(data)
    }

    override fun onPillToggled(isToggled: Boolean, data: ZTipPillViewData?) {
        listener?.onPillToggled(isToggled,data)
    }

    override fun onPillAction(data: ZTipPillViewData?) {
        listener?.onPillAction(data)
    }

    override fun onPillStateChanged(isClicked: Boolean, data: ZTipPillViewData?) {
        listener?.onPillStateChanged(isClicked,data)
    }


    /**
     * Pills with tip input change through updatePillSelection. Other pills close the open custom
     * view, untoggle every pill, report the change, and then select or deselect through
     * selectPill.
     */
    override fun onPillTapped(data: ZTipPillViewData?) {
        if(data == null)return

        val tipPillView = container.getChildAt(data.viewIndex) as? TipPillView

        // if it's a custom view, then ignore the rest

        if (data.tipInputData != null) {
            updatePillSelection(data)

        }
        else {
            tipPillView?.customView?.let {
                listener?.onCustomViewToggled(it, false)
            }
            resetPillStates()
            // This must be computed before selectPill, which rewrites lastSelectedChildIndex; it
            // is true when the tapped pill was already selected.
            val isPillDeselected = lastSelectedChildIndex == data.viewIndex && data.viewIndex != -1
            listener?.onPillSelectionChanged(data, isPillDeselected)
            selectPill(data)
        }

        runAfterLayout {
            // If the pill is missing, x and width 0 hit the targetX == 0 case and scroll back to
            // the start.
            scheduleScroll(tipPillView?.x?.toInt() ?: 0, tipPillView?.measuredWidth ?: 0)
        }
    }

    override fun onPillActionRequested(data: ZTipPillViewData?) {
        // Null data falls back to the first child.
        val tipPillView = container.getChildAt(data?.viewIndex ?: 0) as? TipPillView

        // Alternate Handling for Dismiss Action
        if(data != null && data.tipInputData?.rightButton?.dismiss == true && tipPillView != null){
            // A dismiss action closes the pill's input, restores default colours only if the item
            // is explicitly unselected, and reports the view closed without changing the
            // selection.
            tipPillView.setToggled(false)
            if(data.isSelected == false)
                tipPillView.applyColors(defaultBgColor,defaultBorderColor)
            listener?.onCustomViewToggled(tipPillView, false)
            return
        }

        // Any other action confirms the pill: it is selected, all pills are untoggled, and the
        // listener gets a tap and is told the custom view closed, with this row passed as the
        // view.
        selectPill(data)
        resetPillStates()
        listener?.onPillTapped(data)
        listener?.onCustomViewToggled(this@TipOptionViewHolder, false)
    }


    fun updatePillSelection(data: ZTipPillViewData?) {
        if(data == null) return

        val tipPillView = container.getChildAt(data.viewIndex) as? TipPillView
        val isClicked = if(data.customTipCard == true){
            // A custom card that is still processing ignores the tap entirely. Otherwise the card
            // becomes the selection, shows its custom amount, opens and reports a click, and
            // isClicked is true.
            if(tipPillView?.isProcessing() == true)return

            clearSelection()
            listener?.onPillSelectionChanged(data, true)
            tipPillView?.customView?.let { listener?.onCustomViewToggled(it, true) }
            tipPillView?.setPillText(data.customTipAmount ?: "")
            tipPillView?.setToggled(true)
            previouslySelectedStateIndex = lastSelectedChildIndex
            lastSelectedChildIndex = data.viewIndex
            listener?.onPillClicked(data)
            true
        } else {
            // Other pills flip their toggle, and isClicked is the new state; a missing pill gives
            // false.
            val cls = tipPillView?.isToggled()?.not() ?: false
            tipPillView?.setToggled(cls)
            cls
        }

        // Open pills are highlighted. Closed pills go back to default colours only when they carry
        // an amount.
        if(isClicked)
            tipPillView?.applyColors(selectedBgColor,selectedBgBorderColour)
        else if(!isNullOrEmpty(data.amount) && tipPillView != null)
            tipPillView.applyColors(defaultBgColor,defaultBorderColor)

        tipPillView?.getFocusOnTextField()
        tipPillView?.let {
            listener?.onCustomViewToggled(it,isClicked)
        }
    }

    override fun onDetachedFromWindow() {
        // A pending scroll is cancelled so it cannot run after the view leaves the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Restyles the selected pill and clears its item flag but leaves lastSelectedChildIndex alone;
     * callers set it afterwards.
     */
    fun clearSelection(){
        if(lastSelectedChildIndex != -1) {
            val tipPillView = container.getChildAt(lastSelectedChildIndex) as? TipPillView
            tipPillView?.applyColors(defaultBgColor,defaultBorderColor)
            getSafely(currentData, lastSelectedChildIndex)?.isSelected = false
        }
    }

    companion object {}

    /**
     * Only onCustomViewToggled and onPillSelectionChanged have no default body, so every
     * implementer must provide those two.
     */
    interface TipListener {
        fun onPillClicked(data: ZTipPillViewData?) {}
        fun onPillToggled(isToggled: Boolean, data: ZTipPillViewData?) {}

        fun onPillAction(data: ZTipPillViewData?) {}
        fun onPillStateChanged(isClicked: Boolean, data: ZTipPillViewData?) {}
        fun onCustomViewToggled(customView: View?, isToggled: Boolean)
        fun onPillSelectionChanged(data: ZTipPillViewData?, isPillDeselected: Boolean)
        fun onPillTapped(data: ZTipPillViewData?) {}
    }
}
