package com.elsavo.app.v2.widgets.hpsampling

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.CTAState
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * One sampling card of the home's sampling rail (view type 160): the banner of a product offered
 * as a sample, and the state of its add-to-cart button.
 */
class HpSamplingWidgetConfig(
    var bannerData: HomeBannerData? = null,
    var bannerConfig: HPAddToCartViewV2.CartState? = null
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = KEY

    override fun getViewType(): Int = VIEW_TYPE

    override fun asWidget(): HPWidgetConfig =
        HpSamplingWidgetConfig(bannerData, bannerConfig).also { it.copyFrom(this) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bannerData, flags)
        parcel.writeParcelable(bannerConfig, flags)
    }

    companion object {
        const val KEY = "hp_sampling_widget"
        const val VIEW_TYPE = 160

        /**
         * The button's state: loading while the cart change is in flight, else "added" (the
         * stepper) once the banner's CTA is in its ADDED state, else the CTA's own text. The
         * product's stock bounds the quantity (999 when unknown).
         */
        @JvmStatic
        fun create(isLoading: Boolean, config: HpSamplingWidgetConfig): HPAddToCartViewV2.CartState {
            val product = config.bannerData?.productV2
            val ctaConfig = config.bannerData?.body?.ctaConfig
            val count = product?.quantity?.cartQuantity ?: 0
            val enabled = ctaConfig?.isEnabled != false
            val max = product?.availableQty ?: 999
            val min = product?.quantity?.minimumOrderQuantity ?: 1
            return when {
                isLoading -> HPAddToCartViewV2.CartState.LoadingState(count, enabled, max, min)
                ctaConfig?.state == CTAState.ADDED -> HPAddToCartViewV2.CartState.ActiveState(count, enabled, max, min)
                else -> HPAddToCartViewV2.CartState.IdealState(ctaConfig?.cta?.text ?: "ADD", count, enabled, max, min)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HpSamplingWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpSamplingWidgetConfig {
                val loader = HpSamplingWidgetConfig::class.java.classLoader
                return HpSamplingWidgetConfig(parcel.readParcelable(loader), parcel.readParcelable(loader))
            }

            override fun newArray(size: Int): Array<HpSamplingWidgetConfig?> = arrayOfNulls(size)
        }
    }
}
