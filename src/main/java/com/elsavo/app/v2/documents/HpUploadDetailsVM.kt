/*
 * Runs a document-upload screen and the last onboarding step. getUploadDetails fetches the
 * required documents and turns each one into a list widget. A row click sets documentType and
 * sends the row's upload action to the camera, the gallery or a media chooser. uploadDocument then
 * sends the chosen file and stores the returned job id under that document type. Polling sends
 * every stored job id back, copies each document's status onto the widget data and reposts the
 * list. onItemClick must run before uploadDocument so a type is set, and fetch and polling share
 * widgetItems.
 */
package com.elsavo.app.v2.documents

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.OnboardingUploadItemBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.DocInfo
import com.elsavo.app.v2.beans.DocumentDetailsPOJO
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.PersonDetailsPostPOJO
import com.elsavo.app.v2.beans.UploadDocumentPollPOJO
import com.elsavo.app.v2.beans.UploadDocumentPollResponse
import com.elsavo.app.v2.beans.UploadDocumentPostPOJO
import com.elsavo.app.v2.beans.UploadInfoData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.SingleLiveEvent
import app.elsavo.utilities.sizeInMb
import com.elsavo.app.v2.widgets.hprestsetup.RestSetupWidget
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class HpUploadDetailsVM(app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app), OnItemClickListener {

    private val application = app
    /**
     * getUploadDetails rebuilds this list, and polling mutates the data of its items in place.
     * Every post sends this same list reference, not a copy.
     */
    private val widgetItems = arrayListOf<WidgetType<*, *>>()
    var cta: CTA? = null
    /**
     * Maps document type to upload job id, one entry per type. Uploading the same type again
     * overwrites its id, and every poll request carries all entries.
     */
    private val uploadedDocuments = hashMapOf<String, String>()
    /**
     * Set by onItemClick and read once by uploadDocument when it is called.
     */
    var documentType: String? = null
    /**
     * Defaults to 4000 ms until getUploadDetails replaces it with the server's pollingDuration.
     */
    private var pollIntervalMillis: Long = 4000L
    private var pollJob: Job? = null


    val documentDetailsLiveData = SingleLiveEvent<DocumentDetailsResponse>()
    val widgetsLiveData = SingleLiveEvent<List<WidgetType<*, *>>>()
    val statusLiveData = SingleLiveEvent<Boolean>()
    /**
     * Both click events are emitted with null, so observers react to the emission itself, not its
     * value.
     */
    val galleryClickEvent = SingleLiveEvent<Boolean?>()
    val cameraClickEvent = SingleLiveEvent<Boolean?>()
    val pollResponseLiveData = SingleLiveEvent<UploadDocumentPollResponse>()
    val successPopupEvent = SingleLiveEvent<Boolean>()

    init {
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(BaseHPInteractor(viewModelScope))
    }

    /**
     * Cancels any earlier job first so only one polling loop runs. Each pass sends all stored job
     * ids, posts the CTA state and the response, and merges per-document status into the widgets.
     * It then reposts the list and waits pollIntervalMillis.
     */
    private fun startPolling() {
        pollJob?.cancel()
        pollJob = viewModelScope.launch(coroutineContext) {
            // The loop ends only through cancellation or the early return when the response
            // carries no data.
            while (true) {
                val pollData = UploadDocumentPollResponse(
                    docInfoList = uploadedDocuments.entries.map {
                        DocInfo(it.key, it.value)
                    },
                )
                val body = repository.doPutV2<UploadDocumentPollPOJO>(
                    NetworkConstants.Endpoints.verifyAndUpdateDocumentOcr,
                    postBody = pollData
                )
                val data = body.data?.response
                if (data == null) {
                    errorEvent.postValue(body.error)
                    return@launch
                }
                // A missing isCTAEnabled is treated as disabled.
                statusLiveData.postValue(data.isCTAEnabled ?: false)
                pollResponseLiveData.postValue(data)
                data.docInfoList?.forEach { info ->
                    widgetItems.forEach { widget ->
                        val uploadInfo = widget.data as UploadInfoData
                        // Rows are matched by documentType. If the response lists only type "A",
                        // only rows of type "A" are updated, and other rows keep the fields they
                        // had.
                        if (info.documentType == uploadInfo.documentType) {
                            uploadInfo.apply {
                                errorImage = info.errorImage
                                errorString = info.errorString
                                ctaText = info.ctaText
                                ctaImage = info.ctaImage
                                status = info.status
                                uploadCTA = info.uploadCTA
                            }
                        }
                    }
                }
                widgetsLiveData.postValue(widgetItems)
                // Only an explicit false stops polling, and null keeps it going. After cancel, the
                // next delay throws the cancellation, so no further request is sent.
                if (data.pollEnabled == false) {
                    pollJob?.cancel()
                }
                delay(pollIntervalMillis)
            }
        }
    }

    fun uploadDocument(internalAppFile: File, mimeType: String?) {
        // Captured before launching, so a later row click cannot change the type used for this
        // upload.
        val uploadType = documentType
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            // Rejects any file whose sizeInMb result is above 5 before building the request, and
            // clears loading.
            if (internalAppFile.sizeInMb() > 5) {
                toastEvent.postValue(HPToastPOJO("Document size should be less than 5 Mb"))
                loadingEvent.postValue(false)
                return@launch
            }
            if (uploadType == null) {
                toastEvent.postValue(HPToastPOJO("Something went wrong"))
                loadingEvent.postValue(false)
                return@launch
            }
            // Multipart form with a documentType part and a file part. A null or unparseable
            // mimeType leaves the file part without a media type.
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("documentType", uploadType)
                .addFormDataPart(
                    "file",
                    File(internalAppFile.path).name,
                    File(internalAppFile.path)
                        .asRequestBody(mimeType?.toMediaTypeOrNull())
                )
                .build()
            val result = ApiServiceProvider.getApiService()
                .uploadDocument(NetworkConstants.Endpoints.uploadDocumentTextExtraction, requestBody)
            if (result.isSuccessful) {
                // The body is serialized to JSON and read back as UploadDocumentPostPOJO. A parse
                // failure leaves responseData null.
                val responseJson = result.body()?.let { JsonUtils.toJson(it) }
                var responseData: UploadDocumentPostPOJO? = null
                try {
                    responseData = GsonProvider.gson
                        .fromJson(
                            responseJson,
                            object : TypeToken<UploadDocumentPostPOJO>() {}.type
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A missing job id falls back to an empty value, and polling still restarts with
                // this type included.
                uploadedDocuments[uploadType] =responseData?.response?.jobId ?: ""
                startPolling()
            } else {
                // The error body is read as HPError. If the body is absent or cannot be parsed,
                // the error event carries null.
                errorEvent.postValue(result.errorBody()?.charStream()?.readText()?.let {
                    try {
                        GsonProvider.gson
                            .fromJson<HPError?>(
                                it,
                                object : TypeToken<HPError>() {}.type
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                })
            }
            // Runs after both the success branch and the server-error branch.
            loadingEvent.postValue(false)
        }
    }

    /**
     * Stops the loop started by startPolling. Polling starts again only after another upload.
     */
    fun stopPolling() {
        pollJob?.cancel()
    }

    /**
     * The three upload action types become click events. Any other non-null action goes to
     * handleRedirection, and a null action does nothing.
     */
    fun handleAction(action: CTAAction?) {
        if (action?.actionType == "UPLOAD_FROM_CAMERA_GALLERY_PDF") {
            // Opens the media chooser, where the first option triggers the gallery and the second
            // triggers the camera.
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                "MEDIA_CHOOSER_POPUP",
                dataPassing = arrayOf(object : HPMediaPickerDialog.MediaPickerListener {
                    override fun onFirstOption() {
                        galleryClickEvent.value = null
                    }

                    override fun onSecondOption() {
                        cameraClickEvent.value = null
                    }

                })
            )
        } else if (action?.actionType == "UPLOAD_FROM_CAMERA") {
            cameraClickEvent.value = null
        } else if (action?.actionType == "UPLOAD_FROM_GALLERY") {
            galleryClickEvent.value = null
        } else
            action?.let { handleRedirection(it) }
    }

    /**
     * Handles only clicks from the upload button source. documentType is set before handleAction
     * so a later uploadDocument knows which document the file belongs to.
     */
    override fun onItemClick(source: String, position: Int, item: Any) {
        if (source == "action_upload_doc_onboarding") {
            val cta = (item as UploadInfoData).uploadCTA?.action
            documentType = item.documentType
            handleAction(cta)
        }
    }

    /**
     * Posts an empty body to finish onboarding. An INFORMATION_POPUP action is shown as a success
     * popup, and any other action is redirected. A response without an action leaves the screen as
     * it is.
     */
    fun completeOnboarding() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val body = repository.doPostV2<PersonDetailsPostPOJO>(
                NetworkConstants.Endpoints.completeOnboarding,
                postBody = Any()
            )
            loadingEvent.postValue(false)
            val data = body.data?.response
            if (data == null) {
                errorEvent.postValue(body.error)
                return@launch
            }
            data.action?.let { action ->
                if (action.actionType == "INFORMATION_POPUP") {
                    // actionData is turned into JSON and read back as the popup model. If that
                    // fails, popup is null and the popup is still shown with every field null.
                    val popup = try {
                        JsonUtils.toJson(action.actionData)?.let {
                            HPNetworkUtil.gson
                                .fromJson<CreditPaymentStatusPopup?>(
                                    it,
                                    object : TypeToken<CreditPaymentStatusPopup>() {}.type
                                )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    redirectionEvent.postValue(RedirectionController.RedirectionAction2(
                        "SUCCESS_POPUP",
                        dataPassing = arrayOf(
                            HPSuccessPopup.SuccessPopupData(
                                imageStr = popup?.imageStr,
                                descriptionText = popup?.descriptionText,
                                descriptionSubText = popup?.descriptionSubText,
                                dismissCta = popup?.dismissCta,
                                autoDismiss = false
                            ),
                            object : HPSuccessPopup.DismissListener {
                                override fun onDismiss() {
                                    // Dismissing the popup emits successPopupEvent with true.
                                    successPopupEvent.value = true
                                }
                            }),
                        trackingParams = JsonUtils.toJson(action.trackingParams)
                    ))
                } else {
                    handleRedirection(action)
                }
            }
        }
    }


    /**
     * Clears widgetItems before the request. If the request fails, the list stays empty and is not
     * posted, and only the error is posted.
     */
    fun getUploadDetails() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            widgetItems.clear()
            val body = repository.doGetV2<DocumentDetailsPOJO>(
                NetworkConstants.Endpoints.documentVerificationDetails,
                params = HashMap<String, Any>().apply { put("viewType", "UPLOAD") })
            loadingEvent.postValue(false)
            val data = body.data?.response
            if (data == null) {
                errorEvent.postValue(body.error)
                return@launch
            }
            cta = data.primaryCTA
            pollIntervalMillis = data.documentDetails?.pollingDuration ?: 4000L

            statusLiveData.postValue(data.isCTAEnabled ?: false)
            documentDetailsLiveData.postValue(data)

            // Adds one widget per document entry, in the order the server sends them.
            data.documentDetails?.data?.documentArray?.forEach {
                widgetItems.add(OnboardingUploadItemWidgetType(it))
            }
            widgetsLiveData.postValue(widgetItems)
        }
    }

    /**
     * Wraps one UploadInfoData for WidgetAdapter, using OnboardingUploadItemBinding, a
     * RestSetupWidget view holder and the ONBOARDING_UPLOAD_ITEM view type. data returns the same
     * model instance, so the fields polling writes appear when the row is bound again.
     */
    @Parcelize
    data class OnboardingUploadItemWidgetType(private val model: UploadInfoData) :
        WidgetType<UploadInfoData, OnboardingUploadItemBinding>, Parcelable {
        override val bindingClass: Class<OnboardingUploadItemBinding>
            get() = OnboardingUploadItemBinding::class.java

        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::RestSetupWidget

        override val viewType: Int
            get() = LayoutIds.ONBOARDING_UPLOAD_ITEM

        override val data: UploadInfoData
            get() = model
    }
}
