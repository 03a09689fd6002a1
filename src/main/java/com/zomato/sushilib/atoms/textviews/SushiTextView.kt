package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.WeakHashMap

/**
 * The design system's text view: a TextView with a font weight and family by name, a colour that
 * bound data may give (dataColor, dataAltColor; null keeps the style's), and start or end
 * drawables loaded from a url.
 */
open class SushiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The start and end drawable loads that are still held for each view. */
    private val pendingTargets = WeakHashMap<TextView, Array<CustomTarget<Drawable>?>>()

    /** The text colour that the bound data gives, or null. */
    open val dataColor: Int? get() = null

    /** The second colour that the bound data gives (for the pressed state), or null. */
    open val dataAltColor: Int? get() = null

    /** Draws the text at the given weight (100 to 900) in the current family. */
    fun setTextFontWeight(weight: Int) {
        val base = typeface ?: Typeface.DEFAULT
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(base, weight.coerceIn(1, 1000), base.isItalic)
        } else {
            Typeface.create(base, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /** Draws the text in the named family; null or blank keeps the current one. */
    fun setTextFontFamily(fontFamily: String?) {
        if (fontFamily.isNullOrBlank()) return
        typeface = Typeface.create(fontFamily, typeface?.style ?: Typeface.NORMAL)
    }

    /** Loads the url into the view's end drawable; null clears it. */
    fun applyDrawableEnd(view: TextView, url: String?) = applyDrawable(view, url, end = true)

    /** Loads the url into the view's start drawable; null clears it. */
    fun applyDrawableStart(view: TextView, url: String?) = applyDrawable(view, url, end = false)

    private fun applyDrawable(view: TextView, url: String?, end: Boolean) {
        fun set(drawable: Drawable?) {
            val current = view.compoundDrawablesRelative
            if (end) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3])
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3])
            }
        }
        val targets = pendingTargets.getOrPut(view) { arrayOfNulls<CustomTarget<Drawable>>(2) }
        val slot = if (end) 1 else 0
        targets[slot]?.let { Glide.with(view).clear(it) }
        targets[slot] = null
        if (url == null) {
            set(null)
            return
        }
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = set(resource)
            override fun onLoadCleared(placeholder: Drawable?) = set(placeholder)
        }
        targets[slot] = target
        Glide.with(view).load(url).into(target)
    }
}
