/*
 * Returns a suspend block that loads one product and spreads the result across the view model's
 * live data. A details request stores its response on addToCartArgs, and every later step reads
 * from there: the image configs, the cart productInfo and the rails. Each "Products" rail then
 * makes its own request in turn, and the sections built from those requests are collected in
 * railConfigs. Loading is cleared, and the rail measurer is published, only when the description
 * callback fires; the measurer's refresh later copies the rails into sections. ApiClient.headers
 * is shared client state that is reassigned before every request.
 */
package app.productdetail

import androidx.lifecycle.viewModelScope
import app.telvidor.TelviDorConfig
import app.model2.ProductDetailsPojo
import app.model2.ProductResponseV2 as ProductResponse
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.copyList
import app.elsavo.utilities.toSingleValueMap
import com.elsavo.network.NetworkConstants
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
    val addToCartItem = viewModel.addToCartArgs
    val detailsUrl = NetworkConstants.Endpoints.productDetail
    val detailsParams = hashMapOf(
        "productId" to viewModel.addToCartArgs.productId!!,
        "source" to (viewModel.addToCartArgs.productSource ?: "")
    )
    val detailsHeaders = RequestHeaders.buildHeaders()
    ApiClient.headers = detailsHeaders
    val detailsResult: HpResponse<ProductDetailsPojo> = try {
        // The body is taken untyped, serialized back to JSON, and then parsed again by Gson into
        // the target type.
        val response = ApiClient.apiService.get<Any>(detailsUrl, detailsParams)
        if (response.isSuccessful) {
            val json = Gson().toJson(response.body())
            val data: ProductDetailsPojo? = if (ProductDetailsPojo::class == String::class) {
                json as ProductDetailsPojo
            } else {
                // A body that fails to parse throws on to the outer handler, which maps it to an
                // error.
                Gson().fromJson<ProductDetailsPojo>(json, ProductDetailsTypeTokenIII().type)
            }
            HpResponse(data, null, toSingleValueMap(response.headers()))
        } else {
            // If the error body is missing, or Gson reads it as null, an empty RequestError is
            // used instead; errorCode and requestType are then always set on it.
            val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
            val error = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                ?: RequestError()
            // The HTTP status is mapped to an error type, which overwrites any code that came from
            // the error body.
            error.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
            error.requestType = detailsUrl
            HpResponse(null, error, toSingleValueMap(response.headers()))
        }
    } catch (e: Exception) {
        // Any exception, including a failed parse, becomes an error result with no headers, so the
        // block goes on with null data instead of ending.
        HpResponse(null, NetworkErrorMapper.errorResponse(detailsUrl, e), null)
    }
    NetworkErrorMapper.logFailure(detailsUrl, detailsResult.hpError)
    addToCartItem.response = detailsResult.data?.response

    // Image widgets are only built when the product has more than one image
    val imageConfigs = viewModel.addToCartArgs.response?.productImages
        ?.filter { (viewModel.addToCartArgs.response?.productImages?.size ?: 0) > 1 }
        ?.mapIndexed { index, imageUrl ->
            ProductImageWidgetConfig(imageUrl).apply {
                // Each config points back to the view model; with three images, sortOrder runs 0,
                // 1, 2 and only index 0 starts out selected.
                owner = viewModel
                sortOrder = index
                isSelected = index == 0
            }
        }
        ?.toMutableList() ?: ArrayList()
    viewModel.imageItems.clear()
    viewModel.imageItems.addAll(imageConfigs)

    val cartProduct = viewModel.addToCartArgs.response?.product
    viewModel.addToCartArgs.productInfo = AddToCartViewModel.ProductInfo(
        product = cartProduct
    ).apply {
        // The button state is derived from this info, so it is built after the other fields are
        // set.
        addToCartState = AddToCartViewModel.createState(false, this)
    }

    val rails = viewModel.addToCartArgs.response?.rails
    val railConfigs = ArrayList<BaseConfig>()
    if (!rails.isNullOrEmpty()) {
        // Rails are handled in response order, so railConfigs keeps that order, and each rail's
        // request finishes before the next rail is looked at.
        for (rail in rails) {
            // Only a railType of exactly "Products" produces a section; any other type is skipped
            // without a request.
            when (rail.railType) {
                "Products" -> {
                    // A null or blank endpoint skips the rail without making a request.
                    if (!rail.endPoint.isNullOrBlank()) {
                        // The endpoint is joined to the base URL by plain concatenation, with no
                        // separator added.
                        val productsUrl = ApiEndpoints.baseUrl() + rail.endPoint
                        val productsParams = HashMap<String, Any>()
                        val productsHeaders = RequestHeaders.buildHeaders()
                        // The shared client headers are rebuilt and replaced before each rail
                        // request, overwriting those set for the details request.
                        ApiClient.headers = productsHeaders
                        val productsResult: HpResponse<ProductResponse> = try {
                            val response = ApiClient.apiService.get<Any>(productsUrl, productsParams)
                            if (response.isSuccessful) {
                                val json = Gson().toJson(response.body())
                                val data: ProductResponse? = if (ProductResponse::class == String::class) {
                                    json as ProductResponse
                                } else {
                                    Gson().fromJson<ProductResponse>(json, ProductPojoTypeToken().type)
                                }
                                HpResponse(data, null, toSingleValueMap(response.headers()))
                            } else {
                                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                                val error = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                                    ?: RequestError()
                                error.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                                error.requestType = productsUrl
                                HpResponse(null, error, toSingleValueMap(response.headers()))
                            }
                        } catch (e: Exception) {
                            HpResponse(null, NetworkErrorMapper.errorResponse(productsUrl, e), null)
                        }
                        NetworkErrorMapper.logFailure(productsUrl, productsResult.hpError)
                        // On any failure products is null, and createSection is still called with
                        // that null.
                        val products = productsResult.data?.products
                        val config = viewModel.interactor.createSection(rail, products, viewModel)
                        // A null config leaves this rail out of the related sections, while the
                        // other rails are kept.
                        if (config != null) {
                            railConfigs.add(config)
                        }
                    }
                }
            }
        }
    }

    viewModel.getSuggestions().setValue(viewModel.addToCartArgs.response?.productImages)
    viewModel.getImageSelection().setValue(viewModel.imageItems.copyList())
    viewModel.getCartItemState().setValue(viewModel.addToCartArgs.productInfo)
    viewModel.getIngredientList().setValue(viewModel.addToCartArgs.response?.product?.ingredientListMeta)
    viewModel.getCartSummary().setValue(AddToCartViewModel.ProductDescriptionInfo(viewModel.addToCartArgs.response?.description) {
        // Loading stays true until the description has been drawn and invokes this callback, not
        // just until this coroutine ends.
        viewModel.loading.setValue(false)
        // This is published only from the description callback, so the rails become available
        // after the description has been drawn.
        viewModel.horizontalItems.setValue(object : TelviDorConfig.ConfigMeasurer {
            // 43% of the screen width
            override val itemWidth: Int = (DialogHelper.getScreenWidth(viewModel.getApp()) * 0.43f).toInt()
            // This is the same railConfigs list that refresh later copies into sections.
            override val products: List<BaseConfig> = railConfigs

            // The launch runs on the view model scope, so it can outlive this coroutine; sections
            // are replaced rather than appended, and a copy is posted.
            override fun refresh() {
                viewModel.viewModelScope.launch(viewModel.scopeContext) {
                    viewModel.sections.clear()
                    viewModel.sections.addAll(railConfigs)
                    viewModel.getRelatedProducts().setValue(viewModel.sections.copyList())
                    // With a pending coach mark, refresh is signalled one second after the related
                    // products are posted.
                    if (ProductDetailsCoachMarks.hasPendingCoachMark()) {
                        delay(1000L)
                        viewModel.refresh.setValue(null)
                    }
                }
            }
        })
    })
    viewModel.loadProductDetails()
}
