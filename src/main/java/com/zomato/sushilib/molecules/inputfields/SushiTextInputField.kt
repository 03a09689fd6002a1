package com.zomato.sushilib.molecules.inputfields

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The design system's input field: a TextInputLayout that always holds its edit text, with a font
 * weight and a listener for taps on the edit text's start and end drawables.
 */
open class SushiTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    interface EdgeDrawableClickListener {
        fun onDrawableStartClicked()
        fun onDrawableEndClicked()
    }

    private val input: EditText = TextInputEditText(getContext())

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun getEditText(): EditText = super.getEditText() ?: input

    /** Draws the input at the given weight (100 to 900). */
    fun setTextFontWeight(weight: Int) {
        val base = editText.typeface ?: Typeface.DEFAULT
        editText.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(base, weight.coerceIn(1, 1000), base.isItalic)
        } else {
            Typeface.create(base, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /** A tap that ends on the start or the end compound drawable goes to the listener. */
    @SuppressLint("ClickableViewAccessibility")
    fun setEdgeDrawableClickListener(listener: EdgeDrawableClickListener?) {
        if (listener == null) {
            editText.setOnTouchListener(null)
            return
        }
        editText.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false
            val field = v as EditText
            val drawables = field.compoundDrawables
            val rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                field.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val start = drawables[0]
            val end = drawables[2]
            when {
                end != null && event.x >= field.width - field.paddingRight - end.bounds.width() -> {
                    if (rtl) listener.onDrawableStartClicked() else listener.onDrawableEndClicked()
                    true
                }
                start != null && event.x <= field.paddingLeft + start.bounds.width() -> {
                    if (rtl) listener.onDrawableEndClicked() else listener.onDrawableStartClicked()
                    true
                }
                else -> false
            }
        }
    }
}
