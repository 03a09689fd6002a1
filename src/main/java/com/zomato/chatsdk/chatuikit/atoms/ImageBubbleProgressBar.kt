/*
 * A rounded FrameLayout that sits over an image bubble and shows a download, upload or stop icon;
 * only the stop state also shows a progress bar, whose indeterminate drawable is tinted. During
 * init it sets the rounded background, inflates the layout, finds the views, reads the icon
 * attribute from XML, and then applies the tint and the icon. Attributes have to be read after the
 * views exist and before setIcon runs, so the icon chosen in XML is the one shown. Later calls to
 * setIcon switch between states, and the public setProgressForegroundColor resolves a ColorData
 * and stores the resulting tint.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.StringRes
import com.zomato.chatsdk.chatuikit.StyleableAttrs
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setZIconData

/**
 * Class to handle the Download, Upload and Stop button on ImageBubble in various states
 *
 */
class ImageBubbleProgressBar @JvmOverloads constructor(
    ctx: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attributes, defStyleAttr) {

    /**
     * Starts as the resolver's default color and is replaced only when a ColorData resolves.
     */
    private var foregroundColor:Int = ResourceResolver.defaultColor(context)
    /**
     * Defaults to DOWNLOAD_ICON, which readStyledAttributes keeps when the XML does not set the
     * attribute.
     */
    private var iconType:IconType = IconType.DOWNLOAD_ICON
    private var progressBar: ProgressBar? =null
    private var iconView: ZIconFontTextView? =null

    init {
        // Fills the parent in both directions; a parent that assigns its own params later replaces
        // these.
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val downloadButtonBgColor = ContextCompat.getColor(ctx,ColorRes.surface_primary)
        // Uses the same color as the fill, so the stroke does not show as a separate border.
        val downloadButtonStrokeColor = ContextCompat.getColor(ctx,ColorRes.surface_primary)
        val downloadButtonRadii =
            context.resources.getDimension(DimenRes.progress_background_radius)

        ViewUtils2.setRoundedBackground(this,
            downloadButtonBgColor,
            downloadButtonRadii,
            downloadButtonStrokeColor)

        // Inflated after the background is set; the child views can only be found after this call.
        inflate(ctx,LayoutRes.image_bubble_progress_bar,this)

        progressBar = findViewById(IdRes.progress_bar)
        iconView = findViewById(IdRes.icon)
        readStyledAttributes(attributes, ctx)

        setProgressForegroundColor(foregroundColor)
        setIcon(iconType)
    }

    /**
     * The TypedArray is recycled in the finally block, even if reading the attribute throws.
     */
    @SuppressLint("Recycle")
    private fun readStyledAttributes(attrs: AttributeSet?, context: Context) {
        context.obtainStyledAttributes(
            attrs, StyleableAttrs.ImageBubbleProgressBar
        ).apply {

            try {
                val enumValues :Array<IconType> = IconType.values()
                // The attribute's integer is used as an enum ordinal, e.g. 1 gives UPLOAD_ICON, so
                // the XML values must stay within 0 to 2.
                iconType =  enumValues[
                        getInt(
                            StyleableAttrs.ImageBubbleProgressBar_icon,
                            iconType.ordinal
                        )
                ]
            } finally {
                recycle()
            }
        }
    }

    /**
     * Ordinals are read from XML, so reordering these constants changes which icon each XML value
     * picks.
     */
    enum class IconType {
        DOWNLOAD_ICON, UPLOAD_ICON, STOP_ICON
    }

    private fun getDownloadIconData(): ZIconData {
        return ZIconData.create(
            text = AtomicLibInit.getString(StringRes.icon_download),
            color = ColorRes.progress_icon
        )
    }

    /**
     * Unlike download and upload, the stop icon uses the border_subtle color.
     */
    private fun getStopIconData(): ZIconData {
        return ZIconData.create(
            text = AtomicLibInit.getString(StringRes.icon_stop),
            color = ColorRes.border_subtle
        )
    }

    private fun getUploadIconData(): ZIconData {
        return ZIconData.create(
            text = AtomicLibInit.getString(StringRes.icon_upload),
            color = ColorRes.progress_icon
        )
    }

    /**
     * Each state sets the icon size, the glyph and the progress bar's visibility together; only
     * STOP_ICON uses its own size and shows the progress bar.
     */
    fun setIcon(icon: IconType) {
        when(icon) {
            IconType.DOWNLOAD_ICON -> {
                iconView?.textSize = context.resources.getDimension(DimenRes.progress_icon_size)
                iconView?.let {
                    it.setZIconData(getDownloadIconData())
                }
                progressBar?.visibility = View.GONE
            }
            IconType.UPLOAD_ICON -> {
                iconView?.textSize = context.resources.getDimension(DimenRes.progress_icon_size)
                iconView?.let {
                    it.setZIconData(getUploadIconData())
                }
                progressBar?.visibility = View.GONE
            }
            IconType.STOP_ICON -> {
                iconView?.textSize = context.resources.getDimension(DimenRes.progress_stop_icon_size)
                iconView?.let {
                    it.setZIconData(getStopIconData())
                }
                progressBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * If the ColorData is null or does not resolve, the stored color and the current tint stay
     * unchanged.
     */
    fun setProgressForegroundColor(colorData: ColorData?) {
        ViewUtils2.getColorFromData(context, colorData)?.let {
            foregroundColor = it
            setProgressForegroundColor(foregroundColor)
        }
    }

    /**
     * Only the indeterminate drawable is tinted; nothing happens if the progress bar or its
     * drawable is null.
     */
    private fun setProgressForegroundColor(color: Int) {
        progressBar?.indeterminateDrawable?.setTintList(
            ColorStateList.valueOf(color)
        )
    }


}
