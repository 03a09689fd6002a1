/*
 * Wraps an inflated ZButton and a hidden ProgressBar so a caller can swap the button's label for a
 * spinner and back without the button changing width. showLoader waits until after layout when the
 * button has no width yet. applyLoaderState saves the label in text when the spinner appears and
 * restores it, along with the icons when asked, when the spinner hides. Button clicks reach this
 * container's own click handling only while the spinner is hidden, so listeners attached to this
 * view do not fire during loading.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.LayoutResources
import com.zomato.ui.atomiclib.ViewIds
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZButtonWithLoader @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    private var button: ZButton? = null
    private var progressBar: ProgressBar? = null
    private var text: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutResources.buttonWithLoaderLayout, this, true)
        button = findViewById(ViewIds.button)
        progressBar = findViewById(ViewIds.progressBar)
        progressBar?.visibility = View.GONE
        
        // Tint the progress bar with the theme color
        val indeterminateDrawable = progressBar?.indeterminateDrawable
        // Tints the spinner with the theme's loader color; setProgressBarColor and
        // setProgressBartColor can override it later.
        val color = ThemeColors.getColorFromAttr(context, AtomicLibResources.loaderColorAttr)
        tintDrawable(indeterminateDrawable, color)

        button?.setOnClickListener(this)
    }

    private fun tintDrawable(drawable: Drawable?, color: Int) {
        drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    }

    /**
     * Keeps the button's width while swapping its text for the progress bar, and restores text and icons afterwards.
     */
    private fun applyLoaderState(isLoading: Boolean, setupActions: Boolean?) {
        val buttonWidth = button?.layoutParams?.width ?: 0
        // An explicit layout width wins; otherwise the current width is used, then the measured
        // width. For example, WRAP_CONTENT params (-2) with a laid-out width of 320 give 320.
        val width = when {
            buttonWidth > 0 -> buttonWidth
            button?.width != -1 && button?.width != 0 -> button?.width ?: 0
            else -> button?.measuredWidth ?: 0
        }
        // Pinning minWidth keeps the button from shrinking when its text is cleared.
        button?.minWidth = width

        if (isLoading) {
            // The label is saved only while the spinner is hidden, so a repeated showLoader(true)
            // does not overwrite it with the empty string.
            if (progressBar?.visibility != View.VISIBLE) text = button?.text?.toString()
            button?.setText("")
            if (setupActions == true) {
                button?.let {
                    it.updateSuffixIcon(it, null)
                    it.updatePrefixIcon(it, null)
                }
            }
            progressBar?.visibility = View.VISIBLE
        } else {
            // Restore order is the non-blank modified text from the button's data, then its plain
            // text, then the label saved here or set through setText.
            val finalText = button?.currentData?.modifiedCharsequence?.takeIf { it.isNotBlank() }
                ?: (button?.currentData?.text ?: text)
            button?.setText(finalText)

            if (setupActions == true) {
                button?.let {
                    it.setSuffixIconCode(it, it.currentData?.suffixIcon?.code)
                    it.setPrefixIconCode(it, it.currentData?.prefixIcon?.code)
                }
            }
            progressBar?.visibility = View.GONE
        }
    }

    fun isButtonEnabled(): Boolean? {
        return button?.isEnabled
    }

    fun setButtonEnabled(enabled: Boolean) {
        button?.isEnabled = enabled
    }

    fun setData(data: ButtonData?, buttonDimension: Int = AtomicConstants.defaultButtonDimension, setupActions: Boolean = true) {
        if (data == null) return
        button?.setButtonData(data, buttonDimension, setupActions)
    }

    fun updateData(data: ButtonData?, buttonDimension: Int = AtomicConstants.defaultButtonDimension) {
        button?.updateButtonData(data, buttonDimension)
        // The container takes on the button's visibility, which updateButtonData may have changed.
        button?.let { visibility = it.visibility }
    }

    /**
     * Shows or hides the loader state.
     * Waits for the button to be laid out when it has no width yet.
     */
    fun showLoader(isLoading: Boolean, setupActions: Boolean? = null) {
        val width = button?.width ?: 0
        if (width <= 0) {
            // Before layout the width is 0, so the state change runs in a posted task after the
            // size is known.
            button?.post { applyLoaderState(isLoading, setupActions) }
        } else {
            applyLoaderState(isLoading, setupActions)
        }
    }

    override fun onClick(v: View) {
        // Clicks are swallowed while the spinner is showing.
        if (progressBar?.visibility != View.VISIBLE) {
            performClick()
        }
    }

    fun setLoaderHeight(height: Int?) {
        context?.let { ctx ->
            height?.let { h ->
                val convertedHeight = ViewUtils2.dpToPx(h)
                progressBar?.let { ViewUtils2.setViewHeight(it, convertedHeight) }
            }
        }
    }

    fun setProgressBartColor(color: ColorData) {
        // If the color data cannot be resolved, the current tint stays.
        val intColor = ViewUtils2.getColorFromData(context, color)
        intColor?.let { tintDrawable(progressBar?.indeterminateDrawable, it) }
    }

    fun setProgressBarColor(color: Int) {
        tintDrawable(progressBar?.indeterminateDrawable, color)
    }

    fun setText(text: String) {
        // Kept so the label can be restored after loading when the button data carries no text.
        this.text = text
        button?.setText(text)
    }

    fun setTextColor(color: Int) {
        button?.setTextColor(color)
    }

    fun getButton(): ZButton? = button

    fun setButton(button: ZButton?) {
        // Only replaces the reference this class uses; the new button is not added to the layout
        // here and does not get this click listener.
        this.button = button
    }
}
