/*
 * Backs a bottom sheet that shows a server-described form of widgets, keeps their edited state and
 * validity, uploads photos and submits the form. loadSections asks the interactor to build
 * widgetList; widget callbacks arrive through handleWidgetAction, update widgetList in place or by
 * replacing entries, re-emit a copy and re-run interactor.validateWidgets. Image flow: an
 * IMAGE_CLICK with CAMERA_GALLERY_ENDPOINT stores the upload payload on the interactor and opens
 * the picker; the camera or gallery result is compressed, uploaded through the repository, and the
 * returned URL is appended to the add-images widget. handleEndpoint merges the endpoint body with
 * the form's post data, and endPointSuccess turns submit responses into toast, action or success
 * events.
 */
package com.elsavo.app.v2.popup.inputbottomsheet

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.StringRes
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CameraEndPointData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.HPAddImageData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.orderdetails.welvelia.HPMediaPickerDialog
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppUtils
import com.elsavo.app.v2.utilities.HPGenericFormPostDataHandler
import com.elsavo.app.v2.utilities.toJsonObject
import app.onboarding.FileUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpdropdowntype1.HpDropdownType1WidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.app.v2.widgets.hpinputtype2.HpInputType2WidgetConfig
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class HPGenericInputBottomSheetVM(val app: Application) :
    BaseHPVM<HPGenericInputBottomSheetRepository, HPGenericInputBottomSheetInteractor>(app) {

    /* -------------------- LIVE DATA -------------------- */

    var widgetList = mutableListOf<HPWidgetConfig>()
        private set

    /**
     * Receives a copy after every structural change; onInputTextChanged and onCommentBoxChanged
     * update validity without re-posting it.
     */
    val widgetListLiveData = MutableLiveData<List<HPWidgetConfig>>()

    val infoEvent = SingleLiveEvent<Boolean>()

    /**
     * Each emission is the latest interactor.validateWidgets result, and only onCommentBoxChanged
     * also requires the comment length check.
     */
    val validityLiveData = SingleLiveEvent<Boolean>()

    /**
     * Carries the fixed hp_camera.jpeg location that onCameraPhotoSelected later reads back, so
     * the camera must write its picture to exactly this file.
     */
    val cameraFileLiveData = SingleLiveEvent<File>()

    val galleryResetEvent = SingleLiveEvent<Boolean>()

    val submitSuccessEvent = SingleLiveEvent<Boolean>()

    /**
     * Emits a listener rather than data; the observer shows the dialog and calls back into
     * launchGallery or launchCamera.
     */
    val mediaPickerEvent = SingleLiveEvent<HPMediaPickerDialog.MediaPickerListener>()

    /**
     * Turns widgetList into the form JSON that handleEndpoint merges into the request body.
     */
    private val postDataHandler = HPGenericFormPostDataHandler()

    val ctaActionEvent = SingleLiveEvent<CTAAction>()

    /* -------------------- INIT -------------------- */

    init {
        // Both are set in init so every later call to repository or interactor finds them, and
        // both share viewModelScope for their work.
        setRepository(HPGenericInputBottomSheetRepository(viewModelScope))
        setInteractor(HPGenericInputBottomSheetInteractor(viewModelScope))
    }

    /* -------------------- PUBLIC -------------------- */

    fun loadSections(sections: List<WidgetSection>?, pageKey: String?) {

        // The interactor receives this VM as well as the sections, and its result replaces the
        // list outright, dropping any earlier edits.
        widgetList = interactor.buildWidgetConfigs(
            sections = sections,
            pageKey = pageKey,
            vm = this
        )

        // The LiveData always receives the result of AppUtils.copyOf rather than widgetList itself,
        // which later handlers keep mutating in place.
        widgetListLiveData.value = AppUtils.copyOf(widgetList)
    }

    private fun showMediaPicker() {

        // The first option maps to the gallery and the second to the camera; the order must match
        // the dialog's buttons.
        mediaPickerEvent.value = object : HPMediaPickerDialog.MediaPickerListener {

            override fun onFirstOption() {
                launchGallery()
            }

            override fun onSecondOption() {
                launchCamera()
            }
        }
    }

    /* -------------------- COMMENT BOX -------------------- */

    private fun onCommentBoxChanged(config: HpCommentBoxWidgetConfig?) {

        // Copies the new text into the stored widget whose position matches, so the post data
        // built later sees it; with a null config nothing matches.
        widgetList.filterIsInstance<HpCommentBoxWidgetConfig>()
            .firstOrNull { config != null && it.position == config.position }
            ?.let {
                it.commentData?.text?.text = config?.commentData?.text?.text
            }

        // Read back from widgetList after the copy above, so it is the stored widget's text
        // length, 0 when text is missing.
        val commentLength =
            widgetList.filterIsInstance<HpCommentBoxWidgetConfig>()
                .firstOrNull { config != null && it.position == config.position }
                ?.commentData
                ?.text
                ?.text
                ?.length ?: 0

        // A widget without minimumCharactersData needs 0 characters. Example: minimum 20 and 15
        // typed gives false whatever the other widgets say.
        val minLength =
            widgetList.filterIsInstance<HpCommentBoxWidgetConfig>()
                .firstOrNull { config != null && it.position == config.position }
                ?.commentData
                ?.minimumCharactersData
                ?.minimumCharactersRequired ?: 0

        // The comment length is checked here together with validateWidgets. If config is null or
        // no widget matches, both values are 0 and the length check passes.
        validityLiveData.value = commentLength >= minLength && interactor.validateWidgets(widgetList)
    }

    /* -------------------- DROPDOWN -------------------- */

    private fun onDropdownChanged(config: HpDropdownType1WidgetConfig?) {

        // Every dropdown with the same widgetId as config is replaced by config itself; a null
        // config replaces nothing but still triggers refresh and validation.
        widgetList.forEachIndexed { index, item ->
            if (item is HpDropdownType1WidgetConfig) {

                if (item.dropdownTypeData?.widgetId == config?.dropdownTypeData?.widgetId && config != null) {
                    widgetList[index] = config
                }
            }
        }

        // REFRESH
        widgetListLiveData.value = AppUtils.copyOf(widgetList)

        // VALIDATION
        val isValid = interactor.validateWidgets(widgetList)
        validityLiveData.value = isValid
    }

    /* -------------------- IMAGE -------------------- */

    private fun onImageRemoved(config: HpImageWidgetConfig?) {

        // Only the first add-images widget is touched. The images list is rebuilt without every
        // entry whose id equals the removed image's id, so the list object itself changes.
        widgetList.filterIsInstance<HpAddImagesWidgetConfig>().firstOrNull()?.addImageData
            ?.let { data -> data.images = data.images?.filterNot { it.id == config?.imageData?.id } }

        widgetListLiveData.value = AppUtils.copyOf(widgetList)
        val isValid = interactor.validateWidgets(widgetList)
        validityLiveData.value = isValid
    }

    /* -------------------- INPUT -------------------- */

    private fun onInputTextChanged(config: HpInputType2WidgetConfig?) {
        // Replaces by widgetId like the dropdown handler, but the list is not re-posted, only
        // validity.
        widgetList.forEachIndexed { index, item ->
            if(item is HpInputType2WidgetConfig){
                if (item.inputWidgetData?.widgetId ==  config?.inputWidgetData?.widgetId && config != null){
                    widgetList[index] = config
                }
            }
        }
        val isValid = interactor.validateWidgets(widgetList)
        validityLiveData.value = isValid
    }

    // The base's handleRedirection(CTAAction) has this JVM signature; this one takes a null too.
    @JvmName("handleActionRedirection")
    private fun handleRedirection(data: CTAAction?) {
        // A null action or a null actionType falls into the else branch and does nothing.
        when (data?.actionType) {
            "ENDPOINT" -> {
                // This path parses actionData straight into EndPointData and calls the base
                // handleEndPoint without merging form data, unlike the public handleEndpoint.
                val endpointData : EndPointData? = HPNetworkUtil.gson.fromJson(data.actionData, EndPointData::class.java)
                handleEndPoint(endpointData, endpointData?.source ?: "")
            }
            "CAMERA_GALLERY_ENDPOINT" -> {
                // ✅ Parse CTAAction.actionData into CameraEndPointData
                val json = data.actionData?.let { JsonUtils.toJson(it) }

                // Any parse error leaves the stored payload null, so a later upload gets a null
                // url and an empty order id.
                val endpointData = json?.let {
                    try {
                        GsonProvider.getGson().fromJson<CameraEndPointData>(it, object : TypeToken<CameraEndPointData>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                // ✅ Store payload
                interactor.cameraEndPointData = endpointData
                // The image count and limit come from the first add-images widget only; without
                // one, the size is taken as 0 and the picker opens.
                val filteredList = widgetList.filterIsInstance<HpAddImagesWidgetConfig>()
                val widgetData = filteredList.firstOrNull()
                val widgetDataModel =  widgetData?.addImageData
                val _list = widgetDataModel?.images

                // When maxImageCount is unset the limit is 2.
                val maxImages = widgetDataModel?.maxImageCount ?: 2
                // One is subtracted from the list size before comparing. Example: maxImageCount 3
                // and four entries give 3 == 3, so the toast is shown and the picker stays closed.
                val currentSize = (_list?.size ?: 0) - 1

                if (currentSize == maxImages) {
                    toastEvent.value = HPToastPOJO(text = "You can upload a maximum of ${widgetDataModel?.maxImageCount} images")
                    return
                }
                showMediaPicker()

            }
            "FULL_SCREEN_IMAGE" -> {
                // actionData is serialised and read back as a generic JsonObject so that only
                // image_path needs to exist.
                val json = data.actionData?.let { JsonUtils.toJson(it) }
                val endPointData = json?.let {
                    try {
                        GsonProvider.getGson().fromJson<JsonObject>(it, object : TypeToken<JsonObject>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // A missing or non-string image_path is swallowed and leaves the path null; the
                // product event is emitted either way.
                var imagePath: String? = null
                try {
                    if (endPointData?.has("image_path") == true) {
                        imagePath = endPointData.get("image_path")?.asString
                    }
                } catch (_: Exception) {}

                val product = ProductV2(imagePath = imagePath)
                productEvent.value = product
            }
            else -> {
                if (data != null && data.actionType != null) {
                    // Other action types go to the base class's redirection.
                    redirection(data)
                }
            }
        }
    }

    /* -------------------- CAMERA -------------------- */

    private fun launchCamera() {
        // The loader is shown before the 200 ms delay and cleared after the file has been emitted,
        // so the observer starts the camera while it is still visible.
        loadingEvent.value = true
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            val context = app.applicationContext
            // The name is fixed, so each capture overwrites the previous one at this path.
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "hp_camera.jpeg"
            )
            delay(200)
            cameraFileLiveData.value = file
            loadingEvent.value = false
        }
    }

    /* -------------------- GALLERY -------------------- */

    private fun launchGallery() {
        // Mirrors launchCamera: loader on, the reset event fired, 200 ms wait, loader off.
        loadingEvent.value = true
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            galleryResetEvent.value = null
            delay(200)
            loadingEvent.value = false
        }
    }

    /**
     * Called from the photo-selection coroutines after compression; it starts its own coroutine,
     * so the loader set there stays on until this one ends.
     */
    private fun uploadDocumentApi(
        fileUri: String,
        fileType: String,
        uploadType: String
    ) {
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true

            /* --------------------------------------------------
             * 1️⃣ Prepare file + multipart
             * -------------------------------------------------- */

            val file = File(fileUri)

            val requestFile =
                file.asRequestBody(fileType.toMediaTypeOrNull())

            // The file name is URL-encoded with UTF-8 before it goes into the multipart header, so
            // spaces and non-ASCII characters arrive escaped.
            val fileName = URLEncoder.encode(file.name, "utf-8")

            // The file goes under the form field name files.
            val multipart =
                MultipartBody.Part.createFormData(
                    "files",
                    fileName,
                    requestFile
                )

            /* --------------------------------------------------
             * 2️⃣ Read parent payload / API path
             * -------------------------------------------------- */

            val issuePayload = interactor
                .cameraEndPointData
                ?.orderId
                ?.toString()
                ?: ""

            val uploadPath =
                interactor.cameraEndPointData?.url

            val issuePayloadBody =
                issuePayload.toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )

            /* --------------------------------------------------
             * 3️⃣ Upload
             * -------------------------------------------------- */

            // The tree's upload request carries the id and the file; it has no part for the
            // upload type (CAMERA or GALLERY), which is not sent.
            val response = repository.uploadImage(uploadPath, issuePayloadBody, multipart)

            // A failed upload clears the loader and shows a generic toast. The widget list is
            // left unchanged.
            if (response.first == null) {
                // The loader is cleared before the toast and the early return, because the final
                // loader reset at the end is skipped on this path.
                loadingEvent.value = false
                toastEvent.value =
                    HPToastPOJO(text = app.getString(StringRes.genericError))
                return@launch
            }

            /* --------------------------------------------------
             * 4️⃣ Parse image URL
             * -------------------------------------------------- */

            var imageUrl: String? = null

            // Any parsing failure, such as a missing response object or an empty Images array,
            // leaves imageUrl null and is handled by the blank check below.
            try {
                val raw = response.first

                val jsonObject = HPNetworkUtil.gson.fromJson(
                    raw,
                    JsonObject::class.java
                )

                // expected backend response structure
                val imagesArray = jsonObject
                    .getAsJsonObject("response")
                    .getAsJsonArray("Images")

                // Only the first URL in the array is used.
                imageUrl = imagesArray.get(0).asString

            } catch (_: Exception) {
            }

            // An empty or blank URL is handled like a failed upload.
            if (imageUrl.isNullOrBlank()) {
                loadingEvent.value = false
                toastEvent.value =
                    HPToastPOJO(text = app.getString(StringRes.genericError))
                return@launch
            }

            /* --------------------------------------------------
             * 5️⃣ Update widget list
             * -------------------------------------------------- */

            val filteredList = widgetList
                .filterIsInstance<HpAddImagesWidgetConfig>()
                .firstOrNull()

            val _imgList = filteredList?.addImageData

            // The new list is built by concatenation and assigned back, appending the image with
            // id one above the current maximum. Example: ids 1 and 3 give 4; an empty list gives
            // 1, and a null id counts as 0.
            _imgList?.images = _imgList?.images.orEmpty() +
                HPAddImageData(
                    (_imgList?.images.orEmpty().maxOfOrNull { it.id ?: 0 } ?: 0) + 1,
                    imageUrl,
                    true,
                    IconData(
                        code = "e93d",
                        size = 16,
                        color = ColorData(
                            type = "grey",
                            tint = "400"
                        ),
                        fontSize = "500"
                    ),
                    null
                )

            // Publishing the copy, re-validating and clearing the loader follow the append so
            // observers see the new image and updated validity together.
            widgetListLiveData.value = AppUtils.copyOf(widgetList)
            val isValid = interactor.validateWidgets(widgetList)
            validityLiveData.value = isValid
            loadingEvent.value = false
        }
    }

    /* -------------------- IMAGE COMPRESSION -------------------- */

    private fun compressImage(uri: String): String? {
        // The decoded image is re-encoded as JPEG at quality 70 into hp_compress.jpeg, overwriting
        // any earlier output, and that path is returned. Any exception, including one from a null
        // bitmap when decoding fails, yields null.
        return try {
            val bitmap = BitmapFactory.decodeFile(uri)
            val file = File(
                app.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "hp_compress.jpeg"
            )
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
            }
            file.path
        } catch (e: Exception) {
            if (ErrorLogger.isLoggingEnabled()) e.printStackTrace()
            null
        }
    }

    /* -------------------- CHECKBOX STEPPER -------------------- */

    private fun onCheckboxChanged(config: HpCheckboxStepper1WidgetConfig?) {

        // Same replace-by-widgetId pattern as onDropdownChanged, with the same refresh and
        // validation afterwards.
        widgetList.forEachIndexed { index, item ->
            if (item is HpCheckboxStepper1WidgetConfig) {

                if (item.snippetData?.widgetId == config?.snippetData?.widgetId && config != null) {
                    widgetList[index] = config
                }
            }
        }

        // REFRESH
        widgetListLiveData.value = AppUtils.copyOf(widgetList)

        // VALIDATION
        val isValid = interactor.validateWidgets(widgetList)
        validityLiveData.value = isValid
    }

    /**
     * Maps widget action names to handlers. A failed safe cast passes null, which each handler
     * tolerates, and an unknown action is ignored.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "cross_click" ->
                onImageRemoved(data as? HpImageWidgetConfig)
            "action_input_type_2_text_change" ->
                onInputTextChanged(data as? HpInputType2WidgetConfig)
            "comment_change" ->
                onCommentBoxChanged(data as? HpCommentBoxWidgetConfig)
            "ACTION_DROPDOWN_ITEM_1_SELECTED" ->
                onDropdownChanged(data as? HpDropdownType1WidgetConfig)
            "ACTION_CHECKBOX_CLICK" ->
                onCheckboxChanged(data as? HpCheckboxStepper1WidgetConfig)
            "IMAGE_CLICK" ->
                handleRedirection(data as? CTAAction)
        }
    }

    /**
     * Both submit APIs and CRYSTAL_ADD_ISSUE parse the success JSON as ResponseActionPOJO, and a
     * toast in the response is shown first. Submit then emits the response's action, possibly
     * null; add-issue emits submitSuccessEvent even when parsing failed. Other APIs go to the base
     * implementation.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        // endPointHandling calls this on its IO context, where setting an event's value throws.
        viewModelScope.launch(Dispatchers.Main) { when (api) {
            "STORE_FEEDBACK_SUBMIT", "STORE_REQUEST_SUBMIT" -> {
                val json = JsonUtils.toJson(successObj)
                val jsonObject = json?.let {
                    try {
                        GsonProvider.getGson().fromJson<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                jsonObject?.response?.toast?.let {
                    toastEvent.value = it
                }
                ctaActionEvent.value = jsonObject?.response?.action
            }
            "CRYSTAL_ADD_ISSUE" -> {
                val json = JsonUtils.toJson(successObj)
                val jsonObject = json?.let {
                    try {
                        GsonProvider.getGson().fromJson<ResponseActionPOJO>(it, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                jsonObject?.response?.toast?.let {
                    toastEvent.value = it
                }
                submitSuccessEvent.value = true
            }
            else -> super.endPointSuccess(successObj, api)
        } }
    }

    fun handleEndpoint(action: CTAAction) {
        // Tracking params are sent to analytics before the request is built, whether or not the
        // request later succeeds.
        if (action.trackingParams != null){
            val json = JsonUtils.toJson(action.trackingParams)
            if (json != null){
                AnalyticsTracker.actionFromJson(json)
            }
        }
        // actionData is converted to EndPointData through a JSON round trip; a parse error leaves
        // it null, and the base handleEndPoint then gets null and an empty source.
        val json = JsonUtils.toJson(action.actionData)
        val endPointData = json?.let {
            try {
                GsonProvider.getGson().fromJson<EndPointData>(it, object : TypeToken<EndPointData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        val data: JsonObject? =  endPointData?.body?.let { el -> toJsonObject(el) }
        // Starts an empty body and copies the endpoint's own body fields into it, string and
        // number primitives by value and everything else as the original element.
        val extraPayload =  JsonObject()
        if (data != null) {
            data.keySet().forEach { key ->
                val value = data.get(key)
                if (value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                    extraPayload.addProperty(key, value.asString)
                } else if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
                    extraPayload.addProperty(key, value.asNumber)
                }else {
                    extraPayload.add(key, value)
                }
            }
        }
        // Form fields from widgetList are copied next, so a form key that also exists in the
        // endpoint body replaces the body's value. Example: body {"id":"7"} plus form
        // {"comment":"ok"} becomes {"id":"7","comment":"ok"}.
        val jsonString = postDataHandler.buildPostData(widgetList)
        val postData = toJsonObject(jsonString)
        if (postData != null) {
            postData.keySet().forEach { key ->
                val value = postData.get(key)
                if (value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                    extraPayload.addProperty(key, value.asString)
                } else if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
                    extraPayload.addProperty(key, value.asNumber)
                }else {
                    extraPayload.add(key, value)
                }
            }

        }
        // The merged object replaces the endpoint's body before the request is handed to the base
        // handler.
        endPointData?.body = extraPayload
        handleEndPoint(endPointData, endPointData?.source ?: "")

    }

    /**
     * Reads the fixed hp_camera.jpeg path from launchCamera, so it must be called only after the
     * camera has written that file.
     */
    fun onCameraPhotoSelected()  {
        loadingEvent.value = true
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            val context = app.applicationContext
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "hp_camera.jpeg"
            )
            val path = file.path
            // Compression runs on the IO dispatcher; on failure the loader is cleared here,
            // otherwise uploadDocumentApi clears it.
            val compressedFilePath = withContext(Dispatchers.IO) { compressImage(path) }
            if (compressedFilePath != null) {
                uploadDocumentApi(compressedFilePath, "jpeg", "CAMERA")
            } else {
                loadingEvent.value = false
            }
        }
    }

    fun onGalleryPhotoSelected(uri: Uri?) {
        // A null URI returns before the loader is shown, so nothing has to be reset.
        if (uri == null) return
        loadingEvent.value = true
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            val context = app.applicationContext
            // Only the last path segment is kept, and a blank, "." or ".." name falls back to
            // HPFileName, so the copy stays inside the pictures directory. Example: "../x/pic.png"
            // becomes "pic.png".
            val fileName = File(FileUtils.getFileName(context, uri) ?: "HPFileName").name
                .takeIf { it.isNotBlank() && it != "." && it != ".." } ?: "HPFileName"
            // The gallery item's MIME type, or the HPFileType fallback, is passed as the upload's
            // media type even though the uploaded file is the JPEG output of compressImage.
            val fileType = FileUtils.getMimeType(context, uri) ?: "HPFileType"
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                fileName
            )
            // The picked content is first copied to a local file because compressImage decodes
            // from a file path, not from a URI.
            FileUtils.copyFile(context, uri, Uri.fromFile(file))
            val path = file.path
            val compressedFilePath = withContext(Dispatchers.IO) { compressImage(path) }
            if (compressedFilePath != null) {
                uploadDocumentApi(compressedFilePath, fileType, "GALLERY")
            } else {
                loadingEvent.value = false
            }
        }
    }

}
