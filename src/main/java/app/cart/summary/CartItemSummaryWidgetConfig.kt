/*
 * Holds a cart summary and the current price-breakup state, and flattens them into a
 * PriceBreakupSummary of optional labels and values. The state is one of two parcelable singletons
 * whose title comes from RatingMetaCache. asConfig yields a copy of the config. writeToParcel and
 * CREATOR move a config through a Parcel in one fixed field order.
 */
package app.cart.summary

import android.os.Parcel
import android.os.Parcelable
import app.model2.CartSummary
import app.res.DrawableIds
import app.elsavo.utilities.RatingMetaCache
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

/**
 * Both cartSummary and priceBreakupCurrentState are var, so buildPriceBreakupSummary reflects
 * whatever they hold when it is called.
 */
data class CartItemSummaryWidgetConfig(
    var cartSummary: CartSummary?,
    var priceBreakupCurrentState: PriceBreakupState,
    private val type: String = "hp_cart_item_summary_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    /**
     * Because each subclass is an object, its title is read from RatingMetaCache only once, when
     * the object is first touched, and does not follow later cache changes.
     */
    sealed class PriceBreakupState(val title: String, val typeCode: Int) : Parcelable {

        /**
         * Parcelize on an object writes only its identity, so unparcelling yields this same
         * singleton and the equality check in buildPriceBreakupSummary still matches.
         */
        @Parcelize
        object TaxExclusiveState : PriceBreakupState(
            RatingMetaCache.getRatingMeta()?.cartSummaryShowText ?: "",
            DrawableIds.showBreakupIcon
        )

        @Parcelize
        object TaxInclusiveState : PriceBreakupState(
            RatingMetaCache.getRatingMeta()?.cartSummaryHideText ?: "",
            DrawableIds.hideBreakupIcon
        )
    }

    // New config with this one's type values; the base state is then taken over from this one
    override fun asConfig(): BaseConfig =
        CartItemSummaryWidgetConfig(cartSummary?.copy(), priceBreakupCurrentState, type = type, typeInt = typeInt).apply {
            copyFrom(this@CartItemSummaryWidgetConfig)
        }

    /**
     * The key is the type string; the type code defaults to TYPE.
     */
    override fun getKey() = type
    override fun getType() = typeInt

    // count is accepted but not kept
    class PriceBreakupSummary(
        val currencySymbol: String? = null,
        val currencyCode: String? = null,
        val taxInclusive: Boolean? = null,
        val subtotalLabel: String? = null,
        val subtotalValue: String? = null,
        val discountLabel: String? = null,
        val discountValue: String? = null,
        val totalLabel: String? = null,
        val totalValue: String? = null,
        val taxLabel: String? = null,
        val totalSecondaryValue: String? = null,
        val tcsRate: String? = null,
        val tcsAmount: String? = null,
        val taxName: String? = null,
        val taxRate: String? = null,
        val taxAmount: String? = null,
        val hasMultipleTaxes: Boolean? = null,
        count: Int? = null,
        val tcsName: String? = null,
        val tcsRateValue: String? = null,
        val tcsAmountValue: String? = null
    )

    /**
     * Blank subtotal, discount and TCS strings become null together with their fixed labels, and
     * both totalTax fields are null when its amount is null or blank. hasMultipleTaxes is false
     * without a deliveryChargeV2; otherwise it is true only with more than one delivery slab, so
     * two slabs give true and one slab or no slab list gives false. taxInclusive is true only in
     * TaxInclusiveState.
     */
    fun buildPriceBreakupSummary(): PriceBreakupSummary {
        return PriceBreakupSummary(
            currencySymbol = cartSummary?.saving?.imageURL,
            currencyCode = cartSummary?.saving?.text,
            taxInclusive = priceBreakupCurrentState == PriceBreakupState.TaxInclusiveState,
            subtotalLabel = cartSummary?.subTotal?.takeUnless { it.isBlank() }?.let { "Subtotal" },
            subtotalValue = cartSummary?.subTotal?.takeUnless { it.isBlank() },
            discountLabel = cartSummary?.discount?.takeUnless { it.isBlank() }?.let { "Discount" },
            discountValue = cartSummary?.discount?.takeUnless { it.isBlank() },
            totalLabel = "Total",
            totalValue = cartSummary?.total?.priceBeforeSaving,
            taxLabel = cartSummary?.total?.itemCount?.let { "($it)" },
            totalSecondaryValue = cartSummary?.total?.priceAfterSaving,
            tcsRate = cartSummary?.totalTax
                ?.takeUnless { it.amount.isNullOrBlank() }?.title,
            tcsAmount = cartSummary?.totalTax
                ?.takeUnless { it.amount.isNullOrBlank() }?.amount,
            taxName = cartSummary?.dcInfo?.deliveryChargeV2?.label,
            taxRate = cartSummary?.dcInfo?.deliveryChargeV2?.value,
            taxAmount = cartSummary?.dcInfo?.deliveryChargeV2?.iconUrl,
            hasMultipleTaxes = cartSummary?.dcInfo?.deliveryChargeV2?.run {
                (cartSummary?.dcInfo?.deliverySlab?.slabs?.size ?: 0) > 1
            } ?: false,
            tcsName = cartSummary?.tcsInfo?.tcs
                ?.takeUnless { it.isBlank() }?.let { "TCS" },
            tcsRateValue = cartSummary?.tcsInfo?.tcs
                ?.takeUnless { it.isBlank() },
            tcsAmountValue = cartSummary?.tcsInfo
                ?.takeUnless { it.tcs.isNullOrBlank() }?.description
        )
    }

    override fun toString(): String =
        "HPCartItemSummaryWidgetConfig(cartSummary=$cartSummary, priceBreakupCurrentState=$priceBreakupCurrentState, type=$type, typeInt=$typeInt)"

    /**
     * Writes a presence flag before the summary, then the state, type and typeInt;
     * createFromParcel reads in this same order, so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 1 means a CartSummary follows, and 0 means it is null.
        cartSummary?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // writeParcelable records the state's class, which is why reading passes a class loader.
        parcel.writeParcelable(priceBreakupCurrentState, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents() = 0

    companion object {
        const val TYPE: Int = 41
        /**
         * Android looks up a Parcelable's creator through a static CREATOR field, which JvmField
         * exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartItemSummaryWidgetConfig?> =
            object : Parcelable.Creator<CartItemSummaryWidgetConfig?> {
                // The state and type are asserted non-null, so a parcel lacking them throws
                // instead of yielding a config.
                override fun createFromParcel(parcel: Parcel): CartItemSummaryWidgetConfig? {
                    return CartItemSummaryWidgetConfig(
                        if (parcel.readInt() != 0) CartSummary.CREATOR.createFromParcel(parcel) else null,
                        parcel.readParcelable<PriceBreakupState>(CartItemSummaryWidgetConfig::class.java.getClassLoader())!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<CartItemSummaryWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
