/*
 * Wraps a single text view in a FrameLayout, chosen at construction from AtomicLibConfig. It adds
 * a StaticTextView when static views are on and a ZTextView otherwise. Text data, padding, text
 * size and drawable padding are all forwarded to the first child, so each member assumes the
 * chosen view stays at index zero.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicLibConfig
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.setZTextDataExtended

/**
 * Only ctx reaches FrameLayout. Style arguments pass to the child unchanged, with no default
 * substituted for zero.
 */
class ZStaticTextView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx) {
    init {
        if (AtomicLibConfig.instance.shouldUseStaticViews()) {
            val view =
                StaticTextView(
                    ctx = ctx,
                    attributeSet = attributeSet,
                    defStyleAttr = defStyleAttr,
                    defStyleRes = defStyleRes
                )
            addView(view)
            id = view.id
        } else {
            val view =
                ZTextView(
                    ctx = ctx,
                    attrs = attributeSet,
                    defStyleAttr = defStyleAttr,
                    defStyleRes = defStyleRes
                )
            addView(view)
            id = view.id
        }
    }

    val textSize: Float
        get() {
            val view = this.children.firstOrNull()
            if (view is StaticTextView) {
                return view.textSize
            } else if (view is ZTextView) {
                return view.textSize
            }
            // With no recognized child, the size reads as 0.
            return 0f
        }

    val zTextView: ZTextView?
        get() = this.children.firstOrNull() as? ZTextView

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = this.children.firstOrNull()
        view?.setPadding(left, top, right, bottom)
    }

    /**
     * Integer.MIN_VALUE marks minLines as unset.
     */
    fun setTextData(
        textData: TextDataFactory?,
        useExtendedSetter: Boolean = false,
        minLines: Int = Integer.MIN_VALUE,
        shouldTrim: Boolean = false,
        shouldEllipsize: Boolean = false
    ) {
        val view = this.children.firstOrNull()
        if (view is StaticTextView) {
            // The static child receives shouldTrim and minLines but not useExtendedSetter or
            // shouldEllipsize.
            view.setTextData(data = textData, shouldTrim = shouldTrim, minLines = minLines)
            this.visibility = view.visibility
        } else if (view is ZTextView) {
            // Unset minLines becomes 0; for example, the default MIN_VALUE gives 0 while 2 stays
            // 2.
            view.minLines = if (minLines == Integer.MIN_VALUE) 0 else minLines
            // Only the extended setter gets shouldEllipsize, and shouldTrim is unused on this
            // path.
            if (useExtendedSetter) {
                view.setZTextDataExtended(
                    data = textData,
                    shouldEllipsize = shouldEllipsize
                )
            } else {
                view.setZTextData(data = textData)
            }
            // Mirrors the child's visibility, so the wrapper hides whenever the setter hides the
            // text.
            this.visibility = view.visibility
        }
    }

    /**
     * The backing field keeps the last value even when no child matches, and the getter returns
     * that field rather than reading the child.
     */
    var compoundDrawablePadding: Int = 0
        set(value) {
            field = value
            val view = this.children.firstOrNull()
            if (view is StaticTextView) {
                view.compoundDrawablePadding = value
            } else if (view is ZTextView) {
                view.compoundDrawablePadding = value
            }
        }
}
