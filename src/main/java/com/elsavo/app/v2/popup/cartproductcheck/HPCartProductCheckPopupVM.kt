/*
 * Drives a popup that lists cart products as checkboxes grouped by category and sends the checked
 * product IDs to a server endpoint. The endpoint comes from the screen bundle in
 * restoreScreenSource, getCartItems loads from it, and applyCartItems turns the result into widget
 * configs. Those configs are stored in widgetConfigs and also published to the UI. Checkbox and
 * tab actions come back through handleWidgetAction, which edits the stored configs in place and
 * recounts the selection. moveItems posts the selected IDs under a MOVE or REGULAR_BUYS tag, and
 * endPointSuccess sends each tagged response to the matching event. isMoveMode is set on every
 * load and decides whether items start checked and whether snackbar text is emitted.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartItemsPOJO
import com.elsavo.app.v2.beans.CartItemsResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.ResponsePopupPOJO
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.cartv2.CartInteractor
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2TalreTixConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2summary.HPCartV2SummaryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.data.ColorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HPCartProductCheckPopupVM(app: Application) : BaseHPVM<BaseHPRepository, CartInteractor>(app) {

    private val application = app

    /**
     * Created on first use, then reused: the same pool instance is passed to every category config
     * that applyCartItems builds, across reloads too.
     */
    private val viewPool: RecyclerView.RecycledViewPool by lazy {
        createViewPool()
    }

    /**
     * Holds the configs that the selection methods edit in place. applyCartItems clears and
     * refills it on each load, and each change is then republished through widgetsLiveData.
     */
    private val widgetConfigs: ArrayList<HPWidgetConfig> = ArrayList()

    private val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    private val loadingLiveData = SingleLiveEvent<Boolean>()

    val hasSelectedItems = SingleLiveEvent<Boolean>()

    private val ctaActionLiveData = SingleLiveEvent<CTAAction?>()

    private val popupStatusLiveData = SingleLiveEvent<PopupStatusActionData?>()

    private val ctaPairLiveData = SingleLiveEvent<Pair<CTA?, CTA?>>()

    private val titleLiveData = SingleLiveEvent<String>()

    private val snackbarLiveData = SingleLiveEvent<String?>()

    private var endPoint: EndPointData? = null

    /**
     * Starts as true, so no snackbar text is emitted until a load sets the real mode.
     * applyCartItems sets it to true only when the response has a cart, and false when only cartV2
     * is present.
     */
    private var isMoveMode: Boolean = true

    init {
        // Both are bound to viewModelScope, so their work is tied to this ViewModel's lifetime.
        repository = BaseHPRepository(viewModelScope)
        interactor = CartInteractor(viewModelScope)
    }

    fun getWidgets(): MutableLiveData<List<HPWidgetConfig>> {
        return widgetsLiveData
    }

    fun getLoading(): SingleLiveEvent<Boolean> = loadingLiveData

    fun getCtaAction(): SingleLiveEvent<CTAAction?> = ctaActionLiveData

    fun getPopupStatus(): SingleLiveEvent<PopupStatusActionData?> = popupStatusLiveData

    fun getCtaPair(): SingleLiveEvent<Pair<CTA?, CTA?>> = ctaPairLiveData

    fun getTitle(): SingleLiveEvent<String> = titleLiveData

    fun getSnackbar(): SingleLiveEvent<String?> = snackbarLiveData

    /**
     * Recomputed on each access. It keeps only the category configs, since the space, tab and
     * summary widgets have no products.
     */
    private val widgetsList: List<HPCartV2TalreTixConfig>
        get() = widgetConfigs.filterIsInstance<HPCartV2TalreTixConfig>()

    private fun createViewPool(): RecyclerView.RecycledViewPool {
        return RecyclerView.RecycledViewPool()
    }

    /**
     * Recounts selected items and notifies UI:
     * - [hasSelectedItems]  → CTA enable/disable
     * - [snackbarLiveData]  → "Add X items to my list", or a prompt to select items
     *
     * In move mode ([isMoveMode] == true) the snackbar is not emitted.
     */
    private fun updateSelectionState() {
        // Counts checked checkbox configs across all categories. A category with a null product
        // list counts as 0.
        val selectedItemsCount = widgetsList.sumOf { category ->
            category.getProductList()?.count { item ->
                item is HPCartV2ItemCbWidgetConfig && item.isSelected == true
            } ?: 0
        }

        if (!isMoveMode) {
            // Example: 1 selected gives "Add 1 item to my list", and 3 gives "Add 3 items to my
            // list".
            val itemsText = if (selectedItemsCount == 1) "item" else "items"
            snackbarLiveData.value = "Add $selectedItemsCount $itemsText to my list"
        }

        hasSelectedItems.value = widgetsList.any { category ->
            category.getProductList()?.any { item ->
                (item is HPCartV2ItemCbWidgetConfig && item.isSelected == true)
            } == true
        }

        // When nothing is selected, this second assignment replaces the "Add 0 items" text set
        // just above. The !! holds because hasSelectedItems was assigned on the line before.
        if (!isMoveMode && !hasSelectedItems.value!!) {
            snackbarLiveData.value = "Select items to add to my list"
        }
    }

    private fun syncProductCheck(item: HPCartV2ItemCbWidgetConfig?) {
        // Matches by productId, so the same product listed in more than one category gets the same
        // checked state everywhere.
        widgetsList.forEach { category ->
            category.getProductList()?.forEach { checkboxConfig ->
                if (checkboxConfig is HPCartV2ItemCbWidgetConfig && checkboxConfig.cartProduct?.productId == item?.cartProduct?.productId) {
                    checkboxConfig.isSelected = item?.isSelected ?: false
                }
            }
        }
        widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
        updateSelectionState()
    }

    private fun handleCartTabRedirection(item: SelectedView?) {
        val action = item?.action
        // Only ENDPOINT actions are handled; any other tab action is ignored. The response comes
        // back tagged CART and is handled by the CART branch of endPointSuccess.
        if (action?.actionType == "ENDPOINT") {
            val endPointJson = JsonUtils.toJson(action.actionData)
            val endPoint: EndPointData? = endPointJson?.let {
                try {
                    GsonProvider.gson().fromJson<EndPointData?>(
                        it,
                        object : TypeToken<EndPointData?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure still reaches handleEndPoint, but with a null endpoint.
                    null
                }
            }
            handleEndPoint(endPoint, "CART")
        }
    }

    /**
     * Actions other than these two are ignored. A payload of the wrong type becomes null through
     * the safe cast instead of throwing.
     */
    override fun <T> handleWidgetAction(action: String, item: T) {
        when (action) {
            "action_cart_tab_click" -> handleCartTabRedirection(item as? SelectedView)
            "ACTION_CART_ITEM_CHECK" -> syncProductCheck(item as? HPCartV2ItemCbWidgetConfig)
        }
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        // The endpoint that getCartItems calls is read from this bundle key. If the JSON cannot be
        // parsed, endPoint is left null.
        val json = bundle?.getString("data_key")
        endPoint = try {
            HPNetworkUtil.getGson().fromJson<EndPointData>(
                json,
                object : TypeToken<EndPointData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun endPointSuccess(
        successObj: JsonObject,
        api: String
    ) {
        // Responses with other tags are ignored. endPointHandling calls this on its IO context, where
        // setting an event's value throws.
        viewModelScope.launch(Dispatchers.Main) { when (api) {
            "CART" -> {
                // Each branch uses the same pattern: serialise the JsonObject, parse it into the
                // tag's POJO, and emit null for that event if parsing fails.
                val json = JsonUtils.toJson(successObj)
                val rawCartItems: CartItemsResponse? =
                    json?.let {
                        try {
                            GsonProvider.gson().fromJson<CartItemsPOJO>(
                                it,
                                object : TypeToken<CartItemsPOJO>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.response
                applyCartItems(rawCartItems)
            }

            "MOVE" -> {
                val json = JsonUtils.toJson(successObj)
                val cta =
                    json?.let {
                        try {
                            GsonProvider.gson().fromJson<ResponseActionPOJO>(
                                it,
                                object : TypeToken<ResponseActionPOJO>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.response?.action
                // Sets the event even when the value is null, so observers also hear about a MOVE
                // response that has no action.
                ctaActionLiveData.value = cta
            }

            "REGULAR_BUYS" -> {
                val json = JsonUtils.toJson(successObj)
                val successPopUp =
                    json?.let {
                        try {
                            GsonProvider.gson().fromJson<ResponsePopupPOJO>(
                                it,
                                object : TypeToken<ResponsePopupPOJO>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.response?.successPopUp
                popupStatusLiveData.value = successPopUp
            }
        } }
    }

    fun getCartItems() {
        // Runs on Main because it sets event values directly. The suspending get call does not
        // block that thread.
        viewModelScope.launch(Dispatchers.Main) {
            loadingLiveData.value = true
            val url = "${HPNetworkUtil.getBaseUrl()}${endPoint?.endpoint}"
            val params = HashMap<String, Any>()
            // PostbackParams is added only when the discount store returns a non-null value;
            // otherwise no query params are sent.
            CartDiscountStore.getPostbackParams()?.let {
                params["PostbackParams"] = it
            }
            // Plain GET; failures are turned into an HPError for the error event
            val response: HPResponse<CartItemsPOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val data: CartItemsPOJO? = try {
                        HPNetworkUtil.getGson().fromJson<CartItemsPOJO>(
                            json,
                            object : TypeToken<CartItemsPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    val error = errorJson?.let {
                        // If there is no error body, a default HPError is used. In both cases the
                        // type, url and status are then filled from the HTTP response.
                        HPNetworkUtil.getGson().fromJson(it, HPError::class.java)
                    } ?: HPError()
                    error.errorType = NetworkErrorMapper.getErrorType(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Exceptions, including network failures, do not leave the coroutine. They are
                // mapped to an error response that has no headers.
                HPResponse(null, NetworkErrorMapper.getError(url, e), null)
            }
            if (!response.isSuccess()) {
                loadingLiveData.value = false
                errorEvent.value = response.error
                // Clears any pending CTA action so a failed load does not leave an old action to
                // be consumed.
                ctaActionLiveData.value = null
                return@launch
            }
            loadingLiveData.value = false
            applyCartItems(response.data?.response)
        }
    }

    /**
     * Populates the widget list from [data] (parsed cart items response).
     *
     * Mode behaviour:
     * - **Move mode** (cart present): products are shown unchecked and no snackbar is emitted.
     * - **Regular buys** (no cart): all items are checked and have movement enabled.
     *   The snackbar fires immediately with the item count.
     *
     * Defaults (max_allowed_qty = 999, required_qty = 0) are applied in both modes.
     */
    private fun applyCartItems(data: CartItemsResponse?) {
        // A null response gives isMoveMode false, and then the no-items branch just below returns
        // early.
        isMoveMode = data?.cart != null
        // cart is used first and cartV2 only when cart is null. Either way, a missing cartData
        // ends the method with a toast and a cleared CTA action, and widgetConfigs keeps its
        // previous contents.
        val cartData = (data?.cart ?: data?.cartV2)?.cartData
        if (cartData == null) {
            ctaActionLiveData.value = null
            toastEvent.value = HPToastPOJO("No items present in the following mode")
            return
        }
        titleLiveData.value = data?.title ?: "Move items"
        val appModeInfo = data?.appModeInfo

        val spaceColorData = ColorData("white", "000")
        val widgets = arrayListOf<HPWidgetConfig>(
            HPSpaceWidgetConfig(16.dpToPx(), spaceColorData).apply {
                vm = this@HPCartProductCheckPopupVM
                sortOrder = 0
            })

        appModeInfo?.let { appMode ->
            if (appMode.cartSegments?.segments != null) {
                widgets.add(
                    HPCartV2TabWidgetConfig(
                        appMode.tag,
                        appMode.cartSegments,
                        "#FFFFFF"
                    ).apply {
                        vm = this@HPCartProductCheckPopupVM
                        // sortOrder here is the widget count at the time of adding. For example,
                        // with a tab and a summary: first space 0, tab 1, second space 0, summary
                        // 3.
                        sortOrder = widgets.size
                    })
            }
        }

        widgets.add(HPSpaceWidgetConfig(16.dpToPx(), spaceColorData).apply {
            vm = this@HPCartProductCheckPopupVM
            sortOrder = 0
        })

        val summaryTag = data?.summaryTag
        if (summaryTag != null) {
            widgets.add(
                HPCartV2SummaryWidgetConfig(summaryTag).apply {
                    vm = this@HPCartProductCheckPopupVM
                    sortOrder = widgets.size
                })
        }

        var totalItemCount = 0
        // Each category becomes one collapsible config that holds its own product widgets.
        // totalItemCount adds up products across all categories.
        cartData.forEach { category ->
            val productWidgets = ArrayList<HPWidgetConfig>()
            category.products?.forEachIndexed { index, productItem ->
                totalItemCount++
                productItem.maxQuantity = productItem.maxQuantity ?: 999
                // requiredQty is always reset, but maxQuantity is filled in only when it is
                // missing, so a value from the server is kept.
                productItem.requiredQty = 0
                if (!isMoveMode) {
                    productItem.movementEnabled = true
                }
                productWidgets.add(
                    HPCartV2ItemCbWidgetConfig(productItem, false).apply {
                        vm = this@HPCartProductCheckPopupVM
                        // Every product in a category gets the same sortOrder, namely the number
                        // of widgets added before that category. In the example above, the first
                        // category's products get 4.
                        sortOrder = widgets.size
                        // The last product of each category has no divider.
                        showDivider = index != category.products?.lastIndex
                        isSelected = !isMoveMode
                    }
                )
            }
            widgets.add(
                HPCartV2TalreTixConfig(
                    category = category.category,
                    productList = productWidgets,
                    false,
                    viewPool = viewPool,
                    isCategoryCollapsable = true,
                    categoryHeader = category.heading
                ).apply {
                    // No sortOrder is set on the category config itself.
                    vm = this@HPCartProductCheckPopupVM
                })
        }

        // Clearing before filling means the selection methods only ever see the widgets from the
        // latest load.
        widgetConfigs.clear()
        widgetConfigs.addAll(widgets)

        widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
        ctaPairLiveData.value = Pair(data?.cta, data?.ctaSecondary)

        // In regular-buys mode every product starts checked, so this total count replaces the
        // snackbar text from updateSelectionState with the same number.
        if (!isMoveMode) {
            updateSelectionState()
            val itemsText = if (totalItemCount == 1) "item" else "items"
            snackbarLiveData.value = "Add $totalItemCount $itemsText to my list"
        }
    }

    /**
     * Selects every product that has movement enabled, then
     * syncs [hasSelectedItems] and controls the snackbar.
     */
    fun selectDefaultItems() {
        widgetsList.forEach { category ->
            category.getProductList()?.forEach { checkboxConfig ->
                val product = (checkboxConfig as? HPCartV2ItemCbWidgetConfig)?.cartProduct
                // Products without movementEnabled keep their current state; this method never
                // unchecks anything.
                if (product?.movementEnabled == true) {
                    (checkboxConfig as HPCartV2ItemCbWidgetConfig).isSelected = true
                }
            }
        }
        // The configs were changed in place, so the list is published again for the UI to pick up
        // the new checked states.
        widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
        updateSelectionState()
    }

    fun moveItems(item: CTA?) {
        val endPoint = item?.action
        // Only ENDPOINT CTAs send a request; any other action type does nothing.
        if (endPoint?.actionType == "ENDPOINT") {
            val ids = ArrayList<Int>()
            widgetsList.forEach { category ->
                category.getProductList()?.forEach { checkboxConfig ->
                    if ((checkboxConfig is HPCartV2ItemCbWidgetConfig) && checkboxConfig.isSelected == true) {
                        // A selected product with no productId is sent as 0.
                        ids.add(checkboxConfig.cartProduct?.productId ?: 0)
                    }
                }
            }

            val endPointJson = JsonUtils.toJson(endPoint.actionData)
            val endPointData: EndPointData? =
                endPointJson?.let {
                    try {
                        GsonProvider.gson().fromJson<EndPointData?>(
                            it,
                            object : TypeToken<EndPointData?>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

            val cloneBodyJsonObject =
                endPointData?.body?.let { HeaderUtils.toJsonObject(it) }
            // Copy the body key by key, re-adding string primitives as string properties
            val bodyJsonObject = JsonObject()
            // The parsed body is copied into a new JsonObject, keeping each key's value type.
            cloneBodyJsonObject?.let { source ->
                val keys = source.keySet()
                for (key in keys) {
                    val value = source.get(key)
                    if (value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                        bodyJsonObject.addProperty(key, value.asString)
                    } else {
                        bodyJsonObject.add(key, value)
                    }
                }
            }
            val jsonArray = com.google.gson.JsonArray()
            for (id in ids) jsonArray.add(id)
            // add replaces any ProductIds already in the body, so the server gets exactly the
            // current selection, possibly an empty array.
            bodyJsonObject.add("ProductIds", jsonArray)
            // If endPointData could not be parsed, this is skipped and handleEndPoint gets null.
            endPointData?.body = bodyJsonObject
            // The tag decides which branch of endPointSuccess handles the reply. MOVE emits a CTA
            // action, and REGULAR_BUYS emits popup status data.
            handleEndPoint(endPointData, if (isMoveMode) "MOVE" else "REGULAR_BUYS")
        }
    }
}
