package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * A manage-UPI request behind a button: on a page whose name matches [pageRegex], [alertData] asks
 * to confirm it first.
 */
class ManageUpiRequestData(
    @SerializedName("page_regex") @Expose val pageRegex: String? = null,
    @SerializedName("alert_data") @Expose val alertData: AlertData? = null,
) : Serializable
