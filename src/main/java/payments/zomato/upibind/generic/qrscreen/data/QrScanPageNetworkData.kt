/*
 * Holds the QR scan page content: header data and the input bottom sheet. It extends
 * BaseTrackingData.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * bottomSheetData carries the state list that QrBSStateItemDeserializer turns into collapsed or
 * expanded items.
 */
data class QrScanPageNetworkData(

    @SerializedName("header_data")
    @Expose
    val headerData: QRScanPageHeaderData? = null,

    @SerializedName("bottom_sheet")
    @Expose
    val bottomSheetData: QRScanPageInputBottomSheet? = null,

    ) : BaseTrackingData()
