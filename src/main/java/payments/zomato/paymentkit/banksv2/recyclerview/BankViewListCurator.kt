/*
 * Turns a GetBanks response into the flat list of BankViewItem rows that a bank picker shows,
 * choosing the layout by the bankType given at construction. For net banking, curateList builds a
 * popular-banks header, image tiles for featured banks, a thin divider, an all-banks header and
 * option rows for the remaining banks. For bank transfer, it builds option rows only.
 * curateSearchList filters the same bank sources by name. Both public methods create a fresh list
 * on each call and let the private helpers append to it in place, so the order in which helpers
 * are called fixes the order of the rows.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import android.content.res.Resources
import java.util.Locale
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.BankTransferOptionContainer
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.banksv2.response.GetBanks
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

class BankViewListCurator(private val bankType: BankTypes, val resources: Resources) {

    companion object {
        private const val POPULAR_BANKS_HEADER_ID = 1L
        private const val ALL_BANKS_HEADER_ID = 2L
        private const val DIVIDER_ID = 1L
        /**
         * Action string attached to every option row that addBankPaymentOption builds.
         */
        private const val SELECT_ACTION = "select"
    }

    private fun addFeaturedHeader(list: ArrayList<BankViewItem>) {
        list.add(BankViewItem.HeaderItem(TextHeader(POPULAR_BANKS_HEADER_ID, resources.getString(R.string.payments_popular_banks))))
    }

    private fun addNonFeaturedHeader(list: ArrayList<BankViewItem>) {
        list.add(BankViewItem.HeaderItem(TextHeader(ALL_BANKS_HEADER_ID, resources.getString(R.string.payments_all_banks))))
    }

    private fun addFeaturedBanks(banks: GetBanks, list: ArrayList<BankViewItem>) {
        val ZBank = banks.netBankingBanks
        // When the bank list is non-null, the popular header and the trailing divider are added
        // even if no bank has featured == 1. A null list adds nothing.
        if (ZBank != null) {
            addFeaturedHeader(list)
            for (bank in ZBank) {
                // A bank counts as featured only when featured == 1, and addNonFeaturedBanks uses
                // the exact complement, so each bank lands in one section. Example: A (featured 1)
                // and B (featured 0) give a popular header, an A tile, a divider, an all-banks
                // header and a B row.
                if (bank.featured == 1)
                    list.add(
                        BankViewItem.BankImageOptionItem(
                            ImageWithDescription(
                                bank.id.toLong(),
                                bank.imageUrl,
                                bank.name,
                                bank
                            ))
                    )
            }
            list.add(BankViewItem.DividerItem(SectionDivider(DIVIDER_ID, size = DividerSize.THIN)))
        }
    }

    private fun addNonFeaturedBanks(banks: GetBanks, list: ArrayList<BankViewItem>) {
        val ZBank = banks.netBankingBanks
        if (ZBank != null) {
            addNonFeaturedHeader(list)
            for (bank in ZBank) {
                if (bank.featured != 1) {
                    addBankPaymentOption(list, bank, PaymentOptionType.BANK)
                }
            }
        }
    }

    private fun addBankPaymentOption(
        list: ArrayList<BankViewItem>,
        bank: ZBank,
        type: PaymentOptionType
    ) {
        // status becomes true only when bank.status is exactly 1. The loader starts off, no right
        // icon is set, and the ZBank itself is carried as optionObject.
        list.add(
            BankViewItem.BankOptionItem(
                PaymentOption(
                    id = bank.id.toLong(),
                    imageUrl = bank.imageUrl,
                    title = bank.name,
                    subtitle = bank.subtitle,
                    subtitleColour = bank.subtitleColor,
                    description = bank.description,
                    descriptionColour = bank.descriptionColor,
                    status = bank.status == 1,
                    optionType = type,
                    refreshingLoader = false,
                    action = SELECT_ACTION,
                    optionObject = bank,
                    rightIcon = null
                )
            )
        )
    }

    private fun populateItemsForNetBanking(
        banks: GetBanks,
        list: ArrayList<BankViewItem>
    ): List<BankViewItem> {
        // The featured section must be appended before the non-featured one for popular banks to
        // appear on top.
        addFeaturedBanks(banks, list)
        addNonFeaturedBanks(banks, list)
        return list.toList()
    }

    private fun populateItemsForBankTransfer(
        banks: GetBanks,
        list: ArrayList<BankViewItem>
    ): List<BankViewItem> {
        // Containers whose bank is null are skipped, and a null container list leaves the list
        // empty. No headers or dividers are added in this mode.
        banks.bankTransferOptionContainers?.let {
            it.forEach { bank ->
                bank.bank?.let { zBank ->
                    addBankPaymentOption(list, zBank, PaymentOptionType.BANK_TRANSFER)
                }
            }
        }
        return list
    }

    private fun populateItemsForSearch(
        list: List<ZBank>?,
        itemsAfterSearch: ArrayList<BankViewItem>,
        searchQuery: String,
        paymentOptionType: PaymentOptionType
    ) {
        list?.forEach { ZBank ->
            ZBank.name?.let { name ->
                if (name.lowercase(Locale.getDefault()).contains(searchQuery, false)) {
                    addBankPaymentOption(
                        list = itemsAfterSearch,
                        bank = ZBank,
                        type = paymentOptionType
                    )
                }
            }
        }
    }

    /**
     * Flattens bank-transfer containers into their non-null banks, keeping their order, so that
     * search can treat both bank types as a plain ZBank list.
     */
    private fun getBankTransferOptions(list: List<BankTransferOptionContainer>?): List<ZBank> {
        val bankList = mutableListOf<ZBank>()
        list?.let { bankTransferOptions ->
            bankTransferOptions.forEach { bankTransferOption ->
                bankTransferOption.bank?.let {
                    bankList.add(it)
                }
            }
        }
        return bankList
    }

    /**
     * Search results carry no headers or dividers, and rows keep source order. Any bank type other
     * than the two handled yields an empty list.
     */
    fun curateSearchList(banksData: GetBanks, query: String): List<BankViewItem> {
        val list = ArrayList<BankViewItem>()
        when (bankType) {
            BankTypes.NETBANKING ->
                populateItemsForSearch(
                    list = banksData.netBankingBanks,
                    itemsAfterSearch = list,
                    searchQuery = query,
                    paymentOptionType = PaymentOptionType.BANK
                )

            BankTypes.BANK_TRANSFER ->
                populateItemsForSearch(
                    list = getBankTransferOptions(banksData.bankTransferOptionContainers),
                    itemsAfterSearch = list,
                    searchQuery = query,
                    paymentOptionType = PaymentOptionType.BANK_TRANSFER
                )

            else -> {}
        }
        return list
    }

    /**
     * Returns the list that the chosen helper filled in place. Any other bank type gives an empty
     * list.
     */
    fun curateList(banks: GetBanks): List<BankViewItem> {
        val list = ArrayList<BankViewItem>()
        when (bankType) {
            BankTypes.NETBANKING ->
                populateItemsForNetBanking(banks, list)
            BankTypes.BANK_TRANSFER ->
                populateItemsForBankTransfer(banks, list)
            else -> {}
        }
        return list
    }
}
