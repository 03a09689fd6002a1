/*
 * Turns card tokenisation responses into the flat list of display items that the screen and its
 * bottom sheet render. curateList adds an optional info snippet, then an optional text header,
 * then one payment-option row per card, in that order. A local counter, started at 0 for each
 * call, numbers the snippet and header items; card rows take their ids from the card instead. The
 * context is held only weakly and is read just to resolve the header title colour.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

import resources.ColorResolver

/**
 * If the context has been collected, the curator still works, but header items get a null title
 * colour.
 */
class CardTokenisationCurator(val weakRefContext: WeakReference<Context>) {

    private fun addInfoSnippetData(
        list: ArrayList<CardTokenisationItem>,
        data: InfoSnippetData,
        id: Long
    ) {
        // Builds a new InfoSnippetData with the caller's id rather than adding the passed object
        // itself.
        val infoSnippetData = InfoSnippetData(
            title = data.title,
            subtitles = data.subtitles,
            shouldShowBorder = data.shouldShowBorder,
            id = id
        )
        list.add(
            CardTokenisationItem.InfoSnippetItem(
                infoSnippetData
            )
        )
    }

    /**
     * Adds nothing when items is null, and skips any entry whose card is null, so the row count
     * can be below the item count.
     */
    private fun addPaymentOptionData(
        list: ArrayList<CardTokenisationItem>,
        data: CardsData
    ) = data.items?.forEachIndexed { _, zCardData ->
        val card = zCardData.card
        if (card != null) {
            val paymentOption = PaymentOption(
                id = card.cardId.toLong(),
                imageUrl = card.imageUrl,
                title = card.cardName,
                subtitle = card.subtitle,
                subtitleColour = card.subtitleColor,
                description = card.description,
                descriptionColour = card.descriptionColor,
                rightIcon = null,
                status = card.status == 1,
                optionType = PaymentOptionType.CARD,
                refreshingLoader = false,
                action = "",
                optionObject = card,
                subtitle2 = getCardSubtitle2(card),
                subtitle2Colour = getCardSubtitle2Colour(card),
                extraData = ExtraData(
                    isTokenisationPageFlow = true,
                    tokenisationInfoData = card.tokenisationInfoData()
                )
            )

            list.add(CardTokenisationItem.PaymentOptionItem(paymentOption))
        }
    }

    private fun addTextHeaderData(
        list: ArrayList<CardTokenisationItem>,
        data: CardsData,
        id: Long
    ) {
        val textHeader = TextHeader(
            id = id,
            title = data.title,
            titleTextColor = weakRefContext.get()?.let { ColorResolver.getColor(it, R.color.payments_black) },
            titleTextApperance = R.style.PaymentsTextAppearance_Payments_Bold_NineteenSp,
            isTokenisationFlow = true
        )

        list.add(CardTokenisationItem.TextHeaderItem(textHeader))
    }

    private fun getCardSubtitle2(card: ZCard): String? {
        // Null whenever vscInfo or its enrolled data is missing; the colour in
        // getCardSubtitle2Colour comes from the same object.
        return card.vscInfo?.vscEnrolledData?.text
    }

    private fun getCardSubtitle2Colour(card: ZCard): String? {
        return card.vscInfo?.vscEnrolledData?.color
    }

    fun curateList(response: CardTokenisationResponse): List<CardTokenisationItem> {
        val list = ArrayList<CardTokenisationItem>()
        // With both a snippet and a titled header, the snippet gets id 0 and the header gets 1;
        // without the snippet, the header gets 0.
        var id: Long = 0

        response.infoSnippetData?.let {
            // This sets the flag on the response object itself, which the bottom sheet path sets
            // to false instead.
            it.shouldShowBorder = true
            addInfoSnippetData(list, it, id++)
        }

        response.cardsData?.let { data ->
            if (data.title != null) {
                addTextHeaderData(list, data, id++)
            }

            addPaymentOptionData(list, data)
        }

        return list
    }

    /**
     * Returns at most one item, a borderless info snippet with id 0, or an empty list when there
     * is no snippet.
     */
    fun curateBottomSheetData(response: BottomSheetData): List<CardTokenisationItem> {
        val list = ArrayList<CardTokenisationItem>()
        var id: Long = 0

        response.infoSnippetData?.let {
            it.shouldShowBorder = false
            addInfoSnippetData(list, it, id++)
        }

        return list
    }
}
