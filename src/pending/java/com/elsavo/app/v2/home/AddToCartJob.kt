package com.elsavo.app.v2.home

import com.google.gson.JsonObject
import com.elsavo.app.v2.beans.CTAState
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.elsavo.network.HPNetworkUtil

/**
 * Rebuilds matching sampling cards before the request, then again with the server product on
 * success, or with the pre-request product on failure.
 */
internal suspend fun HPHomeVM.addToCartJob(sectionItem: List<HPWidgetConfig>, product: HpSamplingWidgetConfig, productV2: ProductV2) {
        sectionItem.let {
            val samplingList = it.filterIsInstance<HpHomeRailSamplingWidgetConfig>()
            // Every card with the same productId is updated, so a product shown in several rails
            // changes together.
            samplingList.forEach { sample ->
                val listProduct = sample.configList?.filterIsInstance<HpSamplingWidgetConfig>()
                listProduct?.filter { item ->
                    item.bannerData?.productV2?.productId == productV2.productId
                }?.forEach { item ->
                    item.bannerData?.productV2 = productV2
                    // Builds the config with true. Both later paths rebuild it with false.
                    item.bannerConfig = HpSamplingWidgetConfig.create(true, item)
                }
                // Called for every rail, even one with no matching card.
                samplingProductObserver.onSamplingUpdate(sample)
            }
        }

        // Requires non-null bannerData. Returns null when action data is absent, lacks "Quantity",
        // or fails to parse, so the caller falls back.
        fun extractQuantity(config: HpSamplingWidgetConfig): Int? {
            val json = HPNetworkUtil.gson.fromJson(
                config.bannerData!!.body?.ctaConfig?.cta?.action?.actionData,
                JsonObject::class.java
            ) ?: return null
            return try {
                if (json.has("Quantity")) {
                    // Quantity is parsed from its string form, so "2" and 2 both give 2.
                    HPNetworkUtil.gson.fromJson<Int?>(
                        json.get("Quantity")?.asString,
                        AddToCartQuantityTypeToken().type
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        }

        // Quantity from the CTA action data, else 1 for an initial CTA and 0 otherwise
        val quantity = extractQuantity(product) ?: if (product.bannerData!!.body?.ctaConfig?.state == CTAState.INITIAL) 1 else 0
        val mResponse = repository.addToCartV2(quantity, productV2.productId!!, product.tag, trackingData = productV2.trackingData, productName = productV2.name)
        // Success is judged only by a non-null response body.
        if (mResponse.data?.response != null) {
            sectionItem.let {
                val samplingList = it.filterIsInstance<HpHomeRailSamplingWidgetConfig>()
                // No onSamplingUpdate here. The refreshed sections go out through appModeEvent
                // below.
                samplingList.forEach { sample ->
                    val listProduct = sample.configList?.filterIsInstance<HpSamplingWidgetConfig>()
                    listProduct?.filter { item ->
                        item.bannerData?.productV2?.productId == productV2.productId
                    }?.forEach { item ->
                        item.bannerData?.productV2 = mResponse.data.response.product
                        item.bannerConfig = HpSamplingWidgetConfig.create(false, item)
                    }
                }
            }


            mResponse.data.response.cartDiscount?.bannerCard?.let {
                onRewardsPageLoaded(it, sectionItem)
            }
            appModeEvent.value = HPHomeVM.HomeDataConfig(HeaderUtils.getHomeDataConfig(sectionItem))

            mResponse.data.response.cartCount?.let {
                val cartCount = it.toInt()
                // notifyScroll must see the old session count, so it runs before the overwrite.
                notifyScroll(UserSession.getSignedInUserResponse()?.cartProductsCount, cartCount)
                UserSession.getSignedInUserResponse()?.cartProductsCount = cartCount
                cartCountEvent.value = cartCount
            }
            return
        }
        // The productV2 assigned before the request is kept on failure.
        errorEvent.value = mResponse.message

        sectionItem.let {
            val samplingList = it.filterIsInstance<HpHomeRailSamplingWidgetConfig>()
            samplingList.forEach { sample ->
                val listProduct = sample.configList?.filterIsInstance<HpSamplingWidgetConfig>()
                listProduct?.filter { item ->
                    item.bannerData?.productV2?.productId == productV2.productId
                }?.forEach { item ->
                    item.bannerConfig = HpSamplingWidgetConfig.create(false, item)
                }
                samplingProductObserver.onSamplingUpdate(sample)
            }
        }
    }
