/*
 * Uploads one picked document image as a multipart request carrying the file, the document type
 * and the organisation name. A successful response is read for the first image URL, which is
 * handed to UploadResultCoroutine on the main thread. An unsuccessful response makes the activity
 * start the upload again with count plus one after a one-second pause. Once count is above 10,
 * UploadFailureCoroutine reports the error instead.
 */
package com.elsavo.app.onboarding

import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.elsavo.network.HPDocumentsUploadService
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.model2.DocumentUploadPOJO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class ImageUploadCoroutine(
    private val activity: StepTwoActivityV2,
    private val type: Int,
    private val mimeType: String?,
    private val imagePath: String,
    private val docType: String,
    private val path: String,
    private val count: Int
) {
    suspend fun run() {
        val imageFile = File(imagePath)
        // mimeType and organisationName must be non-null; the !! operators throw otherwise.
        val requestFile = RequestBody.create(
            mimeType!!.toMediaTypeOrNull(),
            imageFile
        )
        val body: MultipartBody.Part
        // The name is URL-encoded as UTF-8, so "my scan.jpg" is sent as "my+scan.jpg".
        val fileName: String = URLEncoder.encode(imageFile.name, "utf-8")
        body = MultipartBody.Part.createFormData(
            "file",
            fileName,
            requestFile
        )
        val docTypeBody = RequestBody.create("text/plain".toMediaTypeOrNull(), docType)
        val orgNameBody = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.organisationName!!
        )

        val service: HPDocumentsUploadService = ApiClient.documentsUploadService
        val call = service.uploadDocument(ApiEndpoints.LoginEndpoint.documentUploadUrl(), docTypeBody, orgNameBody, body)

        val response = call
        if (response.isSuccessful) {
            var fileUrl: String? = null
            try {
                // The body is serialised back to JSON and read as DocumentUploadPOJO. Any parse
                // error or empty image list leaves fileUrl null, which the result handler shows as
                // an error.
                val json: String? = Gson().toJson(response.body())
                val responseObj = Gson().fromJson(json, DocumentUploadPOJO::class.java)
                if (responseObj != null) {
                    val uploadResponse = responseObj.response
                    if (uploadResponse != null) {
                        val image = uploadResponse.image
                        if (image != null) {
                            fileUrl = image[0].url
                        }
                    }
                }
            } catch (e: Exception) {
            }
            withContext(Dispatchers.Main) {
                UploadResultCoroutine(activity, type, path, fileUrl).run()
            }
        } else {
            // Retry after a second, giving up once more than 10 attempts were made
            if (count > 10) {
                // Counts up to 10 retry, so a failure that arrives with count 11 ends here.
                withContext(Dispatchers.Main) {
                    UploadFailureCoroutine(activity).run()
                }
                return
            }
            delay(1000L)
            StepTwoActivityV2.startDocumentUpload(
                activity,
                type,
                imagePath,
                path,
                mimeType,
                docType,
                count + 1
            )
        }
    }
}
