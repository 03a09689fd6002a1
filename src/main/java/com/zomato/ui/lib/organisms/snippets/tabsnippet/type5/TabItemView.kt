package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * A type 5 tab: its image over its title. The title is one line, or two when the item's title
 * asks for more; it takes the config's selected or unselected text colour (else the brand or
 * the default text colour) as the tab is selected or not.
 */
class TabItemView(
    context: Context,
    private val isTitleMaxLinesExceeding: Boolean = false
) : LinearLayout(context) {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private var tabConfig: TabConfig? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(title)
    }

    fun setItemData(item: TabSnippetItemDataType5?, tabConfig: TabConfig?) {
        this.tabConfig = tabConfig
        ViewUtils2.setImageData(image, item?.topImage)
        ViewUtils2.setTextData(title, item?.titleData)
        title.maxLines = if (isTitleMaxLinesExceeding) 2 else 1
        title.gravity = Gravity.CENTER
    }

    fun bind(view: TabItemView, item: TabSnippetItemDataType5, tabConfig: TabConfig?) {
        view.setItemData(item, tabConfig)
        setItemSelected(view, item.isSelected == true)
    }

    fun setItemSelected(view: TabItemView, selected: Boolean) {
        view.isSelected = selected
        val config = view.tabConfig
        val color = ViewUtils2.resolveColorData(context, if (selected) config?.selectedTextColor else config?.unselectedTextColor)
            ?: ViewUtils2.resolveColor(context, if (selected) ColorToken.COLOR_TEXT_BRAND else ColorToken.COLOR_TEXT_DEFAULT)
        view.title.setTextColor(color)
    }
}
