package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The bank page's popular banks section: its title, spacing and the banks shown as tiles.
 */
class PopularBanksData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("spacing_config") @Expose val spacingConfig: SpacingConfigData? = null,
    @SerializedName("banks") @Expose val popularBanks: List<PopularBank?>? = null
)
