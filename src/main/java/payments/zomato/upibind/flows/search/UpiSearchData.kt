package payments.zomato.upibind.flows.search

import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData

/** What the bank search screen searches: every bank, and what a picked one goes on with. */
class UpiSearchData(
    val bankList: ArrayList<Bank>,
    val nextScreenData: NextScreenData?,
)
