package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * What SelectBankFragment shows: the bank page's title, search bar and bank lists. The other
 * bank's title and image head the finding-account screen that a tapped bank leads to.
 */
class SelectBankInitData(
    val title: TextData? = null,
    val searchBarData: SearchBarData? = null,
    val bankListData: BankListData? = null,
    val footer: FooterData? = null,
    val otherBankTitleData: TextData? = null,
    val otherBankImageData: ImageData? = null,
) : Serializable {
    var trackingDataList: List<TrackingData>? = null
        private set

    fun setTrackingDataList(list: List<TrackingData>?) {
        trackingDataList = list
    }
}

/** The bank page's two lists: the popular banks' tiles and every bank. */
class BankListData(
    val popularBanks: PopularBanksData? = null,
    val allBanks: AllBanksData? = null,
) : Serializable

/** The bank page's footer: a line and an image under the lists. */
class FooterData(
    @com.google.gson.annotations.SerializedName("title") @com.google.gson.annotations.Expose
    val title: TextData? = null,
    @com.google.gson.annotations.SerializedName("image") @com.google.gson.annotations.Expose
    val image: ImageData? = null,
) : Serializable

/** The bank page's header: the line and image that head the next screen, with their tracking. */
class BankHeaderData(
    @com.google.gson.annotations.SerializedName("title") @com.google.gson.annotations.Expose
    val title: TextData? = null,
    @com.google.gson.annotations.SerializedName("image") @com.google.gson.annotations.Expose
    val image: com.zomato.ui.atomiclib.data.image.ZImageData? = null,
    @com.google.gson.annotations.SerializedName("tracking_data") @com.google.gson.annotations.Expose
    val trackingDataList: List<TrackingData>? = null,
) : Serializable

/** The title and image that the next screen shows for a bank picked from the search. */
class BankSelectionData(
    val otherBankTitleData: TextData? = null,
    val otherBankImageData: ImageData? = null,
) : Serializable

/** What a bank picked on the search screen goes on with: the account step's payload and metadata. */
class NextScreenData(
    val payload: String? = null,
    val metadata: String? = null,
    val selectionData: BankSelectionData? = null,
) : Serializable
