/*
 * Wraps a single icon view in a FrameLayout and picks that child at construction from
 * AtomicLibConfig. It adds a StaticIconView when static views are on and a ZIconFontTextView
 * otherwise. Later calls take the first child and forward to whichever type it is, so each method
 * relies on the chosen view staying at index zero.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.zomato.ui.atomiclib.AtomicLibDefaults
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibConfig
import com.zomato.ui.atomiclib.utils.setZIconData

/**
 * Only ctx is passed to FrameLayout; the attributes and styles reach the child alone.
 */
class ZStaticIconView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx) {

    init {
        if (AtomicLibConfig.instance.shouldUseStaticViews()) {
            val view =
                StaticIconView(
                    ctx = ctx,
                    attributeSet = attributeSet,
                    defStyleAttr = defStyleAttr,
                    defStyleRes = defStyleRes
                )
            addView(view)
            // The wrapper takes the child's id, so a lookup by that id returns the wrapper.
            id = view.id
        } else {
            val view =
                ZIconFontTextView(
                    ctx = ctx,
                    attrs = attributeSet,
                    defStyleAttr = when (defStyleAttr) {
                        // The default zero becomes AtomicLibDefaults.defaultIconFontStyleAttr, and
                        // any nonzero value passes through unchanged.
                        0 -> {
                            AtomicLibDefaults.defaultIconFontStyleAttr
                        }
                        else -> {
                            defStyleAttr
                        }
                    },
                    defStyleRes = defStyleRes
                )
            addView(view)
            id = view.id
        }
    }

    /**
     * Null when the static child was chosen.
     */
    val zIconFontTextView: ZIconFontTextView?
        get() = this.children.firstOrNull() as? ZIconFontTextView

    fun setIconData(zIconData: ZIconData, defaultVisibility: Int? = null) {
        val view = this.children.firstOrNull()
        if (view is StaticIconView) {
            view.setIconData(zIconData, defaultVisibility = defaultVisibility)
            // Copies the child's visibility, so a hidden icon also hides the wrapper.
            this.visibility = view.visibility
        } else if (view is ZIconFontTextView) {
            view.setZIconData(zIconData)
            this.visibility = view.visibility
        }
    }

    /**
     * Padding goes to the child instead of the wrapper; with no child, nothing happens.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = this.children.firstOrNull()
        view?.setPadding(left, top, right, bottom)
    }
}
