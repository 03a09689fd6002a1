/*
 * Holds the state of product details v2 and turns its requests into LiveData the screens observe.
 * parseArguments must run first: it fills the shared StateHolder from the screen's JSON argument,
 * and without a product id refreshDetails sends nothing. One product response fans out to the
 * details, mode info, bottom container, tag, product info, media with thumbnail configs and
 * section widgets. Stepper taps are held back briefly by cartJob, so quick taps send one cart
 * request. That request's result updates the product, the session cart count and the badge. A
 * successful upload reloads the details without the loader.
 */
package com.elsavo.app.v2.productdetailsv2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.BottomContainer
import com.elsavo.app.v2.beans.ProductDetailsV2POJO
import com.elsavo.app.v2.beans.ProductDetailsV2Response
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Product details v2, shared by the activity and its fragments: the product fetched from
 * productDetailV2, its media pager and thumbnails, its sections as widgets, the bottom container,
 * the cart stepper and the file upload that the bottom sheet's camera and file picker lead to.
 */
class HPProductDetailsV2VM(app: Application) : BaseHPVM<BaseHPRepository, HPProductDetailsV2Interactor>(app) {

    /**
     * State shared by every method here: parseArguments writes the id, source and references,
     * refreshDetails writes the response, product info and config list, and the cart and product
     * updates read them.
     */
    private val state = HPProductDetailsV2Interactor.StateHolder()
    /**
     * The pending stepper request; each new stepper action cancels it, so only the latest tap's
     * job runs.
     */
    private var cartJob: Job? = null

    val productDetails = MutableLiveData<ProductDetailsV2Response?>()
    val productInfo = MutableLiveData<HPProductDetailsV2Interactor.ProductInfo?>()
    val mediaList = MutableLiveData<List<ProductMedia>>()
    val widgets = MutableLiveData<List<HPWidgetConfig>>()
    val listItems = MutableLiveData<List<HPWidgetConfig>>()
    val bottomContainer = MutableLiveData<BottomContainer?>()
    val appModeInfo = MutableLiveData<AppModeInfo?>()
    val selectedMediaPosition = MutableLiveData<Int>()
    val scrollToWidgetPosition = SingleLiveEvent<Int>()
    val openBigImageEvent = SingleLiveEvent<Int>()
    val errorScreenEvent = SingleLiveEvent<com.elsavo.app.v2.utilities.HPError?>()
    val cartUpdate = SingleLiveEvent<Boolean>()
    val openFilePickerEvent = SingleLiveEvent<Unit>()
    val openCameraEvent = SingleLiveEvent<Unit>()
    val openUrlEvent = SingleLiveEvent<String?>()
    val tagEvent = SingleLiveEvent<Tag?>()

    init {
        repository = BaseHPRepository()
        interactor = HPProductDetailsV2Interactor()
    }

    /** Reads KEY_ACTION_DATA's ProductId, Source, ReferenceId and ReferenceType, as v1 does. */
    fun parseArguments(bundle: Bundle?) {
        initArguments(bundle)
        // The action data is a JSON string in the bundle. If it is missing or does not parse,
        // nothing is read, the product id stays null and fetching does nothing.
        val data = bundle?.getString("KEY_ACTION_DATA")?.let {
            runCatching { HPNetworkUtil.getGson().fromJson(it, JsonObject::class.java) }.getOrNull()
        } ?: return
        // Only primitive values are read, as strings: a JSON 42 gives "42", while an object, an
        // array or JSON null gives null.
        fun read(key: String) = data.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        // "42" becomes 42, and a non-numeric id such as "abc" becomes null.
        state.productId = read("ProductId")?.toIntOrNull()
        state.productSource = read("Source")
        state.referenceId = read("ReferenceId")
        state.referenceType = read("ReferenceType")
        interactor.productIdentifier = state.productId?.toString()
    }

