package payments.zomato.paymentkit.common

import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.PillViewUtils
import com.zomato.zimageloader.ZImageLoader

import payments.zomato.paymentkit.R

object PaymentsCurator {

    fun handleForInfoRailType3(
        snippetData: SnippetItemListResponse<*>,
        snippetResponseData: SnippetResponseData,
        universalList: MutableList<RecyclerItemData>
    ) {
        // Null when layoutData is absent.
        val itemCount = snippetResponseData.layoutData?.getVisibleCards()
        val list = ArrayList<InfoRailType3>()
        // Items that are not InfoRailType3 are dropped; a null itemList still adds a rail with an
        // empty list.
        snippetData.itemList?.forEach {
            (it as? InfoRailType3)?.let {
                list.add(it)
            }
        }
        universalList.add(InfoRailType3Data(itemCount, list))
    }

    fun handleMultiLineTextSnippetType1(
        snippetData: SnippetItemListResponse<*>,
        universalList: MutableList<RecyclerItemData>
    ) {
        val list = ArrayList<MultilineTextSnippetDataType1>()
        snippetData.itemList?.forEach {
            (it as? MultilineTextSnippetDataType1)?.let {
                // Each item's own bgColor is overwritten with the section's bgColor.
                it.bgColor = snippetData.bgColor
                list.add(it)
            }
        }
        // A title row is added only when there is non-empty title text or a non-empty title image
        // URL.
        if (snippetData.titleData?.getText()?.isNotEmpty() == true
            || snippetData.titleImage?.getUrl()?.isNotEmpty() == true
        ) {
                addTitleRvData(
                    snippetData = snippetData,
                    universalRvDataList = universalList,
                    bgColorData = snippetData.bgColor,
                    layoutConfigData = LayoutConfigData().apply {
                        marginTop = R.dimen.sushi_spacing_page_side
                        marginBottom = R.dimen.sushi_spacing_page_side
                    }
                )
        }

        snippetData.itemSeparatorConfig?.apply {
            // A separator config without a separatorType adds no separator.
            if (separatorType != null) {
                handleSeparator(universalList, snippetData.itemSeparatorConfig)
            }
        }
        // Items go in last so they follow the title row and separator added above.
        universalList.addAll(list)
    }

    private fun preloadImage(imageData: ImageData) {
        ZImageLoader.preloadImageDefault(imageData.url, 7, ImageView.ScaleType.FIT_CENTER)
    }

    // Line count the given texts need when one item is as wide as its share of the screen.
    private fun getTitleMinLines(subtitlesList: ArrayList<String>, parsedItemsCount: Float? = null): Int {
        val defaultSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsCount = parsedItemsCount ?: ViewUtils2.getFloatFromDimen(
            ResourceUtils.getContext(),
            R.dimen.items_per_screen_image_text_type_3
        )
        // Each item gets the screen width minus page-side spacing on both sides, split by the item
        // count and truncated; e.g. (1080 − 2·16) / 2.5 = 419.2 → 419.
        val width = ((getScreenWidth() - 2 * defaultSpacing) / itemsCount).toInt()
        val dimen = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val typeface = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)
        // Stays Int.MIN_VALUE when the font cannot be loaded.
        var lines = Int.MIN_VALUE
        if (typeface != null) {
            lines = Math.max(
                Int.MIN_VALUE,
                PillViewUtils.getMaxLineCount(
                    ResourceUtils.getContext(),
                    subtitlesList,
                    Int.MIN_VALUE.toFloat(),
                    dimen,
                    typeface,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    width.toFloat()
                )
            )
        }
        return lines
    }
}
