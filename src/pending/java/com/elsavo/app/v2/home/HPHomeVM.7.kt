package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CategoriesPOJO
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.HomeMetaPOJOV2
import com.elsavo.app.v2.beans.HomeMetaSections
import com.elsavo.app.v2.beans.SectionData
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.NotificationController
import com.elsavo.app.v2.utilities.HPConstants
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.copyWidgetList
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.headersToMap
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren

/**
 * ViewModel for the home page. It builds the home widget list from the home meta sections and
 * their rails.
 */
class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {

    /**
     * Holds the running home load so that the next refresh can cancel it.
     */
    private var loadJob: Deferred<Unit>? = null

    private val aeroBarLiveEvent: SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>> =
        SingleLiveEvent()

    private val fabCategoryEvent: SingleLiveEvent<FABCategoryButton> =
        SingleLiveEvent<FABCategoryButton>()


    /**
     * Rebuilds the home page for the signed-in user. It fetches home meta, then runs the rails of
     * each section concurrently, and posts the growing widget list after every section.
     */
    private fun refreshHomePage() {
        val jobTemp = loadJob
        if (jobTemp != null && jobTemp.isActive) {
            // An active earlier load is cancelled together with its rail tasks. It stops at its
            // next suspension point instead of appending to homeList alongside the new load.
            loadJob?.cancelChildren()
            loadJob?.cancel()
        }
        // Without a signed-in user nothing else happens. The earlier load is still cancelled, but
        // no new load, list refresh or side fetch starts.
        val signedInUserResponse: SignedInUserResponse? = UserSession.getSignedInUser()
        if (signedInUserResponse != null) {
            refreshHomeList()
            // The load runs as a child of viewModelScope, so it is also cancelled when the
            // ViewModel is cleared.
            loadJob = viewModelScope.async(coroutineContext) {
                val homeData: ArrayList<HPWidgetConfig> = ArrayList()
                getApiClient()
                val url = NetworkConstants.Endpoints.getHomeRailsV2Url()
                val params = HashMap<String, Any>()
                val errorMapper = NetworkErrorMapper
                val response: HPResponse<HomeMetaPOJOV2> = try {
                    val result = ApiServiceProvider.getApiService()
                        .get(url, params, HashMap<String, String>())
                    if (result.isSuccessful) {
                        // The body is serialized back to JSON and parsed into HomeMetaPOJOV2. A
                        // parse failure is only logged and yields a response with neither data nor
                        // error. The code below treats that like a missing homeMeta: an empty list
                        // is posted and apiErrorEvent receives null.
                        val json = HPNetworkUtil.gson.toJson(result.body())
                        val parsed: HomeMetaPOJOV2? = try {
                            HPNetworkUtil.gson.fromJson<HomeMetaPOJOV2>(
                                json,
                                object : TypeToken<HomeMetaPOJOV2>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(parsed, null, headersToMap(result.headers()))
                    } else {
                        // The error body is read into a string once here and is not read again
                        // below.
                        val errorJson = if (result.errorBody() != null) {
                            result.errorBody()!!.string()
                        } else {
                            null
                        }
                        val error = (if (errorJson != null) {
                            // If parsing throws here, the outer catch reports the exception
                            // through getError instead of this status-code error. A null parse
                            // result falls back to an empty HPError.
                            HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                        } else {
                            null
                        }) ?: HPError()
                        // The mapped message for the status code always replaces any message
                        // parsed from the error body. The other fields of that body are kept.
                        error.errorMessage = errorMapper.getErrorMessage(result.code())
                        error.url = url
                        error.statusCode = result.code()
                        HPResponse(null, error, headersToMap(result.headers()))
                    }
                } catch (e: Exception) {
                    // Any exception, including a network failure or an error body that fails to
                    // parse, becomes a mapped error with no headers.
                    HPResponse(null, errorMapper.getError(url, e), null)
                }
                val body = response.data
                val meta: HomeMetaSections? = if(body!=null) {
                    body.homeMeta
                }else{
                    null
                }

                // The popup config is fetched for every app type except "DINING_ANDROID", and only
                // after the home request has completed.
                if(ElsaVoManager.appMode != "DINING_ANDROID") {
                    fetchPopupConfig()
                }
                // Posted once the home request has finished, on both the success and the failure
                // path.
                showLoaderEvent.postValue(true)

                // Without homeMeta the list is emptied and posted before the error, so the old
                // widgets are removed from the page. The posted error can be null when the body
                // parsed to nothing or lacked homeMeta.
                if (meta == null) {
                    homeList.clear()
                    homeList.addAll(homeData)
                    getHomeConfig().postValue(
                        HomeDataConfig(
                            copyWidgetList(
                                homeList
                            )
                        )
                    )
                    apiErrorEvent.postValue(response.error)
                } else {
                    getHeader().postValue(meta.header)
                    interactor.setHomeHeaderTitle(meta.header?.title)
                    interactor.setFabCategoryButton(meta.fabCategory)
                    fabCategoryData.postValue(meta.fabCategory)
                    // Categories and SubCategories rails each take the current index and then bump
                    // it. Restarting at 0 here numbers them per load and across all sections: the
                    // first such rail gets 0, the next gets 1, and so on.
                    setCategoryRailIndex(0)
                    homeList.clear()
                    // When homeMeta is present, the list always starts with a 38 dp spacer before
                    // any section content.
                    homeList.add(HPSpaceWidgetConfig(dpToPx(38f)))
                    val sectionData = meta.sectionList
                    // With no sections, only the invalid state event is posted, and only when it
                    // is present. No home list is posted on this path.
                    if (sectionData.isNullOrEmpty()) {
                        /**
                         * Invalid State
                         */
                        meta.invalidState?.let {
                            getInvalidStateEvent().postValue(it)
                        }
                    } else {
                        // Sections are built one at a time. The rails of a section run
                        // concurrently. The next section starts only after every task of this one
                        // has been awaited and its widgets appended to homeList.
                        sectionData.forEachIndexed { sectionIndex, headers: SectionData ->
                            // Widgets of this section keyed by rail position, filled by the rail tasks
                            val ts = HashMap<Int, HPWidgetConfig>()
                            // Rail tasks are started with async inside the load coroutine. That
                            // makes them its children, so cancelling loadJob cancels them too.
                            val nonCollectionRec: MutableList<Deferred<*>?> = mutableListOf()

                            headers.rails?.let {
                                if (it.isNotEmpty()) {
                                    var railIndex = 0
                                    // Every rail takes a position, including rails whose type is
                                    // null or unknown and which start no task. This means ts keys
                                    // can have gaps. For rails [Banner, Unknown, Products] the
                                    // positions are 0, 1 and 2, and ts ends up with keys 0 and 2
                                    // only.
                                    it.forEach { itterator ->
                                        val position = railIndex++

                                        itterator.type?.let { railType ->
                                            when (railType) {
                                                "Exigency" -> {
                                                    nonCollectionRec.add(async {
                                                        exigencyRailCoroutine(
                                                            this@HPHomeVM,
                                                            itterator,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "SubCategories" -> {
                                                    // Without account and warehouse city the home page is not built further
                                                    val accountId = signedInUserResponse.accountDetails?.accountId
                                                        ?: return@async
                                                    val warehouseCityId =
                                                        signedInUserResponse.outletDetails?.addressInfo?.warehouseCityId
                                                            ?: return@async
                                                    // This point is reached only when both ids were
                                                    // present. A missing id returns from the whole load
                                                    // coroutine. In that case later rails and sections
                                                    // are never launched, tasks already started in this
                                                    // section are never awaited into homeList, and the
                                                    // notification prompt check is skipped.
                                                    val categoriesInteractor = interactor
                                                    getApiClient()
                                                    val categoriesUrl = NetworkConstants.Endpoints.getCategoriesUrl()
                                                    val categoriesParams = hashMapOf<String, Any>(
                                                        "accountId" to accountId,
                                                        "warehouseCityId" to warehouseCityId,
                                                        "visibleOnly" to true,
                                                        "activeOnly" to true
                                                    )
                                                    val categoriesErrorMapper = NetworkErrorMapper
                                                    // This request runs inline rather than inside a rail
                                                    // task. Launching the later rails of this section
                                                    // waits until it returns.
                                                    val categoriesResponse: HPResponse<CategoriesPOJO> = try {
                                                        val result = ApiServiceProvider.getApiService()
                                                            .get(categoriesUrl, categoriesParams, HashMap<String, String>())
                                                        if (result.isSuccessful) {
                                                            val json = HPNetworkUtil.gson.toJson(result.body())
                                                            val parsed: CategoriesPOJO? = try {
                                                                HPNetworkUtil.gson.fromJson<CategoriesPOJO>(
                                                                    json,
                                                                    object : TypeToken<CategoriesPOJO>() {}.type
                                                                )
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                                null
                                                            }
                                                            HPResponse(parsed, null, headersToMap(result.headers()))
                                                        } else {
                                                            val errorJson = if (result.errorBody() != null) {
                                                                result.errorBody()!!.string()
                                                            } else {
                                                                null
                                                            }
                                                            val error = (if (errorJson != null) {
                                                                HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                                                            } else {
                                                                null
                                                            }) ?: HPError()
                                                            error.errorMessage =
                                                                categoriesErrorMapper.getErrorMessage(result.code())
                                                            error.url = categoriesUrl
                                                            error.statusCode = result.code()
                                                            HPResponse(null, error, headersToMap(result.headers()))
                                                        }
                                                    } catch (e: Exception) {
                                                        HPResponse(null, categoriesErrorMapper.getError(categoriesUrl, e), null)
                                                    }
                                                    categoriesInteractor.setCategories(categoriesResponse.data?.categories)
                                                    val categoryList = interactor.getCategoriesResponse()?.categories
                                                    val widgetFactory = interactor
                                                    val categoryRailIndex = getCategoryRailIndex()
                                                    // One counter is shared by Categories and
                                                    // SubCategories rails, in the order they are
                                                    // launched.
                                                    setCategoryRailIndex(categoryRailIndex + 1)
                                                    val impressionData = itterator.impressionTracking?.impressionData
                                                    val layoutConfig = interactor.getCategoriesResponse()?.layoutConfig
                                                    val (categoriesConfig, shopCatConfig) = widgetFactory.buildCategoryWidgets(
                                                        categoryList,
                                                        categoryRailIndex,
                                                        impressionData,
                                                        layoutConfig,
                                                        interactor.getCategoriesResponse()?.displayConfig,
                                                        HPConstants.PageType.Shop.value,
                                                        this@HPHomeVM
                                                    )
                                                    // SubCategories rails use the second widget config
                                                    // of the pair. Categories rails use the first.
                                                    nonCollectionRec.add(async {
                                                        subCategoriesRailCoroutine(
                                                            shopCatConfig,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "Rewards" -> nonCollectionRec.add(async {
                                                    rewardsRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "DismissibleBanner" -> {
                                                    nonCollectionRec.add(async {
                                                        dismissibleBannerRailCoroutine(
                                                            this@HPHomeVM,
                                                            itterator,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "Categories" -> {
                                                    // Without account and warehouse city the home page is not built further
                                                    val accountId = signedInUserResponse.accountDetails?.accountId
                                                        ?: return@async
                                                    val warehouseCityId =
                                                        signedInUserResponse.outletDetails?.addressInfo?.warehouseCityId
                                                            ?: return@async
                                                    // This point is reached only when both ids were
                                                    // present. A missing id returns from the whole load
                                                    // coroutine. In that case later rails and sections
                                                    // are never launched, tasks already started in this
                                                    // section are never awaited into homeList, and the
                                                    // notification prompt check is skipped.
                                                    val categoriesInteractor = interactor
                                                    getApiClient()
                                                    val categoriesUrl = NetworkConstants.Endpoints.getCategoriesUrl()
                                                    val categoriesParams = hashMapOf<String, Any>(
                                                        "accountId" to accountId,
                                                        "warehouseCityId" to warehouseCityId,
                                                        "visibleOnly" to true,
                                                        "activeOnly" to true
                                                    )
                                                    val categoriesErrorMapper = NetworkErrorMapper
                                                    // This request runs inline rather than inside a rail
                                                    // task. Launching the later rails of this section
                                                    // waits until it returns.
                                                    val categoriesResponse: HPResponse<CategoriesPOJO> = try {
                                                        val result = ApiServiceProvider.getApiService()
                                                            .get(categoriesUrl, categoriesParams, HashMap<String, String>())
                                                        if (result.isSuccessful) {
                                                            val json = HPNetworkUtil.gson.toJson(result.body())
                                                            val parsed: CategoriesPOJO? = try {
                                                                HPNetworkUtil.gson.fromJson<CategoriesPOJO>(
                                                                    json,
                                                                    object : TypeToken<CategoriesPOJO>() {}.type
                                                                )
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                                null
                                                            }
                                                            HPResponse(parsed, null, headersToMap(result.headers()))
                                                        } else {
                                                            val errorJson = if (result.errorBody() != null) {
                                                                result.errorBody()!!.string()
                                                            } else {
                                                                null
                                                            }
                                                            val error = (if (errorJson != null) {
                                                                HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                                                            } else {
                                                                null
                                                            }) ?: HPError()
                                                            error.errorMessage =
                                                                categoriesErrorMapper.getErrorMessage(result.code())
                                                            error.url = categoriesUrl
                                                            error.statusCode = result.code()
                                                            HPResponse(null, error, headersToMap(result.headers()))
                                                        }
                                                    } catch (e: Exception) {
                                                        HPResponse(null, categoriesErrorMapper.getError(categoriesUrl, e), null)
                                                    }
                                                    categoriesInteractor.setCategories(categoriesResponse.data?.categories)
                                                    val categoryList = interactor.getCategoriesResponse()?.categories
                                                    val widgetFactory = interactor
                                                    val categoryRailIndex = getCategoryRailIndex()
                                                    setCategoryRailIndex(categoryRailIndex + 1)
                                                    val impressionData = itterator.impressionTracking?.impressionData
                                                    val layoutConfig = interactor.getCategoriesResponse()?.layoutConfig
                                                    val (categoriesConfig, shopCatConfig) = widgetFactory.buildCategoryWidgets(
                                                        categoryList,
                                                        categoryRailIndex,
                                                        impressionData,
                                                        layoutConfig,
                                                        interactor.getCategoriesResponse()?.displayConfig,
                                                        HPConstants.PageType.Shop.value,
                                                        this@HPHomeVM
                                                    )
                                                    // Categories rails use the first widget config of
                                                    // the pair and also pass the rail itself to the
                                                    // task.
                                                    nonCollectionRec.add(async {
                                                        categoriesRailCoroutine(
                                                            categoriesConfig,
                                                            ts,
                                                            position,
                                                            itterator
                                                        )
                                                    })
                                                }


                                                "ExpressHomeRailBanner" -> {
                                                    nonCollectionRec.add(async {
                                                        expressBannerRailCoroutine(
                                                            this@HPHomeVM,
                                                            itterator,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "Products" -> nonCollectionRec.add(async {
                                                    productsRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "QuickLinks" -> {
                                                    nonCollectionRec.add(async {
                                                        quickLinksRailCoroutine(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "CollaborativeBanners" -> nonCollectionRec.add(async {
                                                    collaborativeRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })

                                                "ExploreDishes" -> {
                                                    nonCollectionRec.add(async {
                                                        exploreDishesRailCoroutine(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }
                                                "WidgetSection" -> {
                                                    nonCollectionRec.add(async {
                                                        widgetSectionRailCoroutine(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }
                                                "Testimonials" -> nonCollectionRec.add(async {
                                                    testimonialsRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })

                                                "BrandCampaign" -> nonCollectionRec.add(async {
                                                    brandCampaignRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })

                                                "FeaturesTicker" -> nonCollectionRec.add(async {
                                                    featuresTickerRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "Banners" -> {
                                                    nonCollectionRec.add(async {
                                                        bannersRailCoroutine(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                "Banner" -> nonCollectionRec.add(async {
                                                    bannerRailCoroutine(this@HPHomeVM, itterator, ts, position)
                                                })

                                                "Sampling" -> nonCollectionRec.add(async {
                                                    samplingRailCoroutine(
                                                        itterator,
                                                        this@HPHomeVM,
                                                        ts,
                                                        position
                                                    )
                                                })


                                                "CartDiscount" -> {
                                                    nonCollectionRec.add(async {
                                                        cartDiscountRailCoroutine(
                                                            itterator,
                                                            this@HPHomeVM,
                                                            ts,
                                                            position
                                                        )
                                                    })
                                                }

                                                else -> {
                                                }
                                            }
                                        }
                                    }

                                }
                            }

                            // Tasks are awaited in launch order. An exception thrown by any of
                            // them is rethrown here and ends the load.
                            nonCollectionRec.forEach { deferred ->
                                deferred?.await()
                            }
                            // siteWideMessageTask is awaited after every section. The filter check
                            // lets its widget into homeList at most once. When added, it sits
                            // after earlier sections and before this section's header and rails.
                            val siteWideMessage = siteWideMessageTask?.await()
                            val templist: List<HPSiteWideMessageWidgetConfig> =
                                homeList.filterIsInstance<HPSiteWideMessageWidgetConfig>()

                            if (siteWideMessage != null && templist.isEmpty()) {
                                homeList.add(siteWideMessage)
                                onSiteWideMessageAdded()
                            }
                            // A section gets a header only when it has a non-empty title and at
                            // least one of its rails produced a widget. A section whose rails all
                            // came back empty adds nothing to homeList.
                            if (ts.isNotEmpty()) {
                                if(!headers.title.isNullOrEmpty()) {
                                    homeList.add(
                                        HPSectionHeaderItemWidgetConfig(
                                            title = headers.title,
                                            paddingTop = 40f,
                                            paddingBottom = 24f
                                        )
                                    )
                                }
                            }
                            // Rail widgets are added in rail order
                            ts.toSortedMap().entries.forEach {
                                // Entries come out in ascending position no matter which rail task
                                // finished first. A slow rail still lands in its server-given
                                // slot.
                                homeList.add(it.value)
                            }

                            // The whole list so far is posted after each section, so the page
                            // fills in section by section. The flag is true only for the first
                            // section's post. A copyWidgetList of homeList is posted rather than
                            // homeList itself, because later sections keep appending to homeList.
                            getHomeConfig().postValue(
                                HomeDataConfig(
                                    copyWidgetList(homeList),
                                    sectionIndex == 0
                                )
                            )
                        }
                    }
                }

                // Checked once, after all sections are built. The prompt is posted only when the
                // status is explicitly enabled and the system reports notifications as off.
                val notificationStatus = interactor.getNotificationStatus()
                if (notificationStatus != null && notificationStatus.enabled == true
                    && !NotificationController.areNotificationsEnabled()
                ) {
                    notificationPromptEvent.postValue(true)
                }
            }
            // These fetches start right after the load is launched and do not wait for it.
            fetchSearchBarScrollProducts()
            fetchAeroBarOrderStatus()
            trackingMapEvent.postValue(null)
        }
    }


}
