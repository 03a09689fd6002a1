/*
 * Drives a screen where the user attaches images before continuing: resume fetches a landing page,
 * turns its sections into widget configs and publishes the title, widgets and primary CTA through
 * LiveData. Widget taps arrive through handleWidgetAction and handleAction, which open a
 * camera-or-gallery chooser, show an image full screen, post the uploaded image URLs to an
 * endpoint, or redirect. uploadDocument sends a picked file as a multipart PUT and appends the
 * returned URL to the first add-images widget, and onCrossClick removes one; both then rewrite
 * that widget's heading and the continue flag. All image handling reads the widget list that
 * resume fills, so resume must succeed first.
 */
package com.elsavo.app.v2.parchi

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.HPAddImageData
import com.elsavo.app.v2.beans.HPWidgetAddImagesData
import com.elsavo.app.v2.beans.ParchiLandingPOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPMediaPickerDialog
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Keeps widgetConfigs as the one model of the screen; every image change edits the first
 * HpAddImagesWidgetConfig in it in place and then republishes the whole list.
 */
class HPParchiImageVM(private val app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * Taken from the primary CTA in resume; onPrimaryClick passes it to handleAction, so until
     * resume succeeds it is null and the click does nothing.
     */
    var primaryAction: CTAAction? = null;
    /**
     * Filled from the page's backpressAction; onSkip redirects to it only when images have been
     * added.
     */
    var submitAction: CTAAction? = null;
    /**
     * Empty until resume curates the page sections; the image methods look up the first
     * HpAddImagesWidgetConfig here and get null when there is none.
     */
    var widgetConfigs: List<HPWidgetConfig> = ArrayList()
    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>?>()
    val ctaLiveData = SingleLiveEvent<CTA?>()
    val continueEnabledLiveData = SingleLiveEvent<Boolean?>()
    /**
     * Fired with null by the media chooser listeners, so observers react to the emission itself
     * rather than its value.
     */
    val cameraClickEvent = SingleLiveEvent<Boolean?>()
    val galleryClickEvent = SingleLiveEvent<Boolean?>()
    val titleLiveData = SingleLiveEvent<TextData?>()
    /**
     * Fired with null by onSkip when there is no submit action or no image to submit.
     */
    val skipEvent = SingleLiveEvent<Boolean?>()

    /**
     * Replaces the base repository and interactor with ones bound to viewModelScope; resume calls
     * interactor.curate, so this has to run before it.
     */
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /**
     * Routes widget callbacks by action name; data is cast with as?, so a payload of the wrong
     * type arrives as null, and any other action name is ignored.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "IMAGE_CLICK" -> handleAction(data as? CTAAction)
            "cross_click" -> onCrossClick(data as? HpImageWidgetConfig)
        }
    }

    /**
     * Loads the page on every call, on the main dispatcher so LiveData values can be set directly,
     * and always clears loadingEvent before looking at the result.
     */
    fun resume() {
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            val url = NetworkConstants.Endpoints.smartListImageUploadPage
            // Folds every outcome into one HPResponse: parsed data on success, an HPError on an
            // HTTP error status, or a mapped exception when the call throws.
            val response: HPResponse<ParchiLandingPOJO> = try {
                val apiResponse = ApiServiceProvider.service().get(
                    url,
                    HashMap<String, Any>(),
                    HashMap<String, String>()
                )
                if (apiResponse.isSuccessful) {
                    // The body is turned back into JSON and parsed as ParchiLandingPOJO; a parse
                    // failure leaves the data null with no error attached.
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val landingPojo = try {
                        HPNetworkUtil.gson.fromJson<ParchiLandingPOJO>(
                            json,
                            object : TypeToken<ParchiLandingPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(landingPojo, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    val errorString = apiResponse.errorBody()?.string()
                    val hpError = errorString?.let {
                        HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                    } ?: HPError()
                    // The message read from the error body is overwritten by the one mapped from
                    // the status code, and the url and status code are added.
                    hpError.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    hpError.url = url
                    hpError.statusCode = apiResponse.code()
                    HPResponse(null, hpError, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }
            loadingEvent.value = false
            val pojo = response.data?.response
            // A missing inner response covers both a failed call and an unparseable success body;
            // in the latter case errorEvent receives a null error.
            if (pojo == null) {
                errorEvent.value = response.error
                return@launch
            }
            // The curated list replaces widgetConfigs wholesale, so image edits made to the
            // earlier list no longer apply after a reload.
            this@HPParchiImageVM.widgetConfigs = interactor.curate(
                pojo.sections,
                null,
                ResponseParser.SourceType.ParchiImage.value,
                this@HPParchiImageVM,
                integer = null
            )
            titleLiveData.value = pojo.heading
            widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
            ctaLiveData.value = pojo.primaryCTA
            primaryAction = pojo.primaryCTA?.action
            submitAction = pojo.backpressAction
        }
    }

    fun onPrimaryClick() {
        handleAction(primaryAction)
    }

    /**
     * Uses the same test as the continue flag, more than one entry in the image list; with one
     * entry, or with no submit action, skipEvent fires instead of the redirect.
     */
    fun onSkip() {
        val images =
            widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig?>().getOrNull(0)?.addImageData?.images
        if (submitAction != null && images?.size?:0 > 1) {
            handleRedirection(submitAction!!)
        }else{
            skipEvent.value=null
        }
    }

    private fun onCrossClick(data: HpImageWidgetConfig?) {
        val addImageData: HPWidgetAddImagesData? =
            widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig?>().getOrNull(0)?.addImageData
        // Drops every entry whose id equals the clicked image's id; when the click carries no id,
        // entries without an id are dropped instead.
        addImageData?.images = addImageData?.images?.filterNot {
            (data?.imageData?.id == it.id)
        }
        val images = addImageData?.images
        // The count shown is one less than the list size, so 3 entries read "2 images added" and 1
        // entry reads "No image added"; continue is enabled only above one entry.
        addImageData?.heading?.text = (
            when ((images?.size?:0) - 1) {
                0 -> "No image added"
                1 -> "1 image added"
                else -> "${(images?.size?:0) - 1} images added"
            }
        )
        widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
        setContinueEnabled((images?.size?:0) > 1)

    }
    /**
     * Asks the redirectionEvent observer to show the camera-or-gallery popup; the listener in
     * dataPassing turns the first option into cameraClickEvent and the second into
     * galleryClickEvent.
     */
    fun openMediaChooser(){
        val extras = arrayOf<Any?>(object :
            HPMediaPickerDialog.MediaPickerListener {
            override fun onFirstOption() {
                cameraClickEvent.value = null
            }

            override fun onSecondOption() {
                galleryClickEvent.value = null
            }

        })
        redirectionEvent.value =
            RedirectionController.RedirectionAction2(
                "MEDIA_CHOOSER_POPUP",
                dataPassing = extras
            )
    }

    /**
     * Dispatches on actionType; a null action or null actionType reaches the else branch and does
     * nothing.
     */
    fun handleAction(data: CTAAction?) {
        when (data?.actionType) {
            "UPLOAD_FROM_CAMERA_GALLERY" -> {
                val addImagesData: HPWidgetAddImagesData? =
                    widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig?>()
                        .getOrNull(0)?.addImageData
                val images = addImagesData?.images
                // Blocks the chooser when the list size minus one equals the limit, which defaults
                // to 5 when the widget gives none; for example 6 entries with no limit show the
                // toast. With no add-images widget the count is -1 and the chooser opens.
                if (((images?.size?:0) - 1) == (addImagesData?.maxImageCount ?: 5)) {
                    toastEvent.value =
                        HPToastPOJO(text = "You can upload a maximum of ${addImagesData?.maxImageCount ?: 5} images")
                    return
                }
                // Same popup and listener as openMediaChooser.
                val extras = arrayOf<Any?>(object :
                    HPMediaPickerDialog.MediaPickerListener {
                    override fun onFirstOption() {
                        cameraClickEvent.value = null
                    }

                    override fun onSecondOption() {
                        galleryClickEvent.value = null
                    }

                })
                redirectionEvent.value =
                    RedirectionController.RedirectionAction2(
                        "MEDIA_CHOOSER_POPUP",
                        dataPassing = extras
                    )
            }

            "FULL_SCREEN_IMAGE" -> {
                // Reads image_path from the action data by round-tripping it through JSON into a
                // JsonObject; a parse failure, a missing key or a value that cannot be read as a
                // string gives null, and productEvent is still set with that null path.
                val imageLink =
                    (data?.actionData?.let { JsonUtils.toJson(it) }
                        ?.let {
                            try {
                                GsonProvider.gson.fromJson<JsonObject?>(
                                    it,
                                    object : TypeToken<JsonObject?>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        })?.let {
                        try {
                            if (it.has("image_path")) {
                                it.get("image_path")?.asString
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                productEvent.value=ProductV2(imagePath = imageLink)
            }

            "ENDPOINT" -> {
                // Collects the URL of each entry whose action type is not
                // UPLOAD_FROM_CAMERA_GALLERY, in list order.
                val imageUrls =
                    widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig?>()
                        .getOrNull(0)?.addImageData?.images?.filter {
                            it.action?.actionType!="UPLOAD_FROM_CAMERA_GALLERY"
                        }?.map { it.imageUrl }
                val imageUrlsArray = JsonArray()
                imageUrls?.forEach {
                    imageUrlsArray.add(it)
                }
                // The action data is parsed as EndPointData; if that fails, handleEndPoint
                // receives null and an empty source.
                val postBodyJson =
                    JsonUtils.toJson(data?.actionData)
                        ?.let {
                            try {
                                GsonProvider.gson.fromJson<EndPointData?>(
                                    it,
                                    object : TypeToken<EndPointData?>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                val postBodyWithImageArray = JsonObject().apply {
                    add("ImageUrls",imageUrlsArray)
                }
                // Any body that came with the action is replaced by an object holding only the URL
                // array; for entries a.jpg and b.jpg it becomes {"ImageUrls":["a.jpg","b.jpg"]}.
                postBodyJson?.body=postBodyWithImageArray
                handleEndPoint(
                    postBodyJson,
                    postBodyJson?.source.orEmpty()
                )
            }

            else -> {
                // Any other non-null action type goes to the shared redirection handling.
                if (data?.actionType!=null)
                handleRedirection(data)
            }
        }
    }

    /**
     * Checks the size, uploads the file as a multipart form, then appends the returned URL to the
     * add-images widget; each early exit clears loadingEvent itself.
     */
    fun uploadDocument(file: File, source: String) {
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            // Size is measured in units of 1,048,576 bytes and the check is strict: 5,242,880
            // bytes gives exactly 5.0 and passes, while 6,000,000 bytes gives about 5.72 and is
            // rejected.
            if (file.length() / (1024.0 * 1024.0) > 5.0) {
                toastEvent.value = HPToastPOJO(text = "Document size should be less than 5 Mb")
                loadingEvent.value = false
                return@launch
            }

            // Each upload sends a fixed documentType, the caller's source and the file under its
            // own name.
            val multipartBody = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart("documentType", "SMART_CART")
                addFormDataPart("source", source)
                val filePath = file.path
                File(filePath).let {
                    addFormDataPart("file", it.name, it.asRequestBody())
                }
            }.build()

            val uploadDocumentResponses = ApiServiceProvider.service().uploadDocumentPut(
                NetworkConstants.Endpoints.uploadImage, multipartBody
            )
            if (uploadDocumentResponses.isSuccessful) {
                // The body is re-serialized and parsed as UploadImagePostPOJO; a parse failure or
                // a missing image_url ends at the blank check below with a toast.
                val uploadImagePosts = uploadDocumentResponses.body()?.let {
                    JsonUtils.toJson(it)?.let { bodyJson ->
                        try{
                            GsonProvider.gson.fromJson<UploadImagePostPOJO>(
                                bodyJson,
                                object : TypeToken<UploadImagePostPOJO>() {}.type
                            )
                        }catch (e:Exception){
                            e.printStackTrace()
                            null
                        }
                    }
                }
                val imageUrl = uploadImagePosts?.response?.imageUrl
                if (imageUrl.isNullOrBlank()) {
                    toastEvent.value = HPToastPOJO(text = "Something went wrong")
                    loadingEvent.value = false
                    return@launch
                }
                // The new image is appended only when the first add-images widget already has a
                // non-null image list; otherwise the upload completes but no entry is added.
                val hpAddImagesData =
                    widgetConfigs.filterIsInstance<HpAddImagesWidgetConfig?>()
                        .getOrNull(0)?.addImageData
                // The new id is one more than the largest existing id. For example, with ids 1, 2
                // and 4 the new image gets id 5. Cross clicks later match on this id.
                hpAddImagesData?.images?.let { images ->
                    hpAddImagesData.images = images.plus(
                        HPAddImageData(
                            id = ((images.maxOfOrNull { it.id ?: 0 } ?: 0) + 1),
                            imageUrl = imageUrl,
                            showCross = true,
                            crossIcon = IconData(
                                code = "e93d",
                                size = 16,
                                color = ColorData(
                                    type = "black",
                                    tint = "500"
                                )
                            ),
                            action = CTAAction(
                                actionType = "FULL_SCREEN_IMAGE",
                                actionData = JsonObject().apply {
                                    // Stored under image_path, the key the FULL_SCREEN_IMAGE
                                    // branch of handleAction reads back when the new image is
                                    // tapped.
                                    addProperty(
                                        "image_path",
                                        imageUrl
                                    )
                                }
                            )
                        )
                    )
                }
                // Recomputed as in onCrossClick; after the first upload into a one-entry list, 2
                // entries read "1 image added" and continue is enabled.
                hpAddImagesData?.heading?.text = (
                    when ((hpAddImagesData?.images?.size?:0) - 1) {
                        0 -> "No image added"
                        1 -> "1 image added"
                        else -> "${(hpAddImagesData?.images?.size?:0) - 1} images added"
                    }
                )
                widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
                setContinueEnabled((hpAddImagesData?.images?.size?:0) > 1)
            } else {
                // On an HTTP failure the error body is parsed as HPError; a missing or unparseable
                // body sets errorEvent to null.
                errorEvent.value =
                    uploadDocumentResponses.errorBody()?.charStream()?.readText()?.let {
                        try {
                            GsonProvider.gson.fromJson<HPError>(
                                it,
                                object : TypeToken<HPError>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
            }
            loadingEvent.value = false
        }
    }

    private fun setContinueEnabled(continueEnabled: Boolean?) {
        continueEnabledLiveData.value = continueEnabled
    }

    /**
     * Shape of the upload reply: the URL sits under response.image_url, the only value
     * uploadDocument reads from it.
     */
    @Parcelize
    data class UploadImagePostPOJO(
        @SerializedName("response")
        val response: UploadDocumentPostResponse? = null,
    ) : Parcelable

    @Parcelize
    data class UploadDocumentPostResponse(
        @SerializedName("image_url")
        val imageUrl: String? = null,
    ) : Parcelable
}
