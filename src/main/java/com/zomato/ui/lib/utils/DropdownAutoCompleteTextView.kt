/*
 * Autocomplete field that passes filtering to a DropdownInteraction and shows its dropdown only
 * after a 200 ms delay, and only if the interaction agrees. Each showDropDown call removes any
 * pending post and posts again, so rapid calls collapse into one. cancelPendingDropDown and
 * detaching from the window clear that same queue.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zomato.ui.lib.DrawableRes

class DropdownAutoCompleteTextView : MaterialAutoCompleteTextView {

    /**
     * This handler only ever carries the delayed dropdown post, so
     * removeCallbacksAndMessages(null) cancels just that post.
     */
    private val handler = Handler()

    var interaction: DropdownInteraction? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returning true allows filtering and the dropdown even when the text is empty.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * Shows the dropdown after a short delay, only if the interaction allows it.
     */
    override fun showDropDown() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // A null interaction counts as a refusal.
            if (interaction?.shouldShowDropDown() == true) {
                super.showDropDown()
            }
        }, DROPDOWN_DELAY)
    }

    /**
     * Cancels a pending dropdown
     */
    fun cancelPendingDropDown() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Resets filter to refresh the dropdown
     */
    fun refreshFilter() {
        // Filters the current text and delivers the results back to this view, which acts as the
        // FilterListener.
        filter.filter(text, this)
    }

    override fun onDetachedFromWindow() {
        // Clearing the queue before detaching stops a delayed post from trying to show a popup for
        // a view that is no longer attached.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // The built-in filtering is replaced: the interaction receives the query and must supply
        // results itself. A null text arrives as the string "null".
        interaction?.onFiltering(text.toString(), keyCode)
    }

    override fun getTextCursorDrawable(): Drawable? {
        // Returns null below Android 10.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.getDrawable(context, DrawableRes.textCursor)
        } else null
    }

    interface DropdownInteraction {
        fun shouldShowDropDown(): Boolean
        fun onFiltering(query: String?, keyCode: Int)
    }

    companion object {
        private const val DROPDOWN_DELAY = 200L
    }
}
