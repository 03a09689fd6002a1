/*
 * A FrameLayout cell that holds one centred icon-font text view and is bound through
 * DataConsumer.setData. The listener is fixed at construction, and each bind replaces the click
 * listener, so a tap reports the item that was bound last.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * One attachment choice of the attachment grid: its glyph with its word, across the cell; a tap
 * hands what it picks to the listener.
 */
class AttachmentIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: AttachmentIconListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataConsumer<AttachmentItem> {

    interface AttachmentIconListener {
        fun onIconClicked(icon: AttachmentIcon)
    }

    /**
     * The icon view is built and added during construction, before any setData. It fills the width
     * at a fixed height from resources, on one line, with its text size from a dimension resource.
     */
    private val iconView = ZIconFontTextView(ctx).also {
        it.gravity = Gravity.CENTER
        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimenRes.attachmentIconMaxTextSize))
        it.maxLines = 1
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(DimenRes.attachmentIconSize), Gravity.CENTER))
    }

    override fun setData(data: AttachmentItem?) {
        ViewUtils2.setIconData(iconView, data?.iconData)
        // When the icon's colour does not resolve, the brand colour is used. The colour is set on
        // every bind, so a reused cell never keeps the previous item's colour.
        iconView.setTextColor(ResourceResolver.resolveColor(context, data?.iconData?.color) ?: ResourceResolver.defaultColor(context))
        // A null item, or one without an attachmentIcon, still leaves the cell clickable, but a
        // tap reports nothing.
        setOnClickListener { data?.attachmentIcon?.let { listener?.onIconClicked(it) } }
    }
}
