/*
 * Holds the outer QR scan page response: a status and the page data. It extends BaseTrackingData.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Fields missing from the JSON stay null, so callers must check response before use.
 */
data class QrScanPageDataWrapper(

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("response")
    @Expose
    val response: QrScanPageNetworkData? = null

) : BaseTrackingData()
