package payments.zomato.paymentkit.banksv2.response

import payments.zomato.paymentkit.banks.BankTransferOptionContainer
import payments.zomato.paymentkit.banks.ZBank

import r6.a_2
import r6.c_2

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
