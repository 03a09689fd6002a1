/*
 * Shows a list of PaymentMethodViewItem in a RecyclerView, with one view holder class per item
 * subclass. getItemViewType maps each item to one of the private type constants, and
 * onCreateViewHolder maps that constant to the matching holder. onBindViewHolder casts the item at
 * the position back to the subclass that holder expects and binds it, passing a click handler from
 * the ClickEventHandler for every kind except dividers. These three mappings must stay in step, so
 * a new subclass needs a constant, a create branch and a bind branch. Updates go through
 * ListAdapter, which diffs lists with PaymentOptionsDiffCallback.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import payments.zomato.paymentkit.paymentmethodsv2.ClickEventHandler
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * Each value must be distinct because onCreateViewHolder picks the holder from it; being private,
 * these numbers are used only in this file.
 */
private const val ITEM_VIEW_TYPE_TEXT_HEADER = 1
private const val ITEM_VIEW_TYPE_IMAGE_HEADER = 2
private const val ITEM_VIEW_TYPE_PAYMENT_OPTION = 3
private const val ITEM_VIEW_TYPE_SECTION_FOOTER = 4
private const val ITEM_VIEW_DIVIDER = 5
private const val ITEM_VIEW_EXPDANDED_PAYMENT_OPTION = 6
private const val ITEM_VIEW_TYPE_BANNER = 7

/**
 * clickEvent is asked for a fresh handler on every bind, not once at construction.
 */
class PaymentOptionsAdapter(private val clickEvent: ClickEventHandler) :
    ListAdapter<PaymentMethodViewItem, RecyclerView.ViewHolder>(PaymentOptionsDiffCallback()) {

    /**
     * The when has no else because PaymentMethodViewItem is sealed, so a new subclass stops this
     * from compiling until it gets a type here.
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
     * Dispatches on the holder's class rather than the item's. The holder was created from the
     * viewType of the same position, so the hard casts hold as long as getItemViewType and
     * onCreateViewHolder agree; if they disagree, a cast throws ClassCastException. A holder of
     * any other class is left unbound.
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
                // Dividers take no click handler, so ClickEventHandler is not asked for one here.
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
                // Uses as?, so a non-banner item at this position binds null bannerData instead of
                // throwing.
                val bannerItem = getItem(position) as? PaymentMethodViewItem.BannerItem
                holder.bind(bannerItem?.bannerData, clickEvent.getBannerClick())
            }
        }
    }

    /**
     * Inverse of getItemViewType. Any number outside the seven constants throws ClassCastException
     * naming the type.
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
