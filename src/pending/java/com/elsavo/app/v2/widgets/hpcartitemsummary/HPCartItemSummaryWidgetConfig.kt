/*
 * Holds the cart summary widget's data together with whether its price breakup is expanded or
 * collapsed, and turns them into a SummaryInfo for display. The breakup state can be changed in
 * place through setPriceBreakupCurrentState, so an instance is mutable and buildSummaryInfo
 * reflects the state at call time. The state is a sealed class with two singleton objects. Each
 * state is written to a Parcel as a marker, and reading it back returns the same singleton, so
 * reference comparison with EXPANDED keeps working after a round trip. equals and hashCode cover
 * the summary, the state and the widget key and type.
 */
package com.elsavo.app.v2.widgets.hpcartitemsummary

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.AppResources
import com.elsavo.app.v2.beans.CartSummary
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCartItemSummaryWidgetConfig(
    private var cartSummary: CartSummary?,
    private var priceBreakupCurrentState: CartPriceBreakupState,
    private val type: String = "hp_cart_item_summary_widget",
    private val typeInt: Int = 41
) : HPWidgetConfig() {
    fun getCartSummary(): CartSummary? = cartSummary

    fun getPriceBreakupCurrentState(): CartPriceBreakupState {
        return priceBreakupCurrentState
    }

    /**
     * The arguments are positional and follow the SummaryInfo constructor order. expanded is true
     * only for the EXPANDED singleton. The item count label wraps the count in brackets, so a
     * count of 3 gives "(3)", and a missing total or count gives "(null)". The subtitle and total
     * text both take total.text, count is always null, and the title is the literal "Total".
     */
    fun buildSummaryInfo(): SummaryInfo {
        return SummaryInfo(
            cartSummary?.saving?.amount,
            cartSummary?.saving?.percent,
            priceBreakupCurrentState == CartPriceBreakupState.EXPANDED,
            cartSummary?.total?.value,
            "(" + cartSummary?.total?.itemCount + ")",
            cartSummary?.total?.text,
            null,
            cartSummary?.pricingDetails,
            "Total",
            cartSummary?.total?.text
        )
    }

    fun setPriceBreakupCurrentState(priceBreakupState: CartPriceBreakupState) {
        this.priceBreakupCurrentState = priceBreakupState
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * The summary is passed through its copy() call, the breakup state object is shared, and type
     * and typeInt fall back to their defaults before copyStateFrom is applied.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPCartItemSummaryWidgetConfig(
            cartSummary?.copy(),
            priceBreakupCurrentState
        ).apply { this.copyStateFrom(this@HPCartItemSummaryWidgetConfig) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag marks whether a summary follows, and the summary's own fields come right
        // after it. createFromParcel reads them back in this same order.
        if (cartSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartSummary!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(priceBreakupCurrentState, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCartItemSummaryWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartItemSummaryWidgetConfig {
            return HPCartItemSummaryWidgetConfig(
                parcel.readInt()
                    .let { if (it == 0) null else CartSummary.CREATOR.createFromParcel(parcel) },
                parcel.readParcelable(HPCartItemSummaryWidgetConfig::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCartItemSummaryWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each state carries a label and an int code. The labels are read from the config response
     * when the object is first used, and they fall back to an empty string if no response is
     * available at that point.
     */
    sealed class CartPriceBreakupState(
        private val text: String,
        private val code: Int
    ) : Parcelable {

        /**
         * [CartPriceBreakupState.EXPANDED] with its label from the app config and its code
         */
        object EXPANDED : CartPriceBreakupState(
            GetConfigTask.getConfigResponse()?.priceBreakupExpandedText ?: "",
            AppResources.expandedStateCode
        ) {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Only a marker int is written, because the object holds no per-instance data worth
             * storing.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<EXPANDED> {
                override fun createFromParcel(source: Parcel): EXPANDED {
                    // The marker is read to keep the parcel position in step, and the existing
                    // singleton is returned instead of a new object.
                    source.readInt()
                    return EXPANDED
                }

                override fun newArray(size: Int): Array<EXPANDED?> = arrayOfNulls(size)
            }
        }

        /**
         * [CartPriceBreakupState.COLLAPSED] with its label from the app config and its code
         */
        object COLLAPSED : CartPriceBreakupState(
            GetConfigTask.getConfigResponse()?.priceBreakupCollapsedText ?: "",
            AppResources.collapsedStateCode
        ) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<COLLAPSED> {
                override fun createFromParcel(source: Parcel): COLLAPSED {
                    source.readInt()
                    return COLLAPSED
                }

                override fun newArray(size: Int): Array<COLLAPSED?> = arrayOfNulls(size)
            }
        }

    }

    override fun toString(): String {
        return "HPCartItemSummaryWidgetConfig(cartSummary=$cartSummary, priceBreakupCurrentState=$priceBreakupCurrentState, type=$type, typeInt=$typeInt)"
    }

    /**
     * The state is compared with the state objects' own equals. The key and type come from
     * getUniqueKey and getWidgetTypeInt rather than from the fields directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCartItemSummaryWidgetConfig) return false

        if (cartSummary != other.cartSummary) return false
        if (priceBreakupCurrentState != other.priceBreakupCurrentState) return false
        if (getUniqueKey() != other.getUniqueKey()) return false
        if (getWidgetTypeInt() != other.getWidgetTypeInt()) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the usual multiply-by-31 fold, and a null summary contributes 0.
        var result = cartSummary?.hashCode() ?: 0
        result = 31 * result + priceBreakupCurrentState.hashCode()
        result = 31 * result + getWidgetType().hashCode()
        result = 31 * result + getWidgetTypeInt()
        return result
    }

    /**
     * This is a display-ready bundle built by buildSummaryInfo. Only some of its fields have
     * getters.
     */
    class SummaryInfo(
        private val savingAmount: String? = null,
        private val savingPercent: String? = null,
        private val expanded: Boolean? = null,
        private val totalValue: String? = null,
        private val itemCountLabel: String? = null,
        private val totalSubtitle: String? = null,
        private val count: Int? = null,
        private val pricingDetails: List<PricingDetails>? = null,
        private val title: String? = null,
        private val totalText: String? = null
    ) {
        fun getItemCountLabel(): String? = itemCountLabel
        fun getTotalSubtitle(): String? = totalSubtitle
        fun getTotalValue(): String? = totalValue
        fun getSavingAmount(): String? = savingAmount
        fun getSavingPercent(): String? = savingPercent
        fun getTitle(): String? = title
    }
}
