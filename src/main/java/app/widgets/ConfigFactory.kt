package app.widgets

import app.base.BaseViewModel

object ConfigFactory {

    /**
     * Every default is enabled, with rank and sortOrder left at 0 and no owner set, so only list
     * order distinguishes them.
     */
    fun createDefaultItems(viewModel: BaseViewModel<*, *>): List<BaseConfig> {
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
