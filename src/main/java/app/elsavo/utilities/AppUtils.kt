/*
 * Helpers for downloading a file over HTTP, naming analytics events for cart counter actions,
 * picking an id from the signed-in user or the device, formatting an outlet address, and testing a
 * URL prefix. downloadFile does blocking network and disk work on the calling thread and returns a
 * notification model only after the whole body is written; any exception reaches the caller once
 * the streams and connection are closed.
 */
package app.elsavo.utilities

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import drawables.DrawableIds
import app.model2.DownloadFileNotificationModel
import app.model2.OutletDetails
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object AppUtils {

    fun downloadFile(
        downloadUrl: String,
        fileName: String,
        filePath: String,
        mimeType: String,
        authorization: String? = null,
        outletId: String? = null,
        client: String? = null,
        headerRoute: String? = null
    ): DownloadFileNotificationModel {
        val folder = File(filePath)
        // mkdir creates only the last directory and its result is ignored; if a parent directory
        // is missing, createNewFile below throws.
        folder.mkdir()
        val file = "$folder" + "/" + fileName
        // If the file already exists, createNewFile returns false and the FileOutputStream below
        // truncates it anyway.
        File(file).createNewFile()
        val url = URL(downloadUrl)
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        // Each optional header is sent only when its value is non-null and not blank.
        if (authorization.isNullOrBlank().not()) {
            connection.setRequestProperty("Authorization", authorization)
        }
        if (client.isNullOrBlank().not()) {
            connection.setRequestProperty("X-Client", client)
        }
        if (outletId.isNullOrBlank().not()) {
            connection.setRequestProperty("X-OutletId", outletId)
        }
        if (headerRoute.isNullOrBlank().not()) {
            connection.setRequestProperty("HeaderRoute", headerRoute)
        }
        connection.requestMethod = "GET"
        // The nested finally blocks close the input stream first, then the file, then disconnect,
        // even when the copy fails.
        try {
            connection.connect()
            val fos = FileOutputStream(File(file))
            try {
                val inputStream: InputStream = connection.inputStream
                try {
                    val buffer = ByteArray(1024)
                    var length = 0
                    // Copies 1 KB at a time until read returns -1 at the end of the stream.
                    while (inputStream.read(buffer).also { length = it } != -1) {
                        fos.write(buffer, 0, length)
                    }
                } finally {
                    inputStream.close()
                }
            } finally {
                fos.close()
            }
        } finally {
            connection.disconnect()
        }
        // The model carries the written file's path and the caller's mime type.
        return DownloadFileNotificationModel("Download completed", fileName, DrawableIds.hp_download_icon, File(file).path, mimeType)
    }

    fun addToCartEventName(action: HPAddToCartViewV2.CounterAction): String? {
        // Add and Increment both map to the add-tap event; any other action gives null, so the
        // caller must handle null.
        return when (action) {
            is HPAddToCartViewV2.CounterAction.IncrementAction -> {
                "hp_product_card_add_tap"
            }
            is HPAddToCartViewV2.CounterAction.DecrementAction -> {
                "hp_product_card_minus_tap"
            }
            is HPAddToCartViewV2.CounterAction.AddAction -> {
                "hp_product_card_add_tap"
            }
            else -> {
                null
            }
        }
    }

    fun stepperEventName(action: HPStepperView.CounterChange): String? {
        // Text edits get their own event name; any other change type gives null.
        return when (action) {
            is HPStepperView.CounterChange.Incremented -> {
                "hp_product_card_add_tap"
            }
            is HPStepperView.CounterChange.Decremented -> {
                "hp_product_card_minus_tap"
            }
            is HPStepperView.CounterChange.TextChanged -> {
                "hp_product_card_text_input"
            }
            else -> {
                null
            }
        }
    }

    fun getOutletIdOrDefault():String{
        return try {
            // If there is no signed-in user or the id string is blank, the device id is used
            // instead; any exception on the way returns an empty string.
            SignedInUserStore.signedInUser?.user?.id?.toString().let {
                if (it.isNullOrBlank()) {
                    app.core.AppUtils.deviceId
                } else {
                    it
                }
            }
        }catch (ex: Exception){
            ""
        }
    }

    fun buildAddressLabel(outletDetails: OutletDetails?): String {
        val addressLine = outletDetails?.outletAddress?.addressLine
        val cityId = outletDetails?.outletAddress?.cityId
        // A missing city id is looked up as -1, so no city name is added for it.
        val cityName = CityListCache.getCityById(cityId ?: -1)?.name
        val zipCode = outletDetails?.outletAddress?.zipcode

        // For example, line "12 Oak Rd", city "Rivertown", zip "12345" gives "12 Oak Rd, Rivertown
        // - 12345"; with no address line the result starts with ", ".
        var capturedAddress = ""
        if (addressLine != null) capturedAddress += addressLine
        if (cityName != null) capturedAddress += ", $cityName"
        if (zipCode != null) capturedAddress += " - $zipCode"

        return capturedAddress
    }

    fun isHttpUrl(url: String): Boolean{
        return url.startsWith(prefix = "http")
    }
}
