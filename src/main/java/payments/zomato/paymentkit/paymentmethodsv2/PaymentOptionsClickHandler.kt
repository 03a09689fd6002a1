/*
 * Routes clicks from every row type of the payment options list to the owning
 * PaymentOptionsActivity and its view model. Each listener is built once, as an anonymous object,
 * when the handler is created, and the ClickEventHandler getters hand out those same instances.
 * Header and footer clicks shrink or expand a section by id. Option clicks either select through
 * the view model or open a type-specific menu on the activity, while card and banner taps start
 * new activities. Most handlers also send a tracking event naming the action.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.view.View
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetActivity
import payments.zomato.paymentkit.tracking.track

/**
 * Keeps the activity for its whole life and calls getViewModel() on every click rather than
 * holding the view model itself.
 */
class PaymentOptionsClickHandler(private val activity: PaymentOptionsActivity): ClickEventHandler {

    private val textHeaderClick = object : TextHeaderViewHolder.ClickListener{
        // The right icon on a text header collapses its section, and the tracked event carries the
        // section id as text plus the header title.
        override fun rightIconClicked(item: TextHeader) {
            activity.getViewModel().shrinkSection(item.id)
            track("SDKPaymentOptionsShrinkSection", item.id.toString(), item.title)
        }
    }

    private val imageHeaderClick = object : ImageHeaderViewHolder.ClickListener{
        override fun rightIconClicked(item: ImageHeader?) {
            // A null header is ignored with no tracking; otherwise the section shrinks as for text
            // headers, but the event carries no title.
            item ?: return
            activity.getViewModel().shrinkSection(item.id)
            track("SDKPaymentOptionsShrinkSection", item.id.toString())
        }
    }

    private val paymentOptionClick = object : PaymentOptionViewHolder.ClickListener{
        // A tap anywhere on the row always goes to the view model, whatever the option type or
        // action.
        override fun containerClicked(item: PaymentOption) {
            activity.getViewModel().handlePaymentOptionClick(item)
        }

        override fun rightIconClicked(view: View, item: PaymentOption) {

            // An action of "select" makes the right icon act like a container tap and skips the
            // per-type dispatch below.
            if(item.action == "select"){
                activity.getViewModel().handlePaymentOptionClick(item)
            }
            else {
                // For any other action the option type picks the handler, and the clicked view is
                // passed on to the menu openers. For example, a CARD option opens the cards menu,
                // while a PAYMENT_METHOD_OBJECT option still goes to the view model.
                when(item.optionType){
                    PaymentOptionType.PAYMENT_METHOD_OBJECT -> {
                        activity.getViewModel().handlePaymentOptionClick(item)
                    }
                    PaymentOptionType.CARD -> {
                        // open cards menu
                        activity.openCardsMenu(view, item)
                    }
                    PaymentOptionType.UPI_COLLECT -> {
                        //open vpas menu
                        activity.openVPAsMenu(view, item)
                    }
                    // The wallet handler takes the item first and the view second, the reverse
                    // order of the menu openers.
                    PaymentOptionType.WALLET -> {
                        // wallet action
                        activity.handleWalletRightIconClick(item, view)
                    }
                    PaymentOptionType.BANK -> {
                        // open bank menu
                        activity.openBanksMenu(view, item)
                    }
                    // Bank transfers reuse the bank menu, so BANK and BANK_TRANSFER share one
                    // flow.
                    PaymentOptionType.BANK_TRANSFER -> {
                        // open bank menu
                        activity.openBanksMenu(view, item)
                    }
                    // UPI, pay-on-delivery and every type not listed above ignore the right icon
                    // tap.
                    PaymentOptionType.UPI, PaymentOptionType.PAY_ON_DELIVERY -> {
                    }
                    else -> {
                    }
                }
            }
        }

        override fun rightTextViewClicked(view: View, item: PaymentOption) {
            // The tap is handled only when the option wraps a ZCard and its extra data carries a
            // tokenisation action; a null anywhere along that chain means nothing happens.
            val card = item.optionObject as? ZCard
            if(card != null
                && item.extraData?.tokenisationInfoData?.action != null) {
                // The card is stored on the activity before the CVV page is started.
                activity.currentlySelectedCard = card
                // The value from getVarFromPageType for the current page is passed as both
                // trailing arguments of openCVVPage.
                val intent = PaymentsFragmentContainerActivity.openCVVPage(
                    activity,card,
                    PaymentOptionsActivity.getVarFromPageType(activity.getPage()),PaymentOptionsActivity.getVarFromPageType(activity.getPage())
                )
                // The outcome returns to the activity's onActivityResult under request code 10.
                activity.startActivityForResult(intent, 10)

                //tracking
                track("SDKVerifyNowTapped",card.cardId.toString(), null,null,PaymentOptionsActivity.getVarFromPageType(activity.getPage()))

            }
        }
    }

    private val sectionFooterClick = object : SectionFooterViewHolder.ClickListener{
        // A footer tap expands the section with the footer's id, and the event includes the footer
        // text.
        override fun footerClicked(item: SectionFooter) {
            activity.getViewModel().expandSection(item.id)
            track("SDKPaymentOptionsExpandSection", item.id.toString(), item.text)
        }
    }

    private val expandablePaymentOptionClick = object : ExpandablePaymentOptionViewHolder.ClickListener {
        override fun submitButtonClicked(expandedPaymentOptionItem: ExpandablePaymentOption) {
            // Only "add_vpa" and "link_wallet" do anything; any other action value is ignored
            // without tracking.
            when (expandedPaymentOptionItem.action) {
                "add_vpa" -> {
                    track("SDKPaymentOptionsOpenVPAAddition")
                    // The text typed into the row's input is sent as it stands, and the tracking
                    // event fires before the view model call.
                    activity.getViewModel().addVpa(expandedPaymentOptionItem.inputText)
                }
                "link_wallet" -> {
                    activity.getViewModel().handleWalletLink(expandedPaymentOptionItem)
                }
            }
        }
    }

    private val bannerClick = object : BannerViewHolder.ClickListener{
        // The tap is always tracked, even when the banner has no bottom sheet to open.
        override fun onBannerClicked(bannerData: BannerData) {
            // tracking
            track("SDKBannerTapped",null,null,null,PaymentOptionsActivity.getVarFromPageType(activity.getPage()))

            // The bottom sheet opens only when both the wrapper and its response are non-null.
            bannerData.bottomSheetResponseWrapper?.let { bottomSheetResponseWrapper ->
                bottomSheetResponseWrapper.response?.let { bottomSheetData ->
                        activity.startActivity(CardTokenisationBottomSheetActivity.getIntent(activity, bottomSheetData))
                }
            }
        }

    }

    /**
     * Each getter returns the single listener built at construction, so every view holder of that
     * type shares it.
     */
    override fun getTextHeaderClick(): TextHeaderViewHolder.ClickListener {
        return textHeaderClick
    }

    override fun getImageHeaderClick(): ImageHeaderViewHolder.ClickListener {
        return imageHeaderClick
    }

    override fun getPaymentOptionClick(): PaymentOptionViewHolder.ClickListener {
        return paymentOptionClick
    }

    override fun getSectionFooterClick(): SectionFooterViewHolder.ClickListener {
        return sectionFooterClick
    }

    override fun getExpandablePaymentOptionClick(): ExpandablePaymentOptionViewHolder.ClickListener {
        return expandablePaymentOptionClick
    }

    override fun getBannerClick(): BannerViewHolder.ClickListener = bannerClick
}
