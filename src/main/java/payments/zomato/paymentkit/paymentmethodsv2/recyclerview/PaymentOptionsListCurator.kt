/*
 * Turns a payment-methods response into the flat list of view items that PaymentOptionsAdapter
 * shows, and derives updated lists from an existing one. curateList numbers sections from 0. For
 * each section it appends a divider, an optional header, an optional banner, one row per data item
 * (each followed by an id-0 divider) and an optional footer. A section's number is both its
 * divider's id and its index in the sections list, which lets expandSection and shrinkSection cut
 * out a block and splice a rebuilt one in. The derive methods edit and return copies of the list,
 * while the VSC helper and the country and phone fields persist across calls.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.app.Application
import app.resource.ResponseEnvelope
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentConstants
import payments.zomato.paymentkit.paymentmethods.model.data.ExpandableLinkingData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.paymentmethodsv2.response.Section
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.constructExpandedPaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooter
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.visasingleclick.VSCEnrolledListHelper
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/**
 * Finds the first element equal to oldValue with indexOf, so equals decides the match, and
 * overwrites that slot; if nothing is equal, the list is left as is. Example: [a, b, a] with a
 * replaced by c becomes [c, b, a]. Only set is used and the size never changes, which lets the
 * curate methods below replace items while iterating the same list with forEach.
 */
fun <T> MutableList<T>.replaceInPlace(oldValue: T, newValue: T) {

    val index = this.indexOf(oldValue)
    if (index != -1) this[index] = newValue
}

/**
 * The same replacement, with the list passed first.
 */
@JvmName("replaceInList")
fun <T> replaceInPlace(list: MutableList<T>, oldValue: T, newValue: T) = list.replaceInPlace(oldValue, newValue)

/**
 * pageType chooses the right icons. application supplies the icon glyph strings and is handed to
 * the VSC helper.
 */
