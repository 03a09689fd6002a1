/*
 * Gives every auto-suggest row holder one inflated layout and one fill routine. A subclass's bind
 * picks the title, subtitle, info and image out of its own data and passes them to bindRow, which
 * sets each view. The views are looked up once, when the holder is built, and the same references
 * serve every later bind of a recycled holder.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * One auto-suggest row: an optional image, then a title, subtitle and info line, each hidden when
 * its text is empty; the row's kinds fill what they have.
 */
abstract class AutoSuggestViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_auto_suggest, parent, false)
) {
    /**
     * Each lookup runs once in the constructor, and the declared types are non-null, so the row
     * layout must contain every one of these ids.
     */
    protected val image: ZRoundedImageView = itemView.findViewById(R.id.auto_suggest_image)
    protected val title: ZTextView = itemView.findViewById(R.id.auto_suggest_title)
    protected val subtitle: ZTextView = itemView.findViewById(R.id.auto_suggest_subtitle)
    protected val info: ZTextView = itemView.findViewById(R.id.auto_suggest_info)
    /**
     * bindRow never touches items or button; only the subclasses that need them fill them.
     */
    protected val items: LinearLayout = itemView.findViewById(R.id.auto_suggest_items)
    protected val button: ZButton = itemView.findViewById(R.id.deeplinkButton)

    /**
     * Runs on every bind and sets all four views each time, so nothing from a recycled holder's
     * previous item survives; info and image default to null.
     */
    protected fun bindRow(titleData: TextData?, subtitleData: TextData?, infoData: TextData? = null, imageData: ImageData? = null) {
        ViewUtils2.setTextData(title, titleData)
        ViewUtils2.setTextData(subtitle, subtitleData)
        ViewUtils2.setTextData(info, infoData)
        // The image shows only for a non-empty url, e.g. a null imageData or a url of "" gives
        // GONE, and the load below is then skipped.
        image.visibility = if (imageData?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (image.visibility == View.VISIBLE) ViewUtils2.setImageData(image, imageData)
    }
}
