package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The bank page's list of every bank, under its title and spacing.
 */
class AllBanksData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("spacing_config") @Expose val spacingConfig: SpacingConfigData? = null,
    @SerializedName("banks") @Expose val banks: List<Bank?>? = null
)
