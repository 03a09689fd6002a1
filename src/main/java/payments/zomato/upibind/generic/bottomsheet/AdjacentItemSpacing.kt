package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import payments.zomato.upibind.Dimens

/**
 * A [SpacingConfig] for list items whose bottom spacing depends on the item type.
 * The sheet reference is used to look up the next item at construction time.
 */
class AdjacentItemSpacing(
    sheet: UpiGenericBottomSheet,
    index: Int,
    private val item: RecyclerItemData?
) : SpacingConfig {

    private val nextItem: RecyclerItemData?

    init {
        // Read once at construction, so later adapter changes are not seen. Null while the sheet
        // has no adapter.
        nextItem = sheet.adapter?.getItem(index + 1)
    }

    /**
     * Separators and ImageTextSnippetType32 items get separator spacing below them. Every other
     * item gets the regular item spacing.
     */
    override fun getBottomSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(
            if (item is ImageTextSnippetType32Data || item is SnippetConfigSeparatorType) {
                Dimens.separatorSpacing
            } else {
                Dimens.itemSpacing
            }
        )
    }

    /**
     * The left inset uses the start dimension. No right inset is set.
     */
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.startSpacing)
}