class PaymentOptionsListCurator(
    private val pageType: PaymentOptionsPageType,
    private val application: Application
) {

    // Read by getViewItemForSubtype each time a link_wallet or add_vpa row is built, so they must
    // be set before curateList or expandSection for those rows to carry them.
    // curateNewListWithCountryData does not write them.
    var countryCode: String? = null
    var countryFlag: String? = null
    var phoneNumber: String? = null

    // Holds VSC state across calls. addSectionDataItems feeds it each VSC-eligible card,
    // getCardSubtitle2 and getCardSubtitle2Colour read it, and clearEnrollment and
    // isCardVSCEnrolled expose it.
    private val vscEligibleListHelper = VSCEnrolledListHelper()

    // Resolved once, on first use, from pageType. MANAGE gets the
    // payments_icon_font_3_dot_vertical glyph and the other three page types get the large right
    // chevron. The when has no else, so a new page type will not compile until it is handled here.
    private val rightIcon : String by lazy {
        when(pageType){
            PaymentOptionsPageType.MANAGE -> application.resources
                .getString(R.string.payments_icon_font_3_dot_vertical)
            PaymentOptionsPageType.SELECT, PaymentOptionsPageType.BOTTOMSHEET,
            PaymentOptionsPageType.LINK_WALLET_PAGE -> application.resources
                .getString(R.string.payments_icon_font_chevron_right_large)
        }
    }
    // The divider's id is the section number, which removeSelectedSection matches to find where a
    // section's block starts. Only curateList passes REGULAR; every other caller gets THIN.
    private fun addSectionDivider(
        list: ArrayList<PaymentMethodViewItem>,
        sectionNumber: Long,
        dividerSize: DividerSize = DividerSize.THIN
    ) {
        list.add(
            PaymentMethodViewItem.SectionDividerItem(
                SectionDivider(
                    sectionNumber,
                    dividerSize,
                    false
                )
            )
        )
    }

    // Adds at most one header. It is an ImageHeader when sectionImageUrl is non-empty, otherwise a
    // TextHeader when sectionTitle is non-null, and otherwise nothing. Example: url "" with title
    // "Cards" gives a TextHeader, while url null with title null gives no row. rightIcon is left
    // null except by createExpandedList, which passes the up-circle chevron.
    private fun addSectionHeader(
        list: ArrayList<PaymentMethodViewItem>,
        sectionNumber: Long,
        sectionTitle: String?,
        subtitle: String?,
        sectionImageUrl: String?,
        rightIcon: String? = null,
        collapseSection: Boolean? = false
    ) {
        /*
            using image over text header if it is present
         */
        if (!sectionImageUrl.isNullOrEmpty()) {
            list.add(
                PaymentMethodViewItem.ImageHeaderItem(
                    ImageHeader(
                        id = sectionNumber,
                        imageUrl = sectionImageUrl,
                        subtitle = subtitle,
                        rightIcon = rightIcon
                    )
                )
            )
        } else if (sectionTitle != null) {
            list.add(
                PaymentMethodViewItem.TextHeaderItem(
                    TextHeader(
                        id = sectionNumber,
                        title = sectionTitle,
                        subtitle = subtitle,
                        rightIcon = rightIcon
                    )
                )
            )
        }
    }

    // Blank text counts as absent, so "  " adds no footer. Only curateList and createShrunkenList
    // call this, so an expanded section shows no footer.
    private fun addSectionFooter(
        list: ArrayList<PaymentMethodViewItem>,
        sectionNumber: Long,
        sectionFooterText: String?
    ) {
        if (sectionFooterText != null && !sectionFooterText.isBlank()) {
            list.add(
                PaymentMethodViewItem.SectionFooterItem(
                    SectionFooter(
                        id = sectionNumber,
                        text = sectionFooterText
                    )
                )
            )
        }
    }

    // Copies the banner with its id replaced by the section number and aspectRatio set to 3.5,
    // whatever the response held. Any field not passed here is not copied. Only curateList adds
    // banners, so a section rebuilt by expandSection or shrinkSection loses its banner.
    private fun addBannerItem(
        list: ArrayList<PaymentMethodViewItem>,
        sectionNumber: Long,
        bannerData: BannerData?
    ) {
        if (bannerData != null) {
            list.add(
                PaymentMethodViewItem.BannerItem(
                    BannerData(
                        id = sectionNumber,
                        aspectRatio = 3.5f,
                        bgImageUrl = bannerData.bgImageUrl,
                        title = bannerData.title,
                        subtitleSubtext = bannerData.subtitleSubtext,
                        subtitle = bannerData.subtitle,
                        bottomSheetResponseWrapper = bannerData.bottomSheetResponseWrapper,
                        subtitleSubtextColour = bannerData.subtitleSubtextColour
                    )
                )
            )
        }
    }

    // Rows come from each data item's optional fields in a fixed order: payment method object,
    // card, bank, wallet, UPI, UPI collect, bank transfer, pay on delivery. An item with several
    // fields set yields several rows, and one with none yields only the trailing divider. Every
    // row gets sectionTitle, and every status is true only when the model's status is exactly 1.
    private fun addSectionDataItems(
        list: ArrayList<PaymentMethodViewItem>,
        sectionDataItems: List<SectionDataItem>,
        sectionTitle: String
    ) {
        for (sectionDataItem in sectionDataItems) {

            // Goes through getViewItemForSubtype, which may return an expandable row instead of a
            // plain option.
            sectionDataItem.paymentMethodObject?.let {
                list.add(
                    getViewItemForSubtype(
                        it,
                        sectionDataItem.action,
                        sectionTitle
                    )
                )
            }

            sectionDataItem.card?.let {
                // Filling the helper before the row is built lets getCardSubtitle2 below see this
                // card's enrollment in the same pass.
                if (it.isVSCEligible) {
                    vscEligibleListHelper.fillVSCEnrolledCards(application, it)
                }
                // subtitle2 and its colour come from the card's VSC state, and only card rows
                // carry extraData, here holding the card's tokenisation info.
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.cardId.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.cardName,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.CARD,
                            refreshingLoader = false,
                            action = sectionDataItem.action,
                            optionObject = it,
                            subtitle2 = getCardSubtitle2(it),
                            subtitle2Colour = getCardSubtitle2Colour(it),
                            sectionTitle = sectionTitle,
                            extraData = ExtraData(
                                tokenisationInfoData = it.tokenisationInfoData()
                            )
                        )
                    )
                )
            }

            sectionDataItem.bank?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.id.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.name,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.BANK,
                            refreshingLoader = false,
                            action = sectionDataItem.action,
                            optionObject = it,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }

            // The title is the wallet's balance-bearing display text and the icon comes from
            // getWalletRightIcon. The refresh methods below find these rows by optionType WALLET
            // and expect a ZWallet as optionObject.
            sectionDataItem.wallet?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.wallet_id.toLong(),
                            imageUrl = it.walletImage,
                            title = it.displayTextWithBalance,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = getWalletRightIcon(it, sectionDataItem.action),
                            status = it.status == 1,
                            optionType = PaymentOptionType.WALLET,
                            refreshingLoader = false,
                            action = sectionDataItem.action,
                            optionObject = it,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }

            // On MANAGE, UPI rows get no right icon. A null displayName becomes an empty title.
            sectionDataItem.upi?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.upiId.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.displayName ?: "",
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = if (pageType == PaymentOptionsPageType.MANAGE) {
                                null
                            } else {
                                rightIcon
                            },
                            status = it.status == 1,
                            optionType = PaymentOptionType.UPI,
                            refreshingLoader = false,
                            action = sectionDataItem.action,
                            optionObject = it,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }

            // A null imageUrl or name becomes an empty string.
            sectionDataItem.upiCollect?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.vpaID.toLong(),
                            imageUrl = it.imageUrl ?: "",
                            title = it.name ?: "",
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.UPI_COLLECT,
                            refreshingLoader = false,
                            action = sectionDataItem.action,
                            optionObject = it,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }

            sectionDataItem.bankTransfer?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.id.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.name,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.BANK_TRANSFER,
                            refreshingLoader = false,
                            action = sectionDataItem.action,
                            optionObject = it,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }


            sectionDataItem.payOnDelivery?.let {
                list.add(
                    PaymentMethodViewItem.PaymentOptionItem(
                        PaymentOption(
                            id = it.id.toLong(),
                            imageUrl = it.imageUrl,
                            title = it.displayName,
                            subtitle = it.subtitle,
                            subtitleColour = it.subtitleColor,
                            description = it.description,
                            descriptionColour = it.descriptionColor,
                            rightIcon = rightIcon,
                            status = it.status == 1,
                            optionType = PaymentOptionType.PAY_ON_DELIVERY,
                            refreshingLoader = false,
                            action = sectionDataItem.action,
                            optionObject = it,
                            sectionTitle = sectionTitle
                        )
                    )
                )
            }

            // Id 0 keeps this divider inside its section. createRemovableItems stops only at a
            // divider with a non-zero id, so these dividers are removed along with the rows they
            // follow, and the scan ends at the next section's divider.
            list.add(
                PaymentMethodViewItem.SectionDividerItem(
                    SectionDivider(
                        id = 0L,
                        size = DividerSize.THIN
                    )
                )
            )
        }
    }

    // Unwraps each container's wallet and keeps the order.
    private fun getRefreshedWalletsList(arrayList: ArrayList<ZWallet.Container>): ArrayList<ZWallet> {
        val refreshedArrayList = ArrayList<ZWallet>()
        arrayList.forEach {
            refreshedArrayList.add(it.wallet)
        }
        return refreshedArrayList
    }

    // A null response or sections list yields an empty list. The counter goes up once per section,
    // and every section adds at least its divider, so the counter stays equal to the section's
    // index in sections. expandSection and shrinkSection rely on that when they index sections.
    // The first divider is THIN and the rest are REGULAR. A null title becomes "" for the rows,
    // while the header check still sees null.
    fun curateList(response: ResponseEnvelope<GetPaymentMethodsV3>): List<PaymentMethodViewItem> {
        val completeList = ArrayList<PaymentMethodViewItem>()
        response.response?.sections?.let { sections ->
            var sectionNumberTemp = 0L
            for (section in sections) {
                /*
                    Section Divider
                */
                addSectionDivider(
                    list = completeList,
                    sectionNumber = sectionNumberTemp,
                    dividerSize = if (sectionNumberTemp == 0L) {
                        DividerSize.THIN
                    } else {
                        DividerSize.REGULAR
                    }
                )
                /*
                    Section Header
                */
                addSectionHeader(
                    list = completeList,
                    sectionNumber = sectionNumberTemp,
                    sectionTitle = section.title,
                    subtitle = section.subTitle,
                    sectionImageUrl = section.imageUrl
                )
                /*
                    Banner Data
                */
                addBannerItem(
                    list = completeList,
                    sectionNumber = sectionNumberTemp,
                    bannerData = section.bannerData
                )
                /*
                    Section Data
                */
                addSectionDataItems(
                    list = completeList,
                    sectionDataItems = section.sectionData ?: arrayListOf(),
                    sectionTitle = section.title ?: ""
                )
                /*
                    Section Footer
                */
                addSectionFooter(
                    list = completeList,
                    sectionNumber = sectionNumberTemp,
                    sectionFooterText = section.moreDataText
                )
                sectionNumberTemp++
            }
        }
        return completeList
    }

    // Swaps section sectionNumber's block for the one createExpandedList builds. sections must be
    // the list curateList numbered, because the block is rebuilt from sections[sectionNumber]. An
    // index outside it throws IndexOutOfBoundsException, and null sections removes the block
    // without inserting anything.
    fun expandSection(
        sectionNumber: Long,
        list: List<PaymentMethodViewItem>,
        sections: List<Section>?
    ): List<PaymentMethodViewItem> {
        // Working on a copy leaves the caller's list untouched, and ListAdapter.submitList only
        // diffs when it receives a different list instance.
        val listSoFarSafeCopy = list.toMutableList()
        // Removal comes first because it yields the index where the old block started, and the new
        // block is inserted at that index.
        val insertionPosition = removeSelectedSection(listSoFarSafeCopy, sectionNumber)
        val expandedList = createExpandedList(sections, sectionNumber)
        listSoFarSafeCopy.addAll(insertionPosition.toInt(), expandedList)
        return listSoFarSafeCopy
    }

    // Delegates to the shared VSC helper. Rows already built keep their subtitle2 until the card's
    // row is built again, since getCardSubtitle2 reads the helper only at build time.
    fun clearEnrollment(id: Int) {
        vscEligibleListHelper.clearEnrollment(id)
    }

    // Answers from the same helper state that addSectionDataItems fills for VSC-eligible cards.
    fun isCardVSCEnrolled(id: Int): Boolean {
        return vscEligibleListHelper.isCardEnrolled(id)
    }

    // Undoes expandSection. The block is rebuilt from sectionData only, with no icon on the header
    // and with the moreDataText footer. The index and null rules are the same as in expandSection.
    fun shrinkSection(
        sectionNumber: Long,
        list: List<PaymentMethodViewItem>,
        sections: List<Section>?
    ): List<PaymentMethodViewItem> {
        val listSoFarSafeCopy = list.toMutableList()
        val insertionPosition = removeSelectedSection(listSoFarSafeCopy, sectionNumber)
        val shrunkList = createShrunkenList(sections, sectionNumber)
        listSoFarSafeCopy.addAll(insertionPosition.toInt(), shrunkList)
        return listSoFarSafeCopy
    }

    /**
     * Finds the first divider whose id equals sectionNumber and removes it together with the items
     * after it, up to but not including the next divider with a non-zero id. The returned value is the
     * index the rebuilt block is inserted at.
     */
    private fun removeSelectedSection(
        listSoFarSafeCopy: MutableList<PaymentMethodViewItem>,
        sectionNumber: Long
    ): Long {
        // Example: in [D0, H0, P, d, F0, D1, H1, P, d], where Dn is section n's divider and d is
        // an id-0 divider, section 1 matches at index 5. Its removables are D1, H1, P and d, so
        // indexes 5 to 8 are cleared and 5 is returned. Section 0 matches at index 0 and stops
        // before D1, so indexes 0 to 4 are cleared.
        val itr = listSoFarSafeCopy.iterator()
        val removables = ArrayList<PaymentMethodViewItem>()
        var startIndex = -1

        while (itr.hasNext()) {
            val item = itr.next()
            // After the break, startIndex holds the matched divider's index. If nothing matches,
            // nothing is removed and startIndex ends at the last item's index, or stays -1 for an
            // empty list.
            startIndex = listSoFarSafeCopy.indexOf(item)
            if (isItemSectionDivider(item) && item.id == sectionNumber) {
                // The same iterator carries on from just after the divider, so the collected items
                // are contiguous with it, which the subList clear below relies on.
                createRemovableItems(removables, item, itr)
                break
            }
        }
        // Only the scanned positions are dropped, so equal items in other sections stay.
        if (removables.isNotEmpty()) {
            listSoFarSafeCopy.subList(startIndex, startIndex + removables.size).clear()
        }
        return startIndex.toLong()
    }

    // For the last section there is no later non-zero divider, so everything to the end of the
    // list is collected.
    private fun createRemovableItems(
        removables: ArrayList<PaymentMethodViewItem>,
        item: PaymentMethodViewItem,
        itr: MutableIterator<PaymentMethodViewItem>
    ) {
        removables.add(item)
        while (itr.hasNext()) {
            val it = itr.next()
            if (isItemSectionDivider(it) && it.id != 0L)
                break
            removables.add(it)
        }
    }

    // Builds from sections[sectionNumber] with a THIN divider, a header carrying the up-circle
    // chevron (the only header given an icon), and no banner or footer. A null sections list gives
    // an empty list.
    private fun createExpandedList(
        sections: List<Section>?,
        sectionNumber: Long
    ): ArrayList<PaymentMethodViewItem> {

        return ArrayList<PaymentMethodViewItem>().also { list ->
            sections?.let {
                val section = it[sectionNumber.toInt()]
                /*
                    Section Divider
                */
                addSectionDivider(
                    list = list,
                    sectionNumber = sectionNumber
                )

                /*
                    Section Header
                */
                addSectionHeader(
                    list = list,
                    sectionNumber = sectionNumber,
                    sectionTitle = section.title,
                    subtitle = section.subTitle,
                    sectionImageUrl = section.imageUrl,
                    rightIcon = application.resources.getString(R.string.payments_icon_font_chevron_up_circle)
                )
                // Computed once and shared by both batches, so sectionData and moreData rows carry
                // the same title.
                val sectionTitle = section.title ?: ""
                /*
                    Section Data
                */
                addSectionDataItems(
                    list = list,
                    sectionDataItems = section.sectionData ?: arrayListOf(),
                    sectionTitle = sectionTitle
                )

                /*
                    Section Data + More Data
                */
                addSectionDataItems(
                    list = list,
                    sectionDataItems = section.moreData ?: arrayListOf(),
                    sectionTitle = sectionTitle
                )
            }
        }
    }

    // Matches curateList's build of one section, except that there is no banner and the divider is
    // THIN whatever the section's position.
    private fun createShrunkenList(
        sections: List<Section>?,
        sectionNumber: Long
    ): ArrayList<PaymentMethodViewItem> {

        return ArrayList<PaymentMethodViewItem>().also { list ->
            sections?.let {
                val section = it[sectionNumber.toInt()]
                /*
                    Section Divider
                */
                addSectionDivider(
                    list = list,
                    sectionNumber = sectionNumber
                )

                /*
                    Section Header
                */
                addSectionHeader(
                    list = list,
                    sectionNumber = sectionNumber,
                    sectionTitle = section.title,
                    subtitle = section.subTitle,
                    sectionImageUrl = section.imageUrl
                )

                /*
                    Section Data
                */
                addSectionDataItems(
                    list = list,
                    sectionDataItems = section.sectionData ?: arrayListOf(),
                    sectionTitle = section.title ?: ""
                )
                /*
                    Section Footer
                */
                addSectionFooter(
                    list = list,
                    sectionNumber = sectionNumber,
                    sectionFooterText = section.moreDataText
                )
            }
        }
    }

    private fun isItemSectionDivider(item: PaymentMethodViewItem): Boolean {
        return item is PaymentMethodViewItem.SectionDividerItem
    }

    // Only the actions "link_wallet" and "add_vpa" give an expandable row, built with the current
    // countryCode, countryFlag and phoneNumber. Any other action, null included, gives a plain
    // PAYMENT_METHOD_OBJECT option with an icon from generateRightIcon. Example: action "select"
    // yields a PaymentOptionItem whose id is subtype.id.
    private fun getViewItemForSubtype(
        subtype: Subtype,
        action: String?,
        sectionTitle: String?
    ): PaymentMethodViewItem {

        if (action == "link_wallet" || action == "add_vpa") {
            return PaymentMethodViewItem.ExpandedPaymentOptionItem(
                constructExpandedPaymentOption(
                    subtype,
                    action,
                    countryCode = countryCode,
                    countryFlag = countryFlag,
                    phoneNumber = phoneNumber,
                    sectionTitle = sectionTitle
                )
            )
        }
        return PaymentMethodViewItem.PaymentOptionItem(
            PaymentOption(
                id = subtype.id.toLong(),
                imageUrl = subtype.imageUrl,
                title = subtype.displayText,
                subtitle = subtype.subtitle,
                subtitleColour = subtype.subtitleColor,
                description = subtype.description,
                descriptionColour = subtype.descriptionColor,
                rightIcon = generateRightIcon(subtype),
                status = subtype.status == 1,
                optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                refreshingLoader = false,
                action = action,
                optionObject = subtype,
                sectionTitle = sectionTitle
            )
        )
    }

    // Returns the large down chevron when the subtype has linking data, and the large right
    // chevron otherwise, on every page type.
    private fun generateRightIcon(subtype: Subtype): String {
        if (getExpandableData(subtype) != null) {
            return application.resources.getString(R.string.payments_icon_font_chevron_down_large)
        }

        // The result of this check is not used; the chevron is shown either way
        if (pageType == PaymentOptionsPageType.MANAGE) {
            PaymentConstants.GENERIC_PAYMENT_METHODS.contains(subtype.type)
        }

        return application.resources.getString(R.string.payments_icon_font_chevron_right_large)
    }

    // UPI-collect linking data wins when both kinds are present.
    private fun getExpandableData(subtype: Subtype): ExpandableLinkingData? {
        return subtype.upiCollectLinkingData ?: subtype.walletLinkingData
    }

    // The cases are checked in order. Type "self" on any page, or a "ppi_wallet" with action
    // "link_wallet" on MANAGE, gets the right chevron. On MANAGE, a wallet with rechargeAvailable
    // 0 whose type is in REMOVE_NOT_ALLOWED_WALLETS gets no icon. Anything else gets the lazy
    // rightIcon. Example: a "ppi_wallet" on MANAGE with action "select" and rechargeAvailable 1
    // gets the 3_dot_vertical glyph.
    private fun getWalletRightIcon(wallet: ZWallet, action: String?): String? {
        return if (wallet.type == "self" || (pageType == PaymentOptionsPageType.MANAGE && wallet.type == "ppi_wallet" && action == "link_wallet")) {
            application.resources.getString(R.string.payments_icon_font_chevron_right_large)
        } else if (pageType == PaymentOptionsPageType.MANAGE && wallet.rechargeAvailable == 0 && PaymentConstants.REMOVE_NOT_ALLOWED_WALLETS.contains(
                wallet.type
            )
        ) {
            null
        } else {
            rightIcon
        }
    }

    // Applies only to WALLET rows whose ZWallet has refreshWallet 1 and status 1. Each such row is
    // replaced by a copy with refreshingLoader set to isLoading and status set to !isLoading, and
    // the other fields are copied. The check reads the ZWallet's own status, which this method
    // never changes, so a row marked loading can later be reset by calling again with isLoading
    // false. The ids are kept, so the diff sees the same rows with new contents.
    fun curateNewListWithRefreshLoader(
        list: List<PaymentMethodViewItem>,
        isLoading: Boolean
    ): List<PaymentMethodViewItem> {

        val listSoFarSafeCopy = list.toMutableList()
        listSoFarSafeCopy.forEach { item ->
            if (item is PaymentMethodViewItem.PaymentOptionItem) {
                if (item.paymentOption.optionType == PaymentOptionType.WALLET) {
                    // The casts hold because every WALLET row built in this class carries a
                    // ZWallet as optionObject.
                    if ((item.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (item.paymentOption.optionObject as ZWallet).status == 1) {
                        replaceInPlace(
                            listSoFarSafeCopy, item, PaymentMethodViewItem.PaymentOptionItem(
                                PaymentOption(
                                    id = item.paymentOption.id,
                                    imageUrl = item.paymentOption.imageUrl,
                                    title = item.paymentOption.title,
                                    subtitle = item.paymentOption.subtitle,
                                    subtitleColour = item.paymentOption.subtitleColour,
                                    description = item.paymentOption.description,
                                    descriptionColour = item.paymentOption.descriptionColour,
                                    rightIcon = item.paymentOption.rightIcon,
                                    status = !isLoading,
                                    optionType = item.paymentOption.optionType,
                                    refreshingLoader = isLoading,
                                    action = item.paymentOption.action,
                                    optionObject = item.paymentOption.optionObject,
                                    subtitle2 = item.paymentOption.subtitle2,
                                    subtitle2Colour = item.paymentOption.subtitle2Colour,
                                    sectionTitle = item.paymentOption.sectionTitle
                                )
                            )
                        )
                    }
                }
            }

        }

        return listSoFarSafeCopy
    }

    // A null container returns an unchanged copy. Otherwise each WALLET row with refreshWallet 1
    // and status 1 is matched by id against the refreshed wallets and rebuilt with the new title,
    // the wallet's status and the loader off. Example: a row with id 12 and a refreshed wallet 12
    // takes that wallet's balance and displayTextWithBalance. Rows with no match keep their old
    // contents, including any loader state.
    fun curateNewListWithRefreshedWallets(
        list: List<PaymentMethodViewItem>,
        container: ZWalletWrapper.Container?
    ): List<PaymentMethodViewItem> {

        val listSoFarSafeCopy = list.toMutableList()
        if (container != null) {
            val refreshedWalletsList =
                getRefreshedWalletsList(container.walletWrapper.walletContainers)

            listSoFarSafeCopy.forEach { item ->
                if (item is PaymentMethodViewItem.PaymentOptionItem) {
                    if (item.paymentOption.optionType == PaymentOptionType.WALLET) {
                        if ((item.paymentOption.optionObject as ZWallet).refreshWallet == 1 && (item.paymentOption.optionObject as ZWallet).status == 1) {
                            refreshedWalletsList.forEach { refreshedWallet ->
                                if (refreshedWallet.wallet_id.toLong() == item.paymentOption.id) {
                                    // This is the row's own ZWallet, not a copy, and toMutableList
                                    // copies only the list. Setting balance and display text
                                    // therefore also changes the object seen through the caller's
                                    // list.
                                    val wallet = item.paymentOption.optionObject as ZWallet

                                    with(wallet) {
                                        balance = refreshedWallet.balance
                                        displayTextWithBalance =
                                            refreshedWallet.displayTextWithBalance
                                    }

                                    // The rebuilt row keeps the old rightIcon, action and
                                    // sectionTitle and takes everything else from the updated
                                    // wallet.
                                    replaceInPlace(
                                        listSoFarSafeCopy,
                                        item,
                                        PaymentMethodViewItem.PaymentOptionItem(
                                            PaymentOption(
                                                id = wallet.wallet_id.toLong(),
                                                imageUrl = wallet.walletImage,
                                                title = wallet.displayTextWithBalance,
                                                subtitle = wallet.subtitle,
                                                subtitleColour = wallet.subtitleColor,
                                                description = wallet.description,
                                                descriptionColour = wallet.descriptionColor,
                                                rightIcon = item.paymentOption.rightIcon,
                                                status = wallet.status == 1,
                                                optionType = PaymentOptionType.WALLET,
                                                refreshingLoader = false,
                                                action = item.paymentOption.action,
                                                optionObject = wallet,
                                                sectionTitle = item.paymentOption.sectionTitle
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        return listSoFarSafeCopy
    }


    // For a VSC-eligible card, returns the enrolled text when the helper reports the card enrolled
    // and the eligible text otherwise. Returns null for other cards or when the matching vscInfo
    // part is missing.
    private fun getCardSubtitle2(card: ZCard): String?{
        if (card.isVSCEligible) {
            if (vscEligibleListHelper.isCardEnrolled(card.cardId)) {
                return card.vscInfo?.vscEnrolledData?.text
            }
            else{
                return card.vscInfo?.vscEligibleData?.text
            }
        }
        return null
    }

    // Makes the same choice as getCardSubtitle2 but for colour, so a card's text and colour always
    // come from the same VSC data.
    private fun getCardSubtitle2Colour(card: ZCard): String?{
        if (card.isVSCEligible) {
            if (vscEligibleListHelper.isCardEnrolled(card.cardId)) {
                return card.vscInfo?.vscEnrolledData?.color
            }
            else{
                return card.vscInfo?.vscEligibleData?.color
            }
        }
        return null
    }

    // Rebuilds every ExpandedPaymentOptionItem with the given country code and flag and the other
    // passed fields unchanged; other rows stay as they are. These parameters shadow the
    // countryCode and countryFlag properties, which stay as they were. Rows built later by
    // getViewItemForSubtype still use the old values unless those properties are set.
    fun curateNewListWithCountryData(
        list: List<PaymentMethodViewItem>,
        countryCode: String?,
        countryFlag: String?
    ): List<PaymentMethodViewItem> {
        val listSoFarSafeCopy = list.toMutableList()

        listSoFarSafeCopy.forEach { item ->
            if (item is PaymentMethodViewItem.ExpandedPaymentOptionItem) {
                // Keeping item.id makes PaymentOptionsDiffCallback treat the new row as the same
                // item with changed contents, so it is updated in place rather than removed and
                // added.
                replaceInPlace(
                    listSoFarSafeCopy,
                    item, PaymentMethodViewItem.ExpandedPaymentOptionItem(
                        ExpandablePaymentOption(
                            id = item.id,
                            submitText = item.expandablePaymentOption.submitText,
                            expandableDescription = item.expandablePaymentOption.expandableDescription,
                            expandableSubtitle = item.expandablePaymentOption.expandableSubtitle,
                            expandableSubtitleColor = item.expandablePaymentOption.expandableSubtitleColor,
                            regex = item.expandablePaymentOption.regex,
                            descriptionImage = item.expandablePaymentOption.descriptionImage,
                            showErrorMessage = item.expandablePaymentOption.showErrorMessage,
                            errorMessage = item.expandablePaymentOption.errorMessage,
                            countryFlag = countryFlag,
                            countryCode = countryCode,
                            action = item.expandablePaymentOption.action,
                            inputDigits = item.expandablePaymentOption.inputDigits,
                            status = item.expandablePaymentOption.status,
                            imageUrl = item.expandablePaymentOption.imageUrl,
                            title = item.expandablePaymentOption.title,
                            type = item.expandablePaymentOption.type,
                            paymentCategory = item.expandablePaymentOption.paymentCategory,
                            showExpanded = item.expandablePaymentOption.showExpanded,
                            showCountryFlag = item.expandablePaymentOption.showCountryFlag,
                            inputText = item.expandablePaymentOption.inputText,
                            inputHint = item.expandablePaymentOption.inputHint,
                            parentDescription = item.expandablePaymentOption.parentDescription,
                            parentSubtitleColor = item.expandablePaymentOption.parentSubtitleColor,
                            parentSubtitle = item.expandablePaymentOption.parentSubtitle,
                            parentDescriptionColor = item.expandablePaymentOption.parentDescriptionColor,
                            showRefreshLoader = item.expandablePaymentOption.showRefreshLoader,
                            sectionTitle = item.expandablePaymentOption.sectionTitle
                        )
                    )
                )
            }
        }
        return listSoFarSafeCopy
    }
}
