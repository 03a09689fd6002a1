package payments.zomato.paymentkit.common

import androidx.core.content.res.ResourcesCompat
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.getSafely
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsConfigurable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.PillViewUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import kotlin.math.min

class PaymentsCurator {

    private fun calculateSubTitleLine(list: List<V2ImageTextSnippetDataType16>?,noOfExtraSpace: Float,imgWidth:Float,gapPx: Float) {
        var maxLineInTitle = 0
        // Text width per card is the screen width shared across noOfExtraSpace cards, minus a gap
        // on each side and the image. For example, 1080 / 2.5 = 432, and 432 - (2*16 + 72) =
        // 328px.
        val realScreenWidth = getScreenWidth()/noOfExtraSpace - ((2*gapPx) + imgWidth )
        var maxLineInSubTitle = 0
        list?.forEach {
            it.titleData?.let {
                val context = ResourceUtils.getContext()
                var possibleNumber = PillViewUtils.getLineCount(context, it, realScreenWidth, 24)
                // The measured count is capped by the item's own numberOfLines, which defaults to
                // 1, so the maximum never exceeds what the view renders.
                possibleNumber = min(possibleNumber, it.numberOfLines ?: 1)
                if (maxLineInTitle<possibleNumber)
                maxLineInTitle= possibleNumber
            }
            it.subtitleData?.let {

                val context = ResourceUtils.getContext()
                var possibleNumber = PillViewUtils.getLineCount(context, it, realScreenWidth, 21)
                possibleNumber = min(possibleNumber, it.numberOfLines ?: 1)
                if (maxLineInSubTitle <possibleNumber){
                    maxLineInSubTitle = possibleNumber
                }
            }
        }
        var possibleNumber = 1
        list?.forEach {
            val context = ResourceUtils.getContext()
            possibleNumber = PillViewUtils.getLineCount(context, it.titleData, realScreenWidth, 24)
            var titlePossibleNumber = it.titleData?.numberOfLines?:1
            possibleNumber = min(possibleNumber, titlePossibleNumber)
            val context2 = ResourceUtils.getContext()
            var subtitlePossibleNumber = PillViewUtils.getLineCount(context2, it.subtitleData, realScreenWidth, 21)
            titlePossibleNumber = it.subtitleData?.numberOfLines?:1
            subtitlePossibleNumber = min(subtitlePossibleNumber, titlePossibleNumber)
            // Each item is padded with enough extra subtitle lines to reach the list's tallest
            // title plus tallest subtitle, so the cards end up the same height. With maxima of 2
            // and 3, an item measuring 1 and 2 gets 2 extra lines. Items already at the maximum
            // keep their previous count.
            val extraLine = (maxLineInTitle-possibleNumber) + (maxLineInSubTitle-subtitlePossibleNumber)
            if (extraLine>0)
            it.subTitleExtraLineCount = extraLine
        }

    }

    private fun changeDefaultVisibleCardCount(data: SnippetResponseData?) {
        ((data?.snippetData) as? SnippetItemListResponse<*>)?.itemList?.forEach {
            val cardItemData = (it as? VisibleCardsConfigurable)
            // Items that are not VisibleCardsConfigurable, or a null visibleCards, leave items
            // unchanged.
            data?.layoutData?.visibleCards?.toFloat()?.let { visibleCards ->
                cardItemData?.setVisibleCards(visibleCards)
            }
        }
    }

    private fun isImageUrlMissing(data: TickerSnippetType2Data.TickerItemData?): Boolean{
        return (data?.image?.url == null)
    }

    /**
     * Radii are converted in place from dp to px, so calling this twice converts them again.
     */
    private fun convertDpToPxForPaymentSnippetType1(paymentSnippetType1Data: PaymentSnippetType1Data?) {
        if (paymentSnippetType1Data == null) {
            return
        }

        //top container corner data in px
        paymentSnippetType1Data.topContainerData?.topRadius = paymentSnippetType1Data.topContainerData?.topRadius?.dpToPx()
        paymentSnippetType1Data.topContainerData?.bottomRadius = paymentSnippetType1Data.topContainerData?.bottomRadius?.dpToPx()

        // corner data in px
        paymentSnippetType1Data.cornerConfigData?.defaultState?.topRadius = paymentSnippetType1Data.cornerConfigData?.defaultState?.topRadius?.dpToPx()
        paymentSnippetType1Data.cornerConfigData?.defaultState?.bottomRadius = paymentSnippetType1Data.cornerConfigData?.defaultState?.bottomRadius?.dpToPx()
        paymentSnippetType1Data.cornerConfigData?.expandedState?.bottomRadius = paymentSnippetType1Data.cornerConfigData?.expandedState?.bottomRadius?.dpToPx()
        paymentSnippetType1Data.cornerConfigData?.expandedState?.topRadius = paymentSnippetType1Data.cornerConfigData?.expandedState?.topRadius?.dpToPx()
    }

