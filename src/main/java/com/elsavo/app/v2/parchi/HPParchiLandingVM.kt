/*
 * Loads the landing page from a single endpoint and turns its sections into widget configs for the
 * activity. fetchWidgets reduces every outcome to one HPResponse: a successful body is re-mapped
 * through Gson into ParchiLandingPOJO, a failed response becomes an HPError carrying the
 * status-based message, URL and code, and any thrown exception is mapped by NetworkErrorMapper. It
 * then publishes either curated widgets or the error. Widget clicks either open the image-upload
 * redirection or are handed to the base redirection handler, and a successful status update
 * triggers a reload.
 */
package com.elsavo.app.v2.parchi

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ParchiLandingPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPParchiLandingVM(private val app: Application) :
	BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
	val widgets = MutableLiveData<MutableList<HPWidgetConfig>?>()

	init {
		repository = BaseHPRepository(viewModelScope)
		interactor = BaseHPInteractor(viewModelScope)
	}

	fun fetchWidgets() {
		viewModelScope.launch(coroutineContext) {
			// Loading is raised and earlier errors are cleared before the request, so the screen
			// never shows a stale error during a fetch.
			loadingEvent.postValue(true)
			clearErrors()
			val url = NetworkConstants.Endpoints.smartListHomePage
			val queryParams = HashMap<String, Any>()
			val response: HPResponse<ParchiLandingPOJO> = try {
				val apiResponse = ApiServiceProvider.getService().get(url, queryParams, HashMap<String, String>())
				if (apiResponse.isSuccessful) {
					// Round-trip the body through Gson to map it onto the page model
					val json = HPNetworkUtil.gson.toJson(apiResponse.body())
					// A body that fails to map is thrown to the outer catch.
					val result: ParchiLandingPOJO? = try {
						HPNetworkUtil.gson.fromJson(json, object : TypeToken<ParchiLandingPOJO>() {}.type)
					} catch (e: Exception) {
						e.printStackTrace()
						throw e
					}
					HPResponse(result, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
				} else {
					// The error body can be read only once, so it is turned into a string here and
					// reused.
					val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
					// If there is no error body, or it parses to null, a blank HPError is used;
					// malformed JSON makes Gson throw, which lands in the outer catch.
					val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
						?: HPError()
					// The message always comes from the status code, replacing any message parsed
					// from the body.
					error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
					error.url = url
					error.statusCode = apiResponse.code()
					HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
				}
			} catch (e: Exception) {
				HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
			}
			// Loading is cleared before either widgets or an error is posted.
			loadingEvent.postValue(false)
			val pojo = response.data
			// Only a non-null response publishes widgets; otherwise the error is posted.
			pojo?.response?.let {
				val processedWidgets =
					interactor.curate(
						it.sections,
						null,
						ResponseParser.SourceType.ParchiLanding.value,
						this@HPParchiLandingVM,
						integer = null
					)
				// The curated sequence is copied into a new mutable list for the LiveData.
				widgets.postValue(processedWidgets.toMutableList())
				return@launch
			}
			// On a successful call whose body or response field is null, response.error is null,
			// so this posts null.
			errorEvent.postValue(response.error)
		}
	}

	override fun endPointSuccess(successObj: JsonObject, api: String) {
		// Only a successful status update triggers a refetch; other API names are ignored.
		when (api) {
			"SMART_LIST_STATUS_UPDATE" -> fetchWidgets()
		}
	}

	override fun <T> handleWidgetAction(action: String, data: T) {
		when (action) {
			"LEFT_CONTAINER_CLICK",
			"RIGHT_CONTAINER_CLICK",
			"ACTION_BUTTON_CLICK",
			"IMAGE_CLICK",
			"BODY_CLICK" -> {
				// Data that is not a CTAAction becomes null and falls through without any action.
				val ctaAction = data as? CTAAction
				// An upload action opens the image screen with no data passed along.
				if (ctaAction?.actionType == "UPLOAD_FROM_CAMERA_GALLERY") {
					redirectionEvent.postValue(
						RedirectionController.RedirectionAction2(
							"PARCHI_IMAGE",
							dataPassing = arrayOf()
						)
					)
					return
				}
				// Any other non-null action type goes to the base redirection handler, while a
				// null type is ignored.
				if (ctaAction?.actionType != null) {
					handleRedirection(ctaAction)
					return
				}
			}
		}
	}
}
