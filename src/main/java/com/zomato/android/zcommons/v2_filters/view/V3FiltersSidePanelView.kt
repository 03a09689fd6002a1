/*
 * Shows one section row of the v3 filter sheet's side panel and passes its taps on. The
 * constructor stacks a tag, a 32dp image and a centred title top to bottom, with 8dp padding on
 * all sides. setData fills these parts from the data and keeps that data in a field. The click
 * listener reads the kept data, so a tap before the first non-null setData does nothing.
 */
package com.zomato.android.zcommons.v2_filters.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A section's row in the v3 filter sheet's side panel: its tag, image (the selected one while
 * selected) and title, on its selected or plain background; a tap goes to the [listener].
 */
class V3FiltersSidePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<V3FiltersSidePanelData> {

    interface Listener {
        fun onItemClicked(view: View, item: V3FiltersSidePanelData)
    }

    private val tagView = ZTag(context)
    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private var data: V3FiltersSidePanelData? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = ViewUtils2.dpToPx(8)
        setPadding(padding, padding, padding, padding)
        addView(tagView)
        addView(imageView, LayoutParams(ViewUtils2.dpToPx(32), ViewUtils2.dpToPx(32)))
        addView(titleView)
        titleView.gravity = Gravity.CENTER
        // The lambda reads the field when the tap happens, so a tap reports the data bound most
        // recently, not the data present when the view was built.
        setOnClickListener { view -> data?.let { listener?.onItemClicked(view, it) } }
    }

    override fun setData(data: V3FiltersSidePanelData?) {
        // A null binding returns before the assignment, so the row keeps its previous data and
        // look; it is not cleared.
        this.data = data ?: return
        val selected = data.isSelected == true
        tagView.setTagData(data.topRightTag)
        // A selected row uses its selected image and falls back to the unselected one when that is
        // null; an unselected row uses only the unselected image.
        ViewUtils2.setImageData(imageView, if (selected) data.selectedImage ?: data.unselectedImage else data.unselectedImage)
        ViewUtils2.setTextData(titleView, data.title)
        val background = ViewUtils2.getColorFromData(context, if (selected) data.selectedBgColor else data.bgColor)
        // When the data's color gives null, the background falls back to a token: the primary
        // surface when selected, the secondary surface otherwise.
        setBackgroundColor(background ?: ViewUtils2.getColorFromToken(context, if (selected) ColorToken.COLOR_SURFACE_PRIMARY else ColorToken.COLOR_SURFACE_SECONDARY))
        // The view's selected state is set too, so selector drawables on the row and its children
        // follow the row.
        isSelected = selected
    }
}
