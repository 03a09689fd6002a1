/*
 * Builds a default list of twelve widget configs, each newly constructed with enabled set to true
 * and typed as BaseConfig.
 */
package app.widgets

import app.banners.BannersWidgetConfig
import app.base.BaseViewModel
import app.brilavan.BrilaVanConfig as BrilaVanWidgetConfig
import app.syretra.SyreTraConfig
import app.valdania.HPValdaNiaWidgetConfig as ValdaNiaWidgetConfig
import app.welvanor.WelvaNorProductsWidgetConfig
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widget.reviews.HpReviewsWidgetConfig as HPReviewsWidgetConfig
import app.widgets.prevorders.PrevOrdersWidgetConfig
import categories.widget.CategoriesWidgetConfig
import rewards.widget.RewardsWidgetConfig
import shopcategory.HPShopCatWidgetConfig as ShopCatWidgetConfig
import widgets.offerproducts.OfferProductsWidgetConfig

object ConfigFactory {

    /**
     * Each call returns new config objects in a new read-only list, so a caller can change one
     * result's configs without touching another's; the order here is the order the caller
     * receives.
     */
    fun createDefaultItems(viewModel: BaseViewModel<*, *>): List<BaseConfig> {
        // apply sets enabled on the fresh instance and returns that same instance, which is what
        // goes into the list.
        return listOf(
            BrilaVanWidgetConfig().apply { enabled = true },
            ValdaNiaWidgetConfig().apply { enabled = true },
            ExigencyBannerWidgetConfig().apply { enabled = true },
            CategoriesWidgetConfig().apply { enabled = true },
            RewardsWidgetConfig().apply { enabled = true },
            SyreTraConfig().apply { enabled = true },
            BannersWidgetConfig().apply { enabled = true },
            WelvaNorProductsWidgetConfig().apply { enabled = true },
            OfferProductsWidgetConfig().apply { enabled = true },
            PrevOrdersWidgetConfig().apply { enabled = true },
            ShopCatWidgetConfig().apply { enabled = true },

            HPReviewsWidgetConfig().apply { enabled = true },
        )
    }
}
