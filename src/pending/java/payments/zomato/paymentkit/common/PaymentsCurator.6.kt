package payments.zomato.paymentkit.common

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.TextLinesUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Provider
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.PillViewUtils
import payments.zomato.paymentkit.R

class PaymentsCurator() {

    /**
     * Measures the lines needed by the tallest subtitle2 among the items. Items that are not an
     * ActionDataProvider add an empty string, so every item still has an entry in the list.
     */
    private fun getSubtitle2MinLines(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        val subtitleList = mutableListOf<String>()
        list.forEach {
            subtitleList.add((it as? ActionDataProvider)?.subtitle2Data?.text.orEmpty())
        }

        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val numOfItemsPerScreen =
            typeAsDimen
                ?: ViewUtils2.getItemsPerScreen(
                    context = ResourceUtils.getContext(),
                    dimenResId = R.dimen.items_per_screen_image_text_type_3
                )
        // Width of one item, truncated to whole pixels. For example, a 1080 px screen with 48 px
        // page-side padding and 2.5 items per screen gives (1080 - 96) / 2.5 = 393.6, which
        // becomes 393.
        val itemWidth = ((getScreenWidth() - (2 * padding)) / numOfItemsPerScreen).toInt()
        // This uses the page-side spacing on both sides, while getSubtitleMinLines uses the macro
        // spacing on both sides.
        val totalHorizontalPadding =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) + ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)

        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )
        // Stays Integer.MIN_VALUE if the font cannot be loaded, so callers get MIN_VALUE back
        // instead of a line count.
        var subtitleMinLinesOne = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            subtitleMinLinesOne = maxOf(
                subtitleMinLinesOne,
                PillViewUtils.calculateMaxLines(
                    context = context,
                    strings = subtitleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = totalHorizontalPadding,
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                    itemWidth = itemWidth.toFloat()
                )
            )
        }
        return subtitleMinLinesOne
    }

    /**
     * A non-empty destinationList replaces the subtitles read from list, and list is then ignored.
     * A null or empty destinationList falls back to list.
     */
    private fun getSubtitleMinLines(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null,
        destinationList: ArrayList<String>? = null
    ): Int {
        val subtitleList = mutableListOf<String>()
        if (destinationList == null || destinationList.isEmpty()) {
            list.forEach {
                subtitleList.add((it as? SubtitleProvider)?.subtitleData?.text.orEmpty())
            }
        } else {
            subtitleList.addAll(destinationList)
        }

        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val numOfItemsPerScreen =
            typeAsDimen
                ?: ViewUtils2.getItemsPerScreen(
                    context = ResourceUtils.getContext(),
                    dimenResId = R.dimen.items_per_screen_image_text_type_3
                )
        val itemWidth = ((getScreenWidth() - (2 * padding)) / numOfItemsPerScreen).toInt()
        val totalHorizontalPadding =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) + ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)

        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )
        var subtitleMinLinesOne = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            subtitleMinLinesOne = maxOf(
                subtitleMinLinesOne,
                PillViewUtils.calculateMaxLines(
                    context = context,
                    strings = subtitleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = totalHorizontalPadding,
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                    itemWidth = itemWidth.toFloat()
                )
            )
        }
        return subtitleMinLinesOne
    }

    /**
     * Reads each item's title text, or an empty string for items that are not a TitleProvider, and
     * hands the strings to the String-list overload.
     */
    private fun getTitleMinLines(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        val titleList = arrayListOf<String>()
        list.forEach {
            titleList.add((it as? TitleProvider)?.titleData?.text.orEmpty())
        }
        return getTitleMinLines(titleList, typeAsDimen)
    }

    /**
     * Gives the largest title line count across the items. Each item's count is capped by its own
     * numberOfLines, which defaults to 2. A null or empty list, or a font that fails to load,
     * gives 0.
     */
    private fun getTitleMinLinesForSnippetType43(
        list: List<ImageTextSnippetDataType43>?,
        typeAsDimen: Float? = null
    ): Int {
        val numOfItemsPerScreen =
            typeAsDimen ?: ViewUtils2.getItemsPerScreen(
                ResourceUtils.getContext(),
                R.dimen.items_new_per_screen_image_text_type_43
            )
        val context: Context = ResourceUtils.getContext()
        // The value returned by getLines is used as the item width in the measurement below.
        val itemWidth = TextLinesUtils.getLines(context, 2, numOfItemsPerScreen)
        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_medium
        ) ?: return 0

        var titleLines = 0

        list?.forEach {
            // The cap keeps one long title from asking for more lines than that item will draw.
            val numberOfLine = it.titleData?.numberOfLines ?: 2
            titleLines = maxOf(
                titleLines,
                minOf(
                    PillViewUtils.calculateMaxLines(
                        context = ResourceUtils.getContext(),
                        strings = listOf(ListUtils2.sanitize(it.titleData?.text)),
                        viewWidth = Int.MIN_VALUE.toFloat(),
                        padding = 0f,
                        typeface = typeFaces,
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                        itemWidth = itemWidth.toFloat()
                    ),
                    numberOfLine
                )
            )
        }
        return titleLines
    }

    /**
     * Same measurement as the subtitle helpers, but with the v2 type 33 items-per-screen value,
     * femto padding and size-300 text.
     */
    private fun getTitleMinLinesForV2Type33(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        val titleList = mutableListOf<String>()
        list.forEach {
            titleList.add((it as? TitleProvider)?.titleData?.text.orEmpty())
        }

        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val numOfItemsPerScreen =
            typeAsDimen
                ?: ViewUtils2.getItemsPerScreen(
                    context = ResourceUtils.getContext(),
                    dimenResId = R.dimen.items_per_screen_image_text_v2_type_33
                )
        val itemWidth = ((getScreenWidth() - (2 * padding)) / numOfItemsPerScreen).toInt()

        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )
        var titleLines = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            titleLines = maxOf(
                titleLines,
                PillViewUtils.calculateMaxLines(
                    context = context,
                    strings = titleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    itemWidth = itemWidth.toFloat()
                )
            )
        }
        return titleLines
    }

    private fun getTitleMinLinesForV2Type34(
        list: List<RecyclerItemData>,
        typeAsDimen: Float? = null
    ): Int {
        val titleList = mutableListOf<String>()
        list.forEach {
            titleList.add((it as? TitleProvider)?.titleData?.text.orEmpty())
        }
        val padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        val horizontalPadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
        val numOfItemsPerScreenType34 =
            typeAsDimen
                ?: ViewUtils2.getItemsPerScreen(
                    context = ResourceUtils.getContext(),
                    dimenResId = R.dimen.items_per_screen_image_text_v2_type_34
                )
        // Kept as a Float, with no truncation. For example, with a 1080 px screen, 48 px padding,
        // 2 items and 8 px macro spacing: (1080 - 96) / 2 = 492, then 492 / 1.9 ≈ 258.9, then
        // 258.9 - 16 ≈ 242.9.
        val widthForType34 =
            ((getScreenWidth().toFloat() - (2 * padding)) / numOfItemsPerScreenType34 / 1.9f - 2 * horizontalPadding)
        val typeFaces = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_medium
        )
        var titleLines = Integer.MIN_VALUE
        typeFaces?.let {
            val context = ResourceUtils.getContext()
            titleLines = maxOf(
                titleLines,
                PillViewUtils.calculateMaxLines(
                    context = context,
                    strings = titleList,
                    viewWidth = Int.MIN_VALUE.toFloat(),
                    padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                    typeface = it,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    itemWidth = widthForType34
                )
            )
        }
        return titleLines
    }

    private fun handleCalculationSnippetType1(
        response: SnippetItemListResponse<*>,
        currentList: MutableList<RecyclerItemData>
    ) {
        val calculationSnippetDataType1List = mutableListOf<RecyclerItemData>()
        (response.itemList as? ArrayList<RecyclerItemData>)?.let {
            calculationSnippetDataType1List.addAll(it)
        }
        // The header is added only when there is a non-empty title text or title image URL. It
        // goes in before the snippet so that it sits above it in currentList.
        if (response.titleData?.text.isNullOrEmpty().not()
            || response.titleImage?.url.isNullOrEmpty().not()
        ) {
            addTitleRvData(response, currentList, bgColorData = response.bgColor)
        }
        ZCalculationsSnippetDataType1(
            calculationSnippetDataType1List,
            bgColorData = response.bgColor
        ).let {
            currentList.add(it)
        }
    }

    /**
     * The two ignore parameters are only passed through. Nothing is added when the carousel
     * builder returns null.
     */
    private fun handleCarouselSnippetItemList(
        list: List<RecyclerItemData?>?,
        response: SnippetItemListResponse<*>,
        liveData: MutableLiveData<Boolean>,
        currentList: MutableList<RecyclerItemData>,
        ignore: ColorData,
        ignore1: SnippetResponseData,
        gradientColorData: GradientColorData? = null
    ) {
        getCarouselSnippetItemList(
            list,
            response,
            liveData,
            currentList,
            ignore,
            ignore1,
            gradientColorData
        )?.let { item ->
            currentList.add(item)
        }
    }

    private fun handleForInfoRailType10(
        response: SnippetItemListResponse<*>,
        currentList: MutableList<RecyclerItemData>,
        tabListSnippetBaseData: MutableLiveData<Boolean>?
    ) {
        // Unlike the calculation snippet, any non-null title, subtitle or right button adds the
        // header, even if its text is empty.
        if (response.titleData != null || response.subtitleData != null || response.rightButton != null) {
            addTitleRvData(
                response,
                currentList,
                bgColorData = response.bgColor,
                tabListSnippetBaseData = tabListSnippetBaseData
            )
        }

        // A null itemList adds nothing. An empty list, or one with no InfoRailType10Provider
        // items, still adds an InfoRailType10Data with no items.
        response.itemList?.let { rvItem ->
            val items: MutableList<InfoRailType10Provider> =
                rvItem.filterIsInstance<InfoRailType10Provider>().toMutableList()

            // Each holder gets its data built from its own title and items before the rail is
            // wrapped. Providers with a null holder are kept but left unset.
            items.forEach {
                val holder = it.holder
                holder?.setData(
                    InfoRailType3Data(
                        title = it.holder?.title,
                        infoRailItems = it.holder?.items
                    )
                )
            }

            currentList.add(
                InfoRailType10Data(items, bgColorData = response.bgColor)
            )
        }
    }

    private fun handleForV2ImageTextSnippetType63Data(
        response: SnippetItemListResponse<*>,
        currentList: MutableList<RecyclerItemData>
    ) {
        // Only the first item is looked at, and any later items are dropped. It is added only if
        // it is a V2ImageTextSnippetType63Data, whatever its corner setting.
        response.itemList?.let {
            ListHelper.getOrNull(it, 0)?.let {
                if (it is V2ImageTextSnippetType63Data) {
                    if (it.shouldRoundCorner == true) {
                        // A radius given by the item is scaled. Without one, the
                        // sushi_spacing_extra pixel size is used. The result is written back to
                        // the item.
                        it.cornerRadius = (it.cornerRadius?.let { radius ->
                            ViewUtils2.scaleDimension(radius)
                        } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)).toFloat()

                        // This reads the radius just written, so the gradient gets the same radius
                        // as the item. Moving it above the assignment would give the gradient the
                        // unscaled value, or none at all.
                        val cornerRadius: Float? = it.cornerRadius?.toFloat()
                        cornerRadius?.let { radius ->
                            it.gradientColorData?.setCornerRadius(radius)
                        }
                    }
                    currentList.add(it)
                }
            }
        }
    }
}
