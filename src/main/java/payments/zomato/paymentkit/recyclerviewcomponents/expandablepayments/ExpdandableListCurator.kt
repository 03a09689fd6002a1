/*
 * Builds an ExpandablePaymentOption from a Subtype using one of its two kinds of linking data, UPI
 * collect or wallet, and throws if neither is present. Both branches copy the subtype's id,
 * status, image, title, type, category and parent description and subtitle with their colors, and
 * start with no error and no refresh loader.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype

/**
 * A status of 0 gives a disabled option and any other value an enabled one. inputType, inputTitle,
 * inputAction and phoneNumber are used only by the wallet branch.
 */
fun constructExpandedPaymentOption(subtype: Subtype, action: String, inputType: String? = null, inputTitle: String? = null, inputAction: String? = null, inputTag: String? = null,
                                   countryCode: String? = null, countryFlag: String? = null, phoneNumber: String? = null, sectionTitle: String? = null): ExpandablePaymentOption {
    // Checked first, so a subtype carrying both kinds of linking data yields a UPI option. This
    // branch passes the description image and no subtitle.
    if (subtype.upiCollectLinkingData != null) {
        return subtype.upiCollectLinkingData.let {
            ExpandablePaymentOption(subtype.id.toLong(), it.submitText, it.description, null, subtype.descriptionColor, it.regex, it.descriptionImage,
                    showErrorMessage = false,
                    errorMessage = it.errorMessage, action = action, status = subtype.status.toInt() != 0, imageUrl = subtype.imageUrl,
                    title = subtype.displayText, type = subtype.type, paymentCategory = subtype.paymentCategory, inputHint = it.inputHint,
                    parentDescription = subtype.description, parentDescriptionColor = subtype.descriptionColor, parentSubtitle = subtype.subtitle,
                    parentSubtitleColor = subtype.subtitleColor,
                    showRefreshLoader = false,
                    tag = inputTag,
                    countryCode = countryCode, countryFlag = countryFlag, sectionTitle = sectionTitle

            )
        }
    } else if (subtype.walletLinkingData != null) {
        // The wallet option is flagged as a wallet, restricts typing to the digits 0 to 9, takes
        // its subtitle from the wallet data and has no description image.
        return subtype.walletLinkingData.let {
            ExpandablePaymentOption(subtype.id.toLong(), it.submitText, it.description, subtype.walletLinkingData.subtitle, subtype.descriptionColor,
                    it.regex, null, showErrorMessage = false, errorMessage = it.errorMesssage, action = action, status = subtype.status.toInt() != 0,
                    imageUrl = subtype.imageUrl, title = subtype.displayText, type = subtype.type, paymentCategory = subtype.paymentCategory, inputHint = it.inputHint,
                    isWallet = true, inputTitle = inputTitle, inputType = inputType, inputDigits = "0123456789", inputAction = inputAction,
                    parentDescription = subtype.description, parentDescriptionColor = subtype.descriptionColor, parentSubtitle = subtype.subtitle,
                    parentSubtitleColor = subtype.subtitleColor,
                    showRefreshLoader = false
                    , tag = inputTag,
                    // A wallet is linked by its phone number: the form shows the country's flag
                    // and code and starts with the user's number.
                    countryCode = countryCode, countryFlag = countryFlag, showCountryFlag = true, inputText = phoneNumber,
                    sectionTitle = sectionTitle
            )
        }
    } else {
        // Callers must pass a subtype with one of the two linking data kinds; anything else stops
        // here with an exception.
        throw RuntimeException("Linking data should be provided")
    }

}

