/*
 * Progress bar with helpers that recolor its layered progress drawable from ColorData and notify
 * one listener on each setProgress call. Colors are resolved through resolveColorInt, and colors
 * that do not resolve are dropped. Recoloring a layer mutates the drawable, filters the background
 * or progress layer in SRC mode, and assigns progressDrawable again.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.applyProgressGradient
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.resolveColorInt

class ZProgressBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ProgressBar(ctx, attrs, defStyle) {

    interface ZProgressChangeListener {
        fun onProgressChanged(progressBar: ZProgressBar)
    }

    private var listener: ZProgressChangeListener? = null

    /**
     * Treats a null list as empty and drops null entries.
     */
    fun <T> List<T?>?.filterNonNull(): List<T> {
        return this?.filterNotNull() ?: ArrayList()
    }
    fun setBackGroundColor(data: ColorData?) {
        // mutate keeps the color change from reaching other bars that share the same drawable
        // state. Nothing changes when data is null or its color does not resolve.
        val clipBackground = progressDrawable?.mutate()
        val progressBackground = (clipBackground as? LayerDrawable)?.findDrawableByLayerId(android.R.id.background)?.mutate()
        data?.let {
            context.resolveColorInt(data)?.let { color ->
                progressBackground?.setColorFilter(color.toInt(), PorterDuff.Mode.SRC)
                (clipBackground as? LayerDrawable)?.setDrawableByLayerId(android.R.id.background, progressBackground)
                progressDrawable = clipBackground
            }
        }
    }
    fun setGradientColor(list: List<ColorData?>?) {
        val colorList = list.filterNonNull()
        val colorIntList = colorList.map { context.resolveColorInt(it) }.filterNonNull()
        // The gradient is applied only when at least one color is given and at least one of them
        // resolves. Below API 23, the element at index 0 is also applied as a flat progress color.
        if (colorList.isNotEmpty() && colorIntList.isNotEmpty())
            applyProgressGradient(this, colorList, colorIntList)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setProgressListColor(colorList)
        }
    }

    /**
     * The listener, if one is set, is called after every progress change made through this method.
     */
    public override fun setProgress(progress: Int) {
        super.setProgress(progress)
        listener?.onProgressChanged(this)
    }

    fun setProgressBackgroundTint(color: ColorData) {
        val colorInt = context.resolveColorInt(color)
        colorInt?.let { progressBackgroundTintList = ColorStateList.valueOf(it.toInt()) }
    }

    fun setProgressColor(color: ColorData) {
        val colorInt = context.resolveColorInt(color)
        colorInt?.let { progressTintList = ColorStateList.valueOf(it.toInt()) }
    }

    fun setProgressListColor(colorlist : List<ColorData?>) {
        val clipProgress = progressDrawable?.mutate()
        val progress = (clipProgress as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.mutate()
        // Only the element at index 0 is used.
        val selectedColor = colorlist.getSafely(0)

        selectedColor?.let {
            context.resolveColorInt(selectedColor)?.let { color ->
                progress?.setColorFilter(color.toInt(), PorterDuff.Mode.SRC)
                (clipProgress as? LayerDrawable)?.setDrawableByLayerId(android.R.id.progress, progress)
                progressDrawable = clipProgress
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    fun setZProgressChangeListener(listener: ZProgressChangeListener) {
        this.listener = listener
    }
}
