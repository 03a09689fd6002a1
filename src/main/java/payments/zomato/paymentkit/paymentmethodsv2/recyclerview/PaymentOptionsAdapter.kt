package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import payments.zomato.paymentkit.paymentmethodsv2.ClickEventHandler
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * View type codes. Each must be distinct and must map back to exactly one holder in
 * onCreateViewHolder.
 */
private const val ITEM_VIEW_TYPE_TEXT_HEADER = 1
private const val ITEM_VIEW_TYPE_IMAGE_HEADER = 2
private const val ITEM_VIEW_TYPE_PAYMENT_OPTION = 3
private const val ITEM_VIEW_TYPE_SECTION_FOOTER = 4
private const val ITEM_VIEW_DIVIDER = 5
private const val ITEM_VIEW_EXPDANDED_PAYMENT_OPTION = 6
private const val ITEM_VIEW_TYPE_BANNER = 7

/**
 * Each holder gets its click handler from clickEvent when it is bound. List updates go through
 * submitList, and the diff callback compares the old and new lists.
 */
class PaymentOptionsAdapter(private val clickEvent: ClickEventHandler) :
    ListAdapter<PaymentMethodViewItem, RecyclerView.ViewHolder>(PaymentOptionsDiffCallback()) {

    /**
     * The saved-options screen's callbacks: a tap on an option selects it, and a tap on its right
     * icon or text opens the menu for its kind (bank, card, wallet or UPI ID).
     */
    interface PaymentOptionsAdapterListener {
        fun onRemoveBank(card: PaymentOption, anchor: View)
        fun onRemoveCard(card: PaymentOption, anchor: View)
        fun onRemoveWallet(card: PaymentOption, anchor: View)
        fun onRemoveVPA(card: PaymentOption, anchor: View)
        fun onSelectedPaymentOption(card: PaymentOption)
        fun onExpandSection(sectionNumber: Long)
        fun onShrinkSection(sectionNumber: Long)
        fun onSubmitExpandableOption(option: ExpandablePaymentOption)
    }

    /**
     * A section's footer expands it and the right icon of an expanded section's header shrinks it
     * again; an inline form's button submits it. Banners have no action on this screen.
     */
    constructor(listener: PaymentOptionsAdapterListener) : this(object : ClickEventHandler {
        private val optionClick = object : PaymentOptionViewHolder.ClickListener {
            override fun containerClicked(option: PaymentOption) = listener.onSelectedPaymentOption(option)

            override fun rightTextViewClicked(view: View, option: PaymentOption) = rightIconClicked(view, option)

            override fun rightIconClicked(view: View, option: PaymentOption) {
                when (option.optionType) {
                    PaymentOptionType.BANK, PaymentOptionType.BANK_TRANSFER -> listener.onRemoveBank(option, view)
                    PaymentOptionType.CARD -> listener.onRemoveCard(option, view)
                    PaymentOptionType.WALLET -> listener.onRemoveWallet(option, view)
                    PaymentOptionType.UPI_COLLECT -> listener.onRemoveVPA(option, view)
                    else -> listener.onSelectedPaymentOption(option)
                }
            }
        }

        override fun getTextHeaderClick() = object : TextHeaderViewHolder.ClickListener {
            override fun rightIconClicked(header: TextHeader) = listener.onShrinkSection(header.id)
        }

        override fun getImageHeaderClick() = object : ImageHeaderViewHolder.ClickListener {
            override fun rightIconClicked(item: ImageHeader?) {
                item?.let { listener.onShrinkSection(it.id) }
            }
        }

        override fun getPaymentOptionClick() = optionClick

        override fun getSectionFooterClick() = object : SectionFooterViewHolder.ClickListener {
            override fun footerClicked(footer: SectionFooter) = listener.onExpandSection(footer.id)
        }

        override fun getExpandablePaymentOptionClick() = object : ExpandablePaymentOptionViewHolder.ClickListener {
            override fun submitButtonClicked(expandablePaymentOption: ExpandablePaymentOption) =
                listener.onSubmitExpandableOption(expandablePaymentOption)
        }

        override fun getBannerClick() = object : BannerViewHolder.ClickListener {
            override fun onBannerClicked(item: BannerData) {}
        }
    })

    /**
     * This when is exhaustive over the sealed class, so a new row kind will not compile until it
     * has a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PaymentMethodViewItem.ImageHeaderItem -> ITEM_VIEW_TYPE_IMAGE_HEADER
            is PaymentMethodViewItem.PaymentOptionItem -> ITEM_VIEW_TYPE_PAYMENT_OPTION
            is PaymentMethodViewItem.TextHeaderItem -> ITEM_VIEW_TYPE_TEXT_HEADER
            is PaymentMethodViewItem.SectionFooterItem -> ITEM_VIEW_TYPE_SECTION_FOOTER
            is PaymentMethodViewItem.SectionDividerItem -> ITEM_VIEW_DIVIDER
            is PaymentMethodViewItem.ExpandedPaymentOptionItem -> ITEM_VIEW_EXPDANDED_PAYMENT_OPTION
            is PaymentMethodViewItem.BannerItem -> ITEM_VIEW_TYPE_BANNER
        }
    }

    /**
     * Dispatch is by holder class. Each cast holds only while getItemViewType and
     * onCreateViewHolder pair the same item kind with that holder. Otherwise the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHeaderViewHolder -> {
                val textHeaderItem = getItem(position) as PaymentMethodViewItem.TextHeaderItem
                holder.bind(textHeaderItem.textHeader, clickEvent.getTextHeaderClick())
            }
            is ImageHeaderViewHolder -> {
                val imageHeaderItem = getItem(position) as PaymentMethodViewItem.ImageHeaderItem
                holder.bind(imageHeaderItem.imageHeader, clickEvent.getImageHeaderClick())
            }
            is PaymentOptionViewHolder -> {
                val paymentOption = getItem(position) as PaymentMethodViewItem.PaymentOptionItem
                holder.bind(paymentOption.paymentOption, clickEvent.getPaymentOptionClick())
            }
            is SectionFooterViewHolder -> {
                val sectionFooter = getItem(position) as PaymentMethodViewItem.SectionFooterItem
                holder.bind(sectionFooter.sectionFooter, clickEvent.getSectionFooterClick())
            }
            is SectionDividerViewHolder -> {
                val sectionDivider = getItem(position) as PaymentMethodViewItem.SectionDividerItem
                // The divider is the only row bound without a click handler.
                holder.bind(sectionDivider.secionDivider)
            }
            is ExpandablePaymentOptionViewHolder -> {
                val expandablePaymentOption =
                    getItem(position) as PaymentMethodViewItem.ExpandedPaymentOptionItem
                holder.bind(
                    expandablePaymentOption.expandablePaymentOption,
                    clickEvent.getExpandablePaymentOptionClick()
                )
            }
            is BannerViewHolder -> {
                // A nullable cast: if the item at this position is not a banner, null is bound
                // instead of throwing.
                val bannerItem = getItem(position) as? PaymentMethodViewItem.BannerItem
                holder.bind(bannerItem?.bannerData, clickEvent.getBannerClick())
            }
        }
    }

    /**
     * An unlisted code throws. A new view type must be added both here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_IMAGE_HEADER -> ImageHeaderViewHolder.from(parent)
            ITEM_VIEW_TYPE_TEXT_HEADER -> TextHeaderViewHolder.from(parent)
            ITEM_VIEW_TYPE_PAYMENT_OPTION -> PaymentOptionViewHolder.from(parent)
            ITEM_VIEW_TYPE_SECTION_FOOTER -> SectionFooterViewHolder.from(parent)
            ITEM_VIEW_DIVIDER -> SectionDividerViewHolder.from(parent)
            ITEM_VIEW_EXPDANDED_PAYMENT_OPTION -> ExpandablePaymentOptionViewHolder.from(parent)
            ITEM_VIEW_TYPE_BANNER -> BannerViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

}