    /** The cart badge takes the session's count when the screen opens. */
    fun loadInitialData() {
        // False marks the badge update as one with no cart change, unlike the true set after a
        // cart response or updateProduct.
        cartUpdate.value = false
    }

    fun fetchProductDetails() = refreshDetails(true)

    /** Fetches the product; showLoader shows the loader while the request runs. */
    fun refreshDetails(showLoader: Boolean) {
        // With no product id from the arguments, no request is made.
        val productId = state.productId ?: return
        viewModelScope.launch {
            if (showLoader) loadingEvent.value = true
            val params = hashMapOf<String, Any>(
                "productId" to productId,
                "source" to (state.productSource ?: "")
            )
            val (raw, error) = repository.doGet(NetworkConstants.Endpoints.productDetailV2, params)
            // The loader is cleared on every outcome, whether or not this call set it.
            loadingEvent.value = false
            // A body that fails to parse, or one with no response object, opens the error screen.
            // A 200 with malformed JSON has no repository error, so a blank HPError is shown.
            val response = raw?.let {
                runCatching { HPNetworkUtil.getGson().fromJson(it, ProductDetailsV2POJO::class.java) }.getOrNull()
            }?.response
            if (response == null) {
                errorScreenEvent.value = error ?: com.elsavo.app.v2.utilities.HPError()
                return@launch
            }
            state.response = response
            productDetails.value = response
            appModeInfo.value = response.appModeInfo
            bottomContainer.value = response.bottomContainer
            tagEvent.value = response.product?.tag
            // The stepper starts in its idle state; true is used only while a cart request runs.
            state.productInfo = HPProductDetailsV2Interactor.ProductInfo(product = response.product).apply {
                addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(false, this)
            }
            productInfo.value = state.productInfo
            val media = response.productMedia.orEmpty()
            mediaList.value = media
            // There is one thumbnail config per media item, with the first one selected. Each gets
            // its index as its sort order and this view model as its vm, so thumbnail taps come
            // back here.
            widgets.value = media.mapIndexed { index, item ->
                HPProductImageWidgetConfig(url = item.imageUrl, videoUrl = item.videoUrl, isSelected = index == 0).apply {
                    vm = this@HPProductDetailsV2VM
                    sortOrder = index
                }
            }
            // The sections become widget configs through the interactor, and the list is kept in
            // state as well as shown.
            state.configList = interactor.getWidgetConfigs(response.sections, "product_details", this@HPProductDetailsV2VM, 1)
            listItems.value = state.configList
        }
    }

    /** The pager's page: its thumbnail is selected and scrolled to. */
    fun onMediaPageSelected(position: Int) {
        // Thumbnail indexes count only image configs; refreshDetails fills widgets with nothing
        // else, so they line up with pager pages. Page 2 selects the third thumbnail and clears
        // the rest. The same list is posted again so its observers redraw.
        val thumbnails = widgets.value ?: return
        thumbnails.filterIsInstance<HPProductImageWidgetConfig>().forEachIndexed { index, config ->
            config.isSelected = index == position
        }
        widgets.value = thumbnails
        scrollToWidgetPosition.value = position
    }

    /** A tapped image opens the big viewer at its page. */
    fun onImageClicked(position: Int) {
        // The event opens the viewer once, and the selected position stays stored for later
        // observers.
        openBigImageEvent.value = position
        selectedMediaPosition.value = position
    }

