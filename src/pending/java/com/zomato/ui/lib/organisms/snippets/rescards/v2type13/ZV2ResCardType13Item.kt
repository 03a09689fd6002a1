/*
 * Shows one info item as a vertical, horizontally centred column of title, image and icon,
 * inflated from a layout. The views are looked up once in init. setData then copies the item's
 * text, image size, image and icon into them. A null item is skipped, so the views keep whatever
 * they showed before.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.utils.PillViewUtils

class ZV2ResCardType13Item @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataConsumer<ZInfoItemData> {

    private var data: ZInfoItemData? = null
    private val titleView: ZTextView
    private val iconView: ZIconFontTextView
    private val imageView: ZRoundedImageView
    /**
     * Despite its name, this holds a pixel size. It becomes the icon text size when the item's
     * iconData gives no size of its own.
     */
    private val iconColor = AtomicLibInit.getDimensionPixelSize(DimenRes.infoItemIconDimen)

    init {
        View.inflate(ctx, LayoutIds.resCardV2Type13Item, this)
        titleView = findViewById(ViewIds.infoTitle)
        iconView = findViewById(ViewIds.infoIcon)
        imageView = findViewById(ViewIds.infoImage)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun setData(item: ZInfoItemData?) {
        if (item == null) {
            return
        }

        data = item

        ViewUtils2.setTextData(titleView, item.getZTextData())

        // Dimensions are applied before the image is loaded. They are sized from the item's
        // imageData with a ratio of 1 and DimenRes.infoItemImageDimen.
        PillViewUtils.setImageDimensions(imageView, data?.imageData, 1f, DimenRes.infoItemImageDimen)
        ViewUtils2.setImageData(imageView, item.imageData)

        if (data?.iconData == null) {
            iconView.visibility = View.GONE
        } else {
            ViewUtils2.setIconData(iconView, data?.iconData)
            // A size from iconData is treated as dp and converted to pixels; with no size, the
            // fallback pixel value is used as it is, without conversion.
            ViewUtils2.setTextSizeInPx(iconView, data?.iconData?.getSize()?.let {
                ViewUtils2.dpToPx(it)
            } ?: iconColor)
        }
    }
}
