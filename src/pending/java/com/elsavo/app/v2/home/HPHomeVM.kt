package com.elsavo.app.v2.home

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedTelviDorWidgetConfig
import kotlinx.coroutines.delay

class HPHomeVM {
    /**
     * Applies a cart change for product to every matching card in widgetConfigs, sends it, then
     * updates cards and events from one of three results: a success payload, a plain error, or an
     * alternate product suggestion that ends in a redirect.
     */
    suspend fun addToCartClick(
        widgetConfigs: List<HPWidgetConfig>,
        config: HPHorizontalProductWidgetConfig, product: ProductV2, vm: HPHomeVM
    ) {
        // Returns without sending any request when no horizontal or tabbed widget holds a card
        // with this productId. Only the first match is kept, searching horizontal widgets before
        // tabbed ones.
        val configProduct = widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
            .filter { it: HPTelviDorWidgetConfig -> it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId } == true }
            .getOrNull(0)
            ?.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
            ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
            ?.getOrNull(0)
            ?: widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .filter { it: HpTabbedTelviDorWidgetConfig -> it.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId } == true }
                .getOrNull(0)
                ?.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                ?.getOrNull(0)
            ?: return

        // Captured before the first pass below replaces productConfig.product with the clicked
        // product, so this still holds the card's earlier product; its availableQty is reused on
        // success.
        val configProduct1 = configProduct.product ?: return

        // Only INPUT_BOX_DONE skips the 500 ms wait before the cards are updated; every other
        // action waits first.
        if (config.addToCartAction !is HPAddToCartViewV2.Action.INPUT_BOX_DONE)
            delay(500L)
        widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = product
                        // Built with true while the request is pending; every outcome below
                        // rebuilds it with false.
                        productConfig.addToCartConfig =
                            HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                true,
                                productConfig
                            )
                        // Every matching card takes the clicked card's categoryList.
                        productConfig.categoryList = config.categoryList
                    }

                // Every horizontal widget is passed to productObserver, whether or not it held a
                // matching card.
                vm.productObserver.update(horizontalProductConfig)
            }

        widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
            .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = product
                        productConfig.addToCartConfig =
                            HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                true,
                                productConfig
                            )
                        productConfig.categoryList = config.categoryList
                    }

                vm.productObserver.update(tabbedConfig)
            }

        // Fails fast when the product carries no quantity
        product.quantity?.value!!

        // For example, requiredQty 0 deletes the item from the cart and 3 adds it with quantity 3.
        // A null requiredQty throws.
        val response = if (product.requiredQty!! < 1) {
            vm.repository.deleteFromCartV2(
                product.productId, config.sourceKey, sourceId = config.sourceId,
                minQty = config.minQuantity, maxQty = config.maxQuantity, cartParams = product.cartParams
            )
        } else {
            vm.repository.addToCartV2(
                product.requiredQty!!, product.productId, config.sourceKey,
                minQty = config.minQuantity, maxQty = config.maxQuantity, sourceId = config.sourceId,
                trackingData = product.trackingData, cartParams = product.cartParams
            )
        }

        val appResponse = response.data
        // A non-null response.data.response counts as success; anything else falls through to the
        // error handling below.
        appResponse?.response?.also { homeData ->
            homeData.product?.availableQty = configProduct1.availableQty ?: 999
            // Unlike the first pass, this pass does not call productObserver; the changes are
            // published through the appModeEvent posts below.
            widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                    horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                            productConfig.product = homeData.product
                            productConfig.addToCartConfig =
                                HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                    false,
                                    productConfig
                                )
                            productConfig.categoryList = config.categoryList
                        }
                }

            widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                    tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                            productConfig.product = homeData.product
                            productConfig.addToCartConfig =
                                HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                    false,
                                    productConfig
                                )
                            productConfig.categoryList = config.categoryList
                        }
                    // Set on every tabbed widget, matched or not.
                    tabbedConfig.resetProductRailScroll = false
                }


            homeData.cartDiscount?.homePage?.also { scratchCardConfig ->
                vm.onCartDiscountPageLoaded(scratchCardConfig, widgetConfigs)
            }
            // Posted once after the cart-discount step and again after the rewards step, each time
            // wrapping HeaderUtils.copyList of widgetConfigs as it stands at that point.
            vm.appModeEvent.value = HomeDataConfig(HeaderUtils.copyList(widgetConfigs))

            homeData.rewardsDiscount?.homePage?.also { rewardsPage ->
                vm.onRewardsPageLoaded(rewardsPage, widgetConfigs)
            }
            vm.appModeEvent.value = HomeDataConfig(HeaderUtils.copyList(widgetConfigs))

            CartDiscountStore.setPostbackParams(
                homeData.cartDiscount?.postbackParams
            )
            // Both values are set even when cartDiscount is null.
            vm.couponPageEvent.value = homeData.cartDiscount?.catalogPage
            vm.referralPageEvent.value = homeData.cartDiscount?.cartPage

            homeData.cartProductsCount?.toInt()?.also { count ->
                vm.notifyScroll(UserSession.signedInUser?.cartProductsCount, count)
                UserSession.signedInUser?.cartProductsCount = count
                vm.cartCountEvent.value = count
            }

            vm.productDetailEvent.value = homeData.product

            vm.popupEvent.value = homeData.popup
            vm.toastEvent.value = homeData.toast
            return
        }

        // Throws ClassCastException if interactor is not a HomeWidgetFactory.
        val cartError = (vm.interactor as HomeWidgetFactory).parseCartUpdateError(response.error?.error?.data)
        // A null error, a missing suggestion and a blank searchQuery all count as no suggestion.
        val hasAlternateSuggestion = cartError?.alternateProductSuggestion?.searchQuery.isNullOrBlank().not()
        if (hasAlternateSuggestion.not()) {
            // With no suggestion, the error is posted and the cart controls of matching cards are
            // rebuilt with false.
            vm.errorEvent.value = response.error
            widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                    horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->

                            productConfig.addToCartConfig =
                                HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                    false,
                                    productConfig,
                                )
                        }
                }

            widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                    tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                        ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->

                            productConfig.addToCartConfig =
                                HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                    false,
                                    productConfig,
                                )
                        }
                }
            // The detail event gets the clicked card's product, not one from the server.
            vm.productDetailEvent.value = config.product
            return
        }

        // Update product card, for which add to cart request is sent from, to show alternate product
        config.categoryList = cartError?.alternateProductSuggestion?.errorNudge
        // Falls back to the clicked product when the suggestion carries no product.
        val alternateProduct = cartError?.alternateProductSuggestion?.product ?: product

        // Cards are still matched by the clicked productId; after this pass they hold
        // alternateProduct.
        widgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach { horizontalProductConfig: HPTelviDorWidgetConfig ->

                horizontalProductConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = alternateProduct
                        productConfig.addToCartConfig =
                            HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                false,
                                productConfig
                            )
                        productConfig.categoryList = config.categoryList
                    }
            }

        widgetConfigs.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
            .forEach { tabbedConfig: HpTabbedTelviDorWidgetConfig ->

                tabbedConfig.productsConfig?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it: HPHorizontalProductWidgetConfig -> it.product?.productId == product.productId }
                    ?.forEach { productConfig: HPHorizontalProductWidgetConfig ->
                        productConfig.product = alternateProduct
                        productConfig.addToCartConfig =
                            HPHorizontalProductWidgetConfig.buildAddToCartConfig(
                                false,
                                productConfig
                            )
                        productConfig.categoryList = config.categoryList
                    }
            }
        vm.productDetailEvent.value = alternateProduct

        // Short delay before redirecting to the cart error screen
        delay(100L)
        // 'home' is sent as the tab id
        vm.redirectionEvent.value = RedirectionController.RedirectionAction2(
            destination = "CART_ERROR",
            params = JsonUtils.toJson(
                JsonUtils.toJsonObject(
                    "intent_error_products" to arrayListOf(cartError?.alternateProductSuggestion),
                    "intent_product_source_key" to "MODAL_HOME",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME",
                )
            ),
            arrayOf("home")
        )
    }
}
