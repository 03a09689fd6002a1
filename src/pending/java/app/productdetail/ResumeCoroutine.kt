package app.productdetail

import androidx.lifecycle.viewModelScope
import app.telvidor.TelviDorConfig
import app.model2.ProductDetailsPojo
import app.model2.ProductResponse
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.productstate.CartItemConfig
import app.productstate.ProductInfoConfig
import app.productstate.createButtonState
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toSingleValueMap
import app.widgets.BaseConfig
import app.widgets.productimage.ProductImageWidgetConfig
import coachmark.ProductDetailsCoachMarks
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

/**
 * Body of the coroutine started by [ProductDetailsViewModel] on resume: loads the product details,
 * builds the image, cart and rail configs and publishes them to the view model's live data.
 */
internal fun resumeCoroutine(viewModel: ProductDetailsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loading.setValue(true)
    val addToCartItem = viewModel.addToCartItem
    val detailsUrl = ApiEndpoints.productDetailsUrl
    val detailsParams = hashMapOf(
        "productId" to viewModel.addToCartItem.productId!!,
        "source" to (viewModel.addToCartItem.source ?: "")
    )
    val detailsHeaders = RequestHeaders.buildHeaders()
    ApiClient.setHeaders(detailsHeaders)
    val detailsResult: HpResponse<ProductDetailsPojo> = try {
        // Headers are set on the shared ApiClient just before each request, so every call gets
        // freshly built headers.
        val response = ApiClient.service.get(detailsUrl, detailsParams)
        if (response.isSuccessful) {
            // The body is serialised back to JSON and parsed into the typed model.
            val json = Gson().toJson(response.body())
            val data: ProductDetailsPojo? = if (ProductDetailsPojo::class == String::class) {
                json as ProductDetailsPojo
            } else {
                try {
                    Gson().fromJson<ProductDetailsPojo>(json, ProductDetailsTypeTokenIII().type)
                } catch (e: Exception) {
                    // A body that fails to parse yields null data with no error, so callers see
                    // neither.
                    null
                }
            }
            HpResponse(data, null, response.headers().toSingleValueMap())
        } else {
            val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
            // A missing or unparsable error body falls back to an empty RequestError, and status
            // and url are always overwritten.
            val error = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                ?: RequestError()
            error.status = NetworkErrorMapper.mapStatus(response.code())
            error.url = detailsUrl
            HpResponse(null, error, response.headers().toSingleValueMap())
        }
    } catch (e: Exception) {
        // Any thrown exception becomes a mapped error with no headers.
        HpResponse(null, NetworkErrorMapper.fromException(detailsUrl, e), null)
    }
    NetworkErrorMapper.log(detailsUrl, detailsResult.headers)
    addToCartItem.response = detailsResult.data?.response

    // Image widgets are only built when the product has more than one image
    val imageConfigs = viewModel.addToCartItem.response?.productImages
        ?.filter { (viewModel.addToCartItem.response?.productImages?.size ?: 0) > 1 }
        ?.mapIndexed { index, imageUrl ->
            ProductImageWidgetConfig(imageUrl).apply {
                clickListener = viewModel
                position = index
                // Only the first image starts selected, and position matches the list index.
                isSelected = index == 0
            }
        }
        ?.toMutableList() ?: ArrayList()
    viewModel.imageConfigs.clear()
    viewModel.imageConfigs.addAll(imageConfigs)

    val cartProduct = viewModel.addToCartItem.response?.product
    viewModel.addToCartItem.cartItem = CartItemConfig(
        product = cartProduct,
        outletId = SignedInUserStore.userDetails?.outlet?.id,
        offer = null,
        quantity = 0,
        cartQuantity = 0,
        isAdded = false,
        isLoading = false
    ).apply {
        // The button state is derived from this config, so it is built after the other fields are
        // set.
        buttonState = createButtonState(false, this)
    }

    val rails = viewModel.addToCartItem.response?.rails
    val railConfigs = ArrayList<BaseConfig>()
    if (!rails.isNullOrEmpty()) {
        // Rails are fetched one after another, so railConfigs keeps the order of the rails.
        for (rail in rails) {
            when (rail.type) {
                "Products" -> {
                    // Rails of other types, and products rails with a blank id, are skipped.
                    if (!rail.id.isNullOrBlank()) {
                        // The rail id is appended straight onto the products URL.
                        val productsUrl = ApiEndpoints.productsUrl + rail.id
                        val productsParams = HashMap<String, Any>()
                        val productsHeaders = RequestHeaders.buildHeaders()
                        ApiClient.setHeaders(productsHeaders)
                        val productsResult: HpResponse<ProductResponse> = try {
                            val response = ApiClient.service.get(productsUrl, productsParams)
                            if (response.isSuccessful) {
                                val json = Gson().toJson(response.body())
                                val data: ProductResponse? = if (ProductResponse::class == String::class) {
                                    json as ProductResponse
                                } else {
                                    try {
                                        Gson().fromJson<ProductResponse>(json, ProductPojoTypeToken().type)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                HpResponse(data, null, response.headers().toSingleValueMap())
                            } else {
                                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                                val error = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                                    ?: RequestError()
                                error.status = NetworkErrorMapper.mapStatus(response.code())
                                error.url = productsUrl
                                HpResponse(null, error, response.headers().toSingleValueMap())
                            }
                        } catch (e: Exception) {
                            HpResponse(null, NetworkErrorMapper.fromException(productsUrl, e), null)
                        }
                        NetworkErrorMapper.log(productsUrl, productsResult.headers)
                        // A failed or unparsable rail request still reaches the factory, with null
                        // products.
                        val products = productsResult.data?.data?.products
                        val config = viewModel.railConfigFactory.create(rail, products, viewModel)
                        // The factory may return null, and those rails are dropped.
                        if (config != null) {
                            railConfigs.add(config)
                        }
                    }
                }
            }
        }
    }

    viewModel.productImages.setValue(viewModel.addToCartItem.response?.productImages)
    viewModel.summary.setValue(viewModel.addToCartItem.summary)
    viewModel.ingredients.setValue(viewModel.addToCartItem.response?.product?.ingredients)
    viewModel.overviewConfig.setValue(ProductInfoConfig(viewModel.addToCartItem.response?.overview) {
        // Loading stays true until ProductInfoConfig invokes this callback, not just until this
        // coroutine ends.
        viewModel.loading.setValue(false)
        viewModel.productsSheet.setValue(object : TelviDorConfig.SheetData() {
            // 43% of the screen height
            override val height: Int = (DialogHelper.getScreenHeight(viewModel.app) * 0.43f).toInt()
            override val items: List<BaseConfig> = railConfigs

            override fun onHeightUpdated() {
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    // The widget list is fully replaced by the rails before being published.
                    viewModel.widgetList.clear()
                    viewModel.widgetList.addAll(railConfigs)
                    viewModel.widgets.setValue(viewModel.widgetList.copyList())
                    if (ProductDetailsCoachMarks.isEnabled()) {
                        // The coach mark event fires one second after the widgets are published.
                        delay(1000L)
                        viewModel.coachMarkEvent.setValue(null)
                    }
                }
            }
        })
    })
    viewModel.addToCartItem.productId?.let { productId ->
        viewModel.loadProductData(productId)
    }
}
