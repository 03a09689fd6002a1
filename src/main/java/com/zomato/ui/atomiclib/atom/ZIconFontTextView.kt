/*
 * Text view for icon fonts with optional press feedback and a drop shadow. Construction reads the
 * touch-feedback and shadow flags from XML. initPaint then records the resting text color,
 * attaches the touch listener if feedback is on, and applies the shadow. The textColor field
 * tracks the resting color through the setTextColor override, so the touch handler can dim the
 * icon while it is pressed and restore it afterwards.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.utils.adjustColor
import com.zomato.ui.atomiclib.utils.getDimenPx

class ZIconFontTextView @JvmOverloads constructor(
    ctx: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = AtomicLibResources.iconFontTextViewStyle,
    defStyleRes: Int = 0
) : SushiTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    private var touchFeedback: Boolean = false
    /**
     * Property initialisers run after the superclass constructor, so any color recorded there by
     * setTextColor is reset to 0 here. initPaint restores it from currentTextColor.
     */
    private var textColor: Int = 0
    var shadowOnIconFont = false
        private set

    /**
     * readAttributes must run first, because setupTouchListener and applyShadow read the flags it
     * sets.
     */
    init {
        readAttributes(attrs)
        initPaint()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, AtomStyleable.iconFontTextView).apply {
            touchFeedback = getBoolean(AtomStyleable.iconFontTextViewTouchFeedback, false)
            shadowOnIconFont = getBoolean(AtomStyleable.iconFontTextViewShadowOnIconFont, false)
            recycle()
        }
    }

    private fun initPaint() {
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG
        textColor = currentTextColor
        setupTouchListener()
        applyShadow()
    }

    private fun setupTouchListener() {
        try {
            if (touchFeedback) {
                this.setOnTouchListener { v, event -> onTouch(this, v, event) }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true for every event, consuming it, so the click is delivered by hand through
     * performClick on ACTION_UP.
     */
    private fun onTouch(view: ZIconFontTextView, touchedView: View?, event: MotionEvent): Boolean {
        if (touchedView == null) return true
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                view.setTextColor(view.textColor)
                touchedView.performClick()
            }

            MotionEvent.ACTION_DOWN -> {
                // Keep the resting color so that it can be restored after the press
                val baseColor = view.textColor
                // setTextColor overwrites the textColor field with the dimmed value. The next line
                // puts the resting color back so that UP, MOVE and CANCEL can restore it.
                view.setTextColor(textColor.adjustColor(1f, 0.7f))
                view.textColor = baseColor
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL ->
                view.setTextColor(view.textColor)
        }
        return true
    }

    /**
     * Both branches use the same radius and offsets; only the shadow color differs. Any exception
     * is swallowed, which leaves the previous shadow in place.
     */
    private fun applyShadow() {
        try {
            if (shadowOnIconFont) {
                setShadowLayer(
                    getDimenPx(context, AtomicConstants.iconShadowRadius).toFloat(),
                    getDimenPx(context, AtomicConstants.iconShadowDx).toFloat(),
                    getDimenPx(context, AtomicConstants.iconShadowDy).toFloat(),
                    ContextCompat.getColor(context, AtomDefaults.iconShadowColor)
                )
            } else {
                setShadowLayer(
                    getDimenPx(context, AtomicConstants.iconShadowRadius).toFloat(),
                    getDimenPx(context, AtomicConstants.iconShadowDx).toFloat(),
                    getDimenPx(context, AtomicConstants.iconShadowDy).toFloat(),
                    ContextCompat.getColor(context, AtomDefaults.iconShadowColorDisabled)
                )
            }
        } catch (e: Exception) {
        }
    }

    fun setShadowOnIconfont(shadowOnIconFont: Boolean) {
        this.shadowOnIconFont = shadowOnIconFont
        applyShadow()
    }

    /**
     * Keeps the field in step, so touch handling restores whatever color was set last.
     */
    override fun setTextColor(textColor: Int) {
        super.setTextColor(textColor)
        this.textColor = textColor
    }
}
