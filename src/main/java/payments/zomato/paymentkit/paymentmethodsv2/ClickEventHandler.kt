/*
 * Declares the click listeners a payment-options list needs. There is one getter for each row view
 * holder type: text header, image header, payment option, section footer, expandable option and
 * banner.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * An implementation gives each view holder its listener through these getters, so one object can
 * route every row's clicks to a single screen.
 */
interface ClickEventHandler {
    fun getTextHeaderClick(): TextHeaderViewHolder.ClickListener
    fun getImageHeaderClick(): ImageHeaderViewHolder.ClickListener
    fun getPaymentOptionClick(): PaymentOptionViewHolder.ClickListener
    fun getSectionFooterClick(): SectionFooterViewHolder.ClickListener
    fun getExpandablePaymentOptionClick(): ExpandablePaymentOptionViewHolder.ClickListener
    fun getBannerClick(): BannerViewHolder.ClickListener
}
