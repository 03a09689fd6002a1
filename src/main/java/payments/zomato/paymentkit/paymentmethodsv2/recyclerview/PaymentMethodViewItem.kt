/*
 * Wraps each kind of row model in the payment options list in one sealed type, so the adapter and
 * the diff callback can handle a single list and match on it with an exhaustive when.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class PaymentMethodViewItem {

    /**
     * Row identity for PaymentOptionsDiffCallback, taken from the wrapped model. Ids are not
     * unique across the list. PaymentOptionsListCurator gives a section's divider, header, banner
     * and footer that section's number, and gives the divider after each data item id 0. So the
     * divider and the header of section 2 both have id 2.
     */
    abstract val id: Long

    data class ImageHeaderItem(val imageHeader: ImageHeader) : PaymentMethodViewItem() {
        override val id = imageHeader.id
    }

    data class TextHeaderItem(val textHeader: TextHeader) : PaymentMethodViewItem() {
        override val id = textHeader.id
    }

    data class SectionFooterItem(val sectionFooter: SectionFooter) : PaymentMethodViewItem() {
        override val id = sectionFooter.id
    }

    data class PaymentOptionItem(val paymentOption: PaymentOption) : PaymentMethodViewItem() {
        override val id = paymentOption.id
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) :
        PaymentMethodViewItem() {
        override val id = expandablePaymentOption.id
    }

    data class SectionDividerItem(val secionDivider: SectionDivider) : PaymentMethodViewItem() {
        override val id = secionDivider.id
    }

    data class BannerItem(val bannerData: BannerData) : PaymentMethodViewItem() {
        override val id = bannerData.id
    }

}