    fun onSearchClicked() {
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            action = "SEARCH_SUGGESTION",
            dataPassing = arrayOf("product_details")
        )
    }

    fun onCartClicked() {
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            action = "CART",
            dataPassing = arrayOf("product_details")
        )
    }


    /** The bottom sheet's action: an upload opens the camera or the file picker; others redirect. */
    fun onBottomSheetAction(action: CTAAction) {
        // A camera upload opens the camera, and both gallery types open the file picker. Any other
        // action type goes through the shared redirection.
        when (action.actionType) {
            "UPLOAD_FROM_CAMERA" -> openCameraEvent.value = Unit
            "UPLOAD_FROM_GALLERY", "UPLOAD_FROM_CAMERA_GALLERY_PDF" -> openFilePickerEvent.value = Unit
            else -> handleRedirection(action)
        }
    }

    /** Sends the picked or captured file as a form upload, as the widget sheet does. */
    fun uploadFile(file: File) {
        viewModelScope.launch {
            loadingEvent.value = true
            // A single form part named "file" carries the file under its own name, with no media
            // type set.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody())
                .build()
            // A thrown call gives null and so shows the toast. On success the details reload
            // without the loader, so the page updates quietly.
            val response = runCatching {
                ApiServiceProvider.apiService.put<Any>(NetworkConstants.Endpoints.uploadDocumentUrl, HashMap(), body)
            }.getOrNull()
            loadingEvent.value = false
            if (response?.isSuccessful == true) refreshDetails(false)
            else toastEvent.value = HPToastPOJO("Something went wrong")
        }
    }

    /** The stepper's action: the quantity (already set as requiredQty) is sent once taps settle. */
    fun onCartCounterAction(action: HPAddToCartViewV2.Action?, eventType: String) {
        // Typing in the quantity box sends nothing; only a finished edit or a stepper tap does.
        if (action == null || action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        val info = state.productInfo ?: return
        val product = info.product ?: return
        val productId = product.productId ?: return
        // Taps that fall within 800 ms of each other collapse into one request. For example, three
        // plus-taps 300 ms apart cancel the first two jobs, and only the third sends the final
        // requiredQty.
        cartJob?.cancel()
        cartJob = viewModelScope.launch {
            // A finished box edit is sent at once, with no wait.
            if (action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) delay(800)
            // The stepper shows its in-progress state while the request runs.
            info.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(true, info)
            productInfo.value = info
            // A quantity of 1 or more is added to the cart; 0 or no quantity deletes the product
            // from it.
            val qty = product.requiredQty ?: 0
            val response = if (qty >= 1) {
                repository.addToCartV2(
                    qty, productId, state.productSource, referenceId = state.referenceId,
                    referenceType = state.referenceType, fromDetailPage = true, inputType = eventType,
                    trackingData = product.trackingData, cartParams = product.cartParams
                )
            } else {
                repository.deleteFromCartV2(
                    productId, state.productSource, referenceId = state.referenceId,
                    referenceType = state.referenceType, fromDetailPage = true, inputType = eventType,
                    cartParams = product.cartParams
                )
            }
            val update = response.data?.getResponse()
            // The returned product keeps the quantity limit already shown: an old availableQty of
            // 5 stays 5, and a missing one becomes 999.
            update?.product?.let { updated ->
                updated.availableQty = product.availableQty ?: 999
                info.product = updated
                productDetailEvent.value = updated
            }
            // onCartUpdated gets the old session count and the new one before the session takes
            // the new one. After that the badge and cartUpdate are notified.
            update?.cartCount?.toInt()?.let { count ->
                onCartUpdated(UserSession.signedInUser?.cartProductsCount, count)
                UserSession.signedInUser?.cartProductsCount = count
                cartCountEvent.value = count
                cartUpdate.value = true
            }
            // With no update in the response, the response's error is shown, and that error may be
            // null.
            if (update == null) errorEvent.value = response.error
            // Whatever the outcome, the stepper goes back to idle and product info is posted
            // again.
            info.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(false, info)
            productInfo.value = info
        }
    }

    /** Another screen changed this product: the shown one takes the new one. */
    fun updateProduct(product: ProductV2) {
        // Nothing changes before the first load, or when the changed product is a different one.
        val info = state.productInfo ?: return
        if (info.product?.productId != product.productId) return
        info.product = product
        info.addToCartState = HPProductDetailsV2Interactor.buildAddToCartState(false, info)
        productInfo.value = info
        cartUpdate.value = true
    }
}
