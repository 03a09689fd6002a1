/*
 * Wraps SushiTextInputField and forwards most calls to its inner editText, adding text sizing and
 * weight from a ZTextView type code, a progress icon, and bookkeeping for listeners. Text watchers
 * and input filters added here are also kept in local lists, so they can later be removed all at
 * once or extended. The init block makes tapping the end drawable clear the text.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.Animatable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A class which extends the
 * [com.zomato.sushilib.molecules.inputfields.SushiTextInputField]
 * class functionality to provide few additional support.
 */
open class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiTextInputField(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Worked example: type 22 takes its size from ZTextView.getTextSizeRes(22) in pixels, and
         * 22 / 10 = 2 gives a weight of (3 + 2) * 100 = 500.
         */
        fun applyZTextViewType(textInputField: ZTextInputField, type: Int) {
            // -1 keeps the current text appearance
            if (type == -1) return
            val textSize = textInputField.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(type))
            textInputField.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // The tens digit of the type selects the font weight
            textInputField.setTextFontWeight((3 + (type / 10)) * 100)
        }
    }

    interface CrossClickListener

    fun setCrossClickListener(listener: CrossClickListener?) {
        // No-op.
    }

    fun setMinLines(minLines: Int) {
        editText.setMinLines(minLines)
    }

    /**
     * Calling setSingleLine(false) lifts any line limit, so setMaxLines has to come after it for
     * the limit to stick.
     */
    fun setMaxLines(maxLines: Int) {
        if (maxLines == 1) {
            editText.setSingleLine(true)
        } else {
            editText.setSingleLine(false)
            editText.setMaxLines(maxLines)
        }
    }

    fun setEditTextColor(@ColorInt color: Int) {
        editText.setTextColor(color)
    }

    fun setText(s: CharSequence?) {
        editText.setText(s)
    }

    /**
     * A null argument leaves the current text and cursor unchanged; otherwise the cursor is placed
     * after the last character.
     */
    fun setTextWithSelection(text: String?) {
        if (text != null) {
            setText(text)
            val len = editText.text?.length ?: 0
            editText.setSelection(len)
        }
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    /**
     * The watcher is also recorded so that removeAllTextWatchers can detach it later.
     */
    open fun setTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
        textWatchers.add(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
        textWatchers.remove(textWatcher)
    }

    /**
     * This only detaches watchers added through setTextWatcher; any put straight on editText stay
     * attached.
     */
    fun removeAllTextWatchers() {
        for (textWatcher in textWatchers) {
            editText.removeTextChangedListener(textWatcher)
        }
        textWatchers.clear()
    }

    /**
     * Filters build up across calls, duplicates included, and editText gets the whole combined
     * array each time, replacing any filters it was given some other way.
     */
    fun addInputFilters(vararg inputFilters: InputFilter) {
        this.inputFilters += inputFilters
        editText.setFilters(this.inputFilters)
    }

    /**
     * When the icon is shown, a null drawable from getProgressDrawable returns early and leaves
     * the current drawables as they were. Right puts the icon at the end, left puts it at the
     * start, and any other alignment changes nothing. Hiding clears all four compound drawables,
     * including any the caller set.
     */
    fun showProgressBar(
        isCrossIconVisible: Boolean,
        alignment: TextData.Alignment = TextData.Alignment.right,
        iconData: ColorData? = null
    ) {
        if (isCrossIconVisible) {
            val crossIcon = ViewUtils2.getProgressDrawable(context, iconData) ?: return

            if (crossIcon is Animatable) {
                crossIcon.start()
            }
            when (alignment) {
                TextData.Alignment.right -> {
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, crossIcon, null)
                }
                TextData.Alignment.left -> {
                    editText.setCompoundDrawablesWithIntrinsicBounds(crossIcon, null, null, null)
                }
                else -> {
                    // ignore
                }
            }
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Only the cursor and touch focus are switched, so setText and the other setters still change
     * the contents.
     */
    fun setEditable(isEnable: Boolean) {
        editText.isCursorVisible = isEnable
        editText.isFocusableInTouchMode = isEnable
    }

    open fun setEditTextFocusListener(listener: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = listener
    }

    fun setZTextViewType(type: Int) {
        applyZTextViewType(this, type)
    }

    /**
     * Never null: an editText with no text reads as an empty string.
     */
    val inputText: CharSequence
        get() = editText.text ?: ""

    init {
        setEdgeDrawableClickListener(object : SushiTextInputField.EdgeDrawableClickListener {
            override fun onDrawableStartClicked() {
                /* Nothing */
            }

            // Tapping the end drawable clears the field, and any attached watchers see the change.
            override fun onDrawableEndClicked() {
                editText.setText("")
            }
        })

        // Touches that arrive while another window covers this view are thrown away.
        filterTouchesWhenObscured = true
    }

    private var inputFilters: Array<InputFilter> = arrayOf()

    private val textWatchers = mutableListOf<TextWatcher>()
}
