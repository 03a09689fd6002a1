/*
 * Shows a one-row info banner built from an inflated layout holding an icon, an image and a
 * message. `setData` is the single entry point: it stores the data and then applies the message,
 * the image, the icon and the background colour in that order. The icon and message always use the
 * banner content colour, while the image is resized only when the data gives both dimensions.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2 as ViewUtils
import com.zomato.chatsdk.chatuikit.data.TopInfoBannerData
import androidx.core.content.ContextCompat

class TopInfoBannerSnippet @JvmOverloads constructor(
    ctx: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(ctx, attrSet, defStyleAttr, defStyleRes) {

    private val iconView : ZIconFontTextView?
    private val imageView : ZRoundedImageView?
    private val messageView : ZTextView?
    var bannerData : TopInfoBannerData? = null

    init {
        inflate(context, R.layout.ticketing_top_info_banner, this)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)
        messageView = findViewById(R.id.message)
    }

    // Falls back to a yellow 200 background when no colour is given
    private fun setBackgroundColor(bgColor: ColorData?) {
        // The inner call takes an Int, so it reaches the View's own `setBackgroundColor` and not
        // this overload; nothing is set if the colour cannot be resolved.
        ViewUtils.getColorFromData(context, bgColor ?: ColorData("yellow","200"))?.toInt()?.let { setBackgroundColor(it) }
    }

    private fun setIcon(icon: IconData?) {
        iconView?.let {
            ViewUtils.setIconData(
                it, icon
            )
            it.setTextColor(ContextCompat.getColor(context, R.color.banner_content_color))
        }
        // The icon background changes only when the icon's colour resolves, so a missing colour
        // keeps the previous background.
        ViewUtils.getColorFromData(context, icon?.bgColor)?.toInt()?.let {
            iconView?.let { iv ->
                iv.setBackgroundColor(it)
            }
        }
    }

    private fun setImage(image: ImageData?) {
        // The size is overridden only when both width and height are given, and each is converted
        // from dp to px; otherwise the layout's size stays.
        if(image?.width != null && image.height != null) {
            imageView?.let {
                it.layoutParams?.apply {
                    width = image.width?.let { w -> ViewUtils.dpToPx(w) } ?: 0
                }
            }
            imageView?.let {
                it.layoutParams?.apply {
                    height = image.height?.let { h -> ViewUtils.dpToPx(h) } ?: 0
                }
            }
        }
        imageView?.let {
            ViewUtils.setImageData(it, image)
        }
    }

    private fun setMessage(message: TextData?) {
        val data = TextData2.create(
            23,
            message,
            textColorRes = R.color.banner_content_color
        )
        messageView?.let {
            ViewUtils.setTextData(
                it,
                data,
                0,
                true,
                2
            )
        }

        // Applied after `setTextData`, so the colour resolved here is the one the text ends up
        // with.
        ViewHelper.applyTextColor(messageView, data.resolveTextColor(context))
    }

    fun setData(data: TopInfoBannerData?) {
        // A null argument leaves the current content and `bannerData` as they were.
        data ?: return
        bannerData = data
        setMessage(data.message)
        setImage(data.image)
        setIcon(data.icon)
        setBackgroundColor(data.bgColor)
    }
}
