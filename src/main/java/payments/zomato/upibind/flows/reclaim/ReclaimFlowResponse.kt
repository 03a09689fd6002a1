package payments.zomato.upibind.flows.reclaim

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import payments.zomato.upibind.generic.commondata.ErrorScreen
import payments.zomato.upibind.generic.views.fragments.imagetext.DualSimButtonsData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextButtonsData

/** A reclaim's sheet: its first page, its loading page and the pages of each way it may end. */
class ReclaimFlowResponse(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("button_data") @Expose val buttonData: ImageTextButtonsData? = null,
    @SerializedName("dual_sim_buttons") @Expose val dualSimButtonsData: DualSimButtonsData? = null,
    @SerializedName("click_action") @Expose val actionItem: ActionItemData? = null,
    @SerializedName("loading_title") @Expose val loadingTitle: TextData? = null,
    @SerializedName("loading_subtitle") @Expose val loadingSubtitle: TextData? = null,
    @SerializedName("loading_image") @Expose val loadingImage: ImageData? = null,
    @SerializedName("error_screen") @Expose val errorScreen: ErrorScreen? = null,
    @SerializedName("mismatch_screen") @Expose val mismatchScreen: ErrorScreen? = null,
    @SerializedName("network_error_screen") @Expose val networkErrorScreen: ErrorScreen? = null
) : Serializable
