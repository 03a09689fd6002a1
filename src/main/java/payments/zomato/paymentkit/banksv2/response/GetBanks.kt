/*
 * Gson-mapped response holding the net-banking banks under "banks" and the bank-transfer
 * containers under "bank_transfer_options". Either one is null when absent from the JSON.
 */
package payments.zomato.paymentkit.banksv2.response

import payments.zomato.paymentkit.banks.BankTransferOptionContainer
import payments.zomato.paymentkit.banks.ZBank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetBanks(
    @Expose
    @SerializedName("banks")
    public val netBankingBanks: List<ZBank>?,
    @Expose
    @SerializedName("bank_transfer_options")
    val bankTransferOptionContainers: List<BankTransferOptionContainer>?
)