    private fun curateDummyDataForV2ImageTextSnippetType23(list: List<out RecyclerItemData>?) {
        // Nothing changes unless the first item is a Type23.
        val firstV2ImageTextSnippetData23 = list?.getSafely(0) as? V2ImageTextSnippetDataType23 ?: return
        calculateMaxContainerHeight(list as? List<V2ImageTextSnippetDataType23>)

        list?.forEach {
            // Non-Type23 items and items without an image url are skipped. The first item with an
            // image runs the block below once for the whole list, then the method returns.
            if (it !is V2ImageTextSnippetDataType23 || it.imageData?.url.isNullOrEmpty()) {
                return@forEach
            }
            // The spacer height always comes from the first item in the list that has an image.
            val firstImageUrlFromList = (list?.find {
                (it as? V2ImageTextSnippetDataType23)?.imageData?.url.isNullOrEmpty().not()
            } as? V2ImageTextSnippetDataType23)?.imageData

            val imgHeight = findImagePossibleHeight(
                firstImageUrlFromList,
                ResourceUtils.getDimensionPixelSize(
                    DimenRes.defaultImageSize
                )
            )

            list?.forEach {
                (it as? V2ImageTextSnippetDataType23)?.let {
                    // Items without an image get a spacer as tall as the image, so their text
                    // lines up with items that show one.
                    it.setShowDummySpacingView(it.imageData?.url.isNullOrEmpty())
                    it.setDummySpacingViewHeight(imgHeight)

                }
            }
            return
        }
    }

    /**
     * Returns a pixel height, or 0 when there is no url. If aspectRatio > 0, the width divided by
     * the ratio is used: 300px / 1.5 = 200. Otherwise the image's height in px is used, else
     * possibleHeight.
     */
    private fun findImagePossibleHeight(imagedata: ImageData?, possibleHeight: Int) : Int {
        if (imagedata?.url.isNullOrEmpty()) {
            return 0
        }
        val realWidth = imagedata?.width?.dpToPxInt() ?: possibleHeight
        val aspectRatio = imagedata?.aspectRatio?:0f
        if (aspectRatio>0)
        return (realWidth/(aspectRatio)).toInt()
        else return imagedata?.height?.dpToPxInt() ?: possibleHeight
    }

    private fun getHorizontalSubtitlesMinLines(subtitles_1: List<TextData>?,subtitles_2: List<RatingSnippetItemData>?,endCornerPx:Float=0f):Pair<Int,Int>{
        val firstLineStrings=ArrayList<String>()
        val secondLineStrings=ArrayList<String>()
        subtitles_1?.let {
            val context = ResourceUtils.getCurrentActivityContext()
            firstLineStrings.add(PillViewUtils.getJoinedText(context,it,separator = "  ").toString())
        }
        subtitles_1?.let {
            // The second row joins only the first two subtitles, and only when there are at least
            // two.
            if(!it.isNullOrEmpty() && it.size>1)
            {
                val context = ResourceUtils.getCurrentActivityContext()
                secondLineStrings.add(PillViewUtils.getJoinedText(context,it.subList(0,2),separator = "  ").toString())
            }
        }

        // Mini spacing goes on both sides, plus endCornerPx, plus macro spacing only when
        // endCornerPx is non-zero.
        val horizontalPadding = (ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)*2 + endCornerPx) + (if(endCornerPx == ResourceUtils.getDimension(R.dimen.dimen_0) ) ResourceUtils.getDimension(R.dimen.dimen_0) else ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
        val horizontalConstraints = (getScreenWidth() - horizontalPadding).toInt()

        val typeface = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        )

        var possibleNumber3 = Int.MIN_VALUE
        // If the font fails to load, both counts stay Int.MIN_VALUE.
        val possibleNumber4 = typeface?.let{

            possibleNumber3 = Int.MIN_VALUE.coerceAtLeast(PillViewUtils.getMaxLineCount(
                ResourceUtils.getContext(),
                firstLineStrings,
                -2.1474836E9f,
                horizontalPadding,
                it,
                ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                horizontalConstraints.toFloat()
            ))

            Int.MIN_VALUE.coerceAtLeast(PillViewUtils.getMaxLineCount(
                ResourceUtils.getContext(),
                secondLineStrings,
                -2.1474836E9f,
                horizontalPadding,
                it,
                ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                horizontalConstraints.toFloat()
            ))
        }?: ( Int.MIN_VALUE )

        // first: second line count, second: first line count
        return Pair(possibleNumber4,possibleNumber3)

    }

    /**
     * Arguments are dimension resource ids, and each getter resolves them to pixels on every read.
     */
    private fun getSpacingConfiguration(leftSpace: Int, topSpace: Int, rightSpace: Int, bottomSpace: Int) = object : SpacingConfiguration{
        override val leftSpacing: Int
            get() = ResourceUtils.getDimensionPixelSize(leftSpace)
        override val rightSpacing: Int
            get() = ResourceUtils.getDimensionPixelSize(rightSpace)
        override val topSpacing: Int
            get() = ResourceUtils.getDimensionPixelSize(topSpace)
        override val bottomSpacing: Int
            get() = ResourceUtils.getDimensionPixelSize(bottomSpace)
    }
}
