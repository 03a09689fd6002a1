package payments.zomato.paymentkit.banksv2.response

import payments.zomato.paymentkit.banks.BankTransferOptionContainer
import payments.zomato.paymentkit.banks.ZBank

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Either list may be null. The curator then adds no rows for that bank type.
 */
class GetBanks(
    @a_2
    @c_2("banks")
    public val netBankingBanks: List<ZBank>?,
    @a_2
    @c_2("bank_transfer_options")
    val bankTransferOptionContainers: List<BankTransferOptionContainer>?
)
