/*
 * Turns checkout responses into UI state for the checkout screen: nudge and delivery-detail view
 * states, the delivery item section list, the payment section list, the place order request and
 * the payment start info. HPCheckoutVM owns one instance and writes its mutable fields (cart,
 * payment options and the three payment instruments), and buildPlaceOrderStatuses reads the
 * payable amount back through checkoutItems. Section lists are built by appending configs in
 * order, each tagged with the view model as owner and with its list position as sortOrder.
 * buildPlaceOrderStatuses works the payable amount down through wallet, COD and credit and returns
 * a keyed map that the view model unpacks.
 */
package app.checkout

import app.R
import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.core.AppContext
import app.checkout.delivery.CheckoutDeliveryPackageWidgetConfig
import app.checkout.deliveryheader.DeliveryHeaderWidgetConfig
import app.checkout.deliveryitem.DeliveryItemWidgetConfig
import app.checkout.widget.HpCheckoutItemWidgetConfig
import app.model2.CartSummary
import app.model2.CheckoutItems
import app.model2.HPNudgeResponse
import app.model2.PaymentOptionsResponse
import app.model2.PlaceOrderRequestPOJO
import app.model2.PlaceOrderRequestPaymentOptions
import app.model2.PlaceOrderResponse2
import app.model2.StartPaymentInfo
import app.model2.NotificationStatus
import app.model2.SwitchState
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.formatPrice
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.molecule.HPNudgeView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import kotlinx.coroutines.CoroutineScope
import unnamed.CheckoutPaymentHeaderConfig
import payments.zomato.paymentkit.models.PaymentInstrument
import seltetro.SelteTroConfig
import whatsappstatus.HPWhatsappNotificationStatusWidgetConfig as WhatsappNotificationStatusWidgetConfig

class CheckoutSectionsBuilder(scope: CoroutineScope) : ItemListBuilder(scope) {
    /**
     * Cart and payment state shared with HPCheckoutVM, which fills it from screen arguments or API
     * results; buildPlaceOrderStatuses reads the payable amount from checkoutItems.
     */
    var checkoutItems: CheckoutItems? = null
    var paymentOptions: PaymentOptionsResponse? = null
    var selectedPaymentMethod: PaymentInstrument? = null
    var walletPaymentMethod: PaymentInstrument? = null
    var primaryPaymentMethod: PaymentInstrument? = null
    /**
     * Holds the WhatsApp notification flag read in readScreenSource, and stays null when that flag
     * was absent; the view model passes it as whatsappNotificationStatus when building the place
     * order request.
     */
    var paymentEnabled: Boolean? = null
    /**
     * Last nudge response that carried a nudge; the view model's resolveRedirection reads its CTA
     * action.
     */
    var nudgeResponse: HPNudgeResponse? = null
    /**
     * Every field is read null-safely, so a null response or a null nudge yields a nudge info
     * whose values are all null.
     */
    fun buildNudgeViewData(nudgeResponse: HPNudgeResponse?): HPNudgeView.HPNudgeInfo {
        val nudge = nudgeResponse?.nudge

        val nudgeTag = nudge?.nudgeTag
        val cta = nudge?.cta
        return HPNudgeView.HPNudgeInfo(
            bgColor = nudge?.bgColor,
            leftIconURL = nudge?.imageIcon,
            titleText = nudge?.title,
            tagText = nudgeTag?.text,
            tagTextColor = nudgeTag?.textColor,
            tagBgColor = nudgeTag?.bgColor,
            tagBorderColor = nudgeTag?.borderColor,
            rightIconURL = cta?.imageUrl,
            subTitleText = nudge?.subtitle,
        )
    }
    /**
     * Both states carry the same four values, and only isLoading picks the variant; without a
     * price after saving, the payable amount shows as a dash.
     */
    fun buildDeliveryDetails(isLoading:Boolean,cartSummary: CartSummary?): HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState {
        val payableAmount = cartSummary?.total?.priceAfterSaving ?: "-"
        val label = cartSummary?.dcInfo?.deliveryChargeV2?.label
        val value = cartSummary?.dcInfo?.deliveryChargeV2?.value
        val iconURL = cartSummary?.dcInfo?.deliveryChargeV2?.iconUrl
        return if (isLoading){
            HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState.Loading(
                payableAmount,label,value,iconURL
            )
        }else{
            HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState.Ready(
                payableAmount,label,value,iconURL
            )
        }
    }
    /**
     * Builds the delivery step: the header first, then one package config per delivery group, then
     * the optional WhatsApp and hard invoice widgets. sortOrder is read from list.size just before
     * each add, so it equals the config's position; with two groups the header gets 0, the groups
     * 1 and 2, and the WhatsApp widget 3.
     */
    fun buildItemSections(
        checkoutItemsResponse: CheckoutItems,
        baseHPVM: BaseViewModel<*, *>,
    ): List<BaseConfig> {
        val list = ArrayList<BaseConfig>()
        val delivery = checkoutItemsResponse.cart

        val config = DeliveryHeaderWidgetConfig(delivery)
        config.owner = baseHPVM
        config.sortOrder = list.size
        list.add(config)
        // A cart without dataV2 gives only the header and the optional widgets.
        val deliveryPackages = delivery?.dataV2 ?: emptyList()
        for (pack in deliveryPackages) {
            val items = ArrayList<BaseConfig>()
            val packageSize = pack.packages?.size ?: 0
            // The last-item flag is computed before the item is added, so with 3 packages
            // items.size is 0, 1 and 2 in turn and only the third (2 == 3 - 1) is marked last; the
            // sortOrder set inside apply is likewise the item's index.
            pack.packages?.forEachIndexed { _, item ->
                items.add(
                    DeliveryItemWidgetConfig(item, (items.size == packageSize - 1)).apply {
                        owner = baseHPVM
                        sortOrder = items.size;
                    })
            }

            val packConfig = CheckoutDeliveryPackageWidgetConfig(pack.heading, items)
            packConfig.owner = baseHPVM
            packConfig.sortOrder = list.size
            list.add(packConfig)
        }
        val whatsappNotificationStatus =
            SignedInUserStore.signedInUser?.preferences?.whatsappStatus

        // A null status passes this check too, so the widget shows unless the status is NotSet;
        // only On counts as opted in.
        if (whatsappNotificationStatus != NotificationStatus.NotSet) {
            val isOptedIn = whatsappNotificationStatus == NotificationStatus.On
            val whatsappNotificationStatusWidgetConfig =
                (WhatsappNotificationStatusWidgetConfig(isOptedIn)).apply {
                    owner = baseHPVM
                    sortOrder = list.size
                }
            list.add(whatsappNotificationStatusWidgetConfig)
        }
        val printHardInvoice =
            SignedInUserStore.signedInUser?.preferences?.printHardInvoiceStatus
        // The hard invoice widget shows for any non-blank status other than the exact string OFF,
        // and it starts from that status string.
        if (!printHardInvoice.isNullOrBlank() && printHardInvoice != "OFF") {
            val selteTroWidgetConfig = (
                    SelteTroConfig(
                        statusStr = printHardInvoice,
                        toggleNudgeImageUrl = RatingMetaCache.getRatingMeta()?.printHardInvoice?.toggleNudgeImage,
                    ))
                .apply {
                    owner = baseHPVM
                    sortOrder = list.size
                }
            list.add(selteTroWidgetConfig)
        }
        return list
    }

    /**
     * outletId must be a decimal integer string, since toInt throws NumberFormatException
     * otherwise. The wallet and credit amounts and the credit account fields are copied from the
     * payment options, and all are null when no options are given.
     */
    fun buildOutletRequest(
        outletId: String,
        isWalletUsed: Boolean,
        isCOD: Boolean,
        whatsappNotificationStatus: Boolean?,
        paymentOptions: PaymentOptionsResponse?
    ) = PlaceOrderRequestPOJO(
        outletId = outletId.toInt(),
        isWalletUsed = isWalletUsed,
        isCODUsed = isCOD,
        whatsappNotificationStatus = SwitchState.format(whatsappNotificationStatus),
        placeOrderPaymentOptions = PlaceOrderRequestPaymentOptions(
            paymentOptions?.wallet?.totalAmount,
            paymentOptions?.credit?.totalAmount,
            paymentOptions?.credit?.creditAccountId,
            paymentOptions?.credit?.onlinePaymentEnabled
        )
    )

    /**
     * Computes the amount still to be paid online and picks the place order state. Keys in the
     * returned map: placeOrderStatus always; lastUsedPaymentMethod only when online payment is
     * allowed; message only when showMessage is true, an amount remains and a payment method is
     * selected.
     */
    fun buildPlaceOrderStatuses(
        config: HpCheckoutItemWidgetConfig,
        showMessage: Boolean? = null,
        lastUsedPaymentMethod: PaymentInstrument?,
        selectedPaymentMethod: PaymentInstrument?,
        walletPaymentMethod: PaymentInstrument? = null
    ): Map<String, Any?> {
        val statusMap = mutableMapOf<String, Any?>()
        // A missing payable amount counts as 0.0, which leads straight to DefaultStatus.
        var totalPayingAmountAmount = checkoutItems?.cart?.cartSummary?.total?.payableAmount ?: 0.0
        val prefixRupee =  AppContext.application.resources.getString(R.string.rupee_symbol)
        // Each deduction stops at zero. Example: payable 500 with a checked wallet of 200 leaves
        // 300, a checked COD limit of 100 leaves 200, and a credit total of 50 leaves 150, so the
        // title is the rupee symbol followed by 150 formatted.
        if (config.isWalletChecked) {
            val balance = config.getZaltaVanOptions()?.wallet?.totalAmount ?: 0.0
            totalPayingAmountAmount = if (totalPayingAmountAmount > balance) totalPayingAmountAmount - balance else 0.0
        }
        if (config.isCODChecked) {
            val maxCodLimit = config.getZaltaVanOptions()?.cod?.maxCodLimit ?: 0.0
            totalPayingAmountAmount= if (totalPayingAmountAmount > maxCodLimit) totalPayingAmountAmount - maxCodLimit else 0.0
        }
        val creditPaymentOption = config.getZaltaVanOptions()?.credit
        val creditLimit = creditPaymentOption?.totalAmount ?: 0.0

        // Credit is deducted whether or not it is checked, using the credit total amount, or 0.0
        // when there is no credit option.
        totalPayingAmountAmount = when(totalPayingAmountAmount > creditLimit) {
            true -> totalPayingAmountAmount - creditLimit
            else -> 0.0
        }

        val title = prefixRupee + formatPrice(totalPayingAmountAmount)
        // Exactly zero means wallet, COD and credit cover the order, so the CTA needs no payment
        // method.
        if (totalPayingAmountAmount == 0.0) {
            statusMap["placeOrderStatus"] = HPPlaceOrderView.PlaceOrderStatus.DefaultStatus()
        } else {
            // With ZPL checked the selected instrument is the one to pay with; otherwise it is the
            // last used one.
            val defaultPaymentMethod =
                if (config.isZPLChecked) selectedPaymentMethod else lastUsedPaymentMethod
            // True only when the last used method has an id equal to the selected method's id; in
            // that case, with ZPL unchecked, the CTA asks the user to select a method instead of
            // showing a default.
            val isSelectedPaymentMethod = lastUsedPaymentMethod?.paymentMethodId?.let {
                it == selectedPaymentMethod?.paymentMethodId
            } ?: false
            // Branches are tried in order: the matching-method case gives an empty message even
            // without a display title; a missing title asks the user to choose; otherwise the
            // message is the credit option's exceeding message, or empty when there is no credit
            // option.
            val message = when {
                isSelectedPaymentMethod && !config.isZPLChecked -> ""
                defaultPaymentMethod?.displayTitle.isNullOrBlank() -> "Choose a payment method to proceed"
                creditPaymentOption == null -> ""
                else -> creditPaymentOption.onlinePaymentExceedingMessage ?: ""
            }

            // Online payment is allowed without a credit account (id 0) or when the credit account enables it
            val enabled = ( ((creditPaymentOption?.creditAccountId ?: 0) == 0) ||
                    (creditPaymentOption?.onlinePaymentEnabled ?: false ) )

            if (enabled) {
                val defaultPaymentMethodPojo = HPPlaceOrderView.DefaultPaymentMethodPOJO(
                    iconURL = if (isSelectedPaymentMethod && !config.isZPLChecked) null else defaultPaymentMethod?.icon,
                    title = "PAY USING",
                    subTitle = if (isSelectedPaymentMethod && !config.isZPLChecked) "Select Method" else (defaultPaymentMethod?.displayTitle
                        ?: "Select Method"),
                    defaultPaymentMethodAvailable = if (isSelectedPaymentMethod && !config.isZPLChecked) false else !defaultPaymentMethod?.displayTitle.isNullOrBlank(),
                    defaultPaymentMethodVisibility = totalPayingAmountAmount > 0.0
                )
                statusMap["placeOrderStatus"] = HPPlaceOrderView.PlaceOrderStatus.ReadyStatus(
                    title,
                    limitExceedStr = message,
                    defaultPaymentMethodPOJO = defaultPaymentMethodPojo
                )
                // The message key gets the select-method text in the matching-method case, or
                // otherwise the change message formatted with the default method's title when that
                // method differs from the wallet payment method passed in.
                if (showMessage == true && totalPayingAmountAmount > 0.0 && selectedPaymentMethod != null) {
                    val paymentMeta =
                        RatingMetaCache.getRatingMeta()?.paymentMeta
                    if (isSelectedPaymentMethod && !config.isZPLChecked) {
                        statusMap["message"] = paymentMeta?.selectPaymentMethodMessage
                    } else if (defaultPaymentMethod != null && defaultPaymentMethod.paymentMethodId != walletPaymentMethod?.paymentMethodId) {
                        statusMap["message"] = String.format(
                            paymentMeta?.paymentMethodChangeMessage
                                ?: "", defaultPaymentMethod.displayTitle
                        )
                    }
                }
                // placeOrder stores this back as walletPaymentMethod, so it becomes null in the
                // matching-method case.
                statusMap["lastUsedPaymentMethod"] =
                    if (isSelectedPaymentMethod && !config.isZPLChecked) null else defaultPaymentMethod
            } else {
                // With a credit account that does not allow online payment, the remaining amount
                // blocks ordering and the exceeding message is shown.
                statusMap["placeOrderStatus"] =
                    HPPlaceOrderView.PlaceOrderStatus.LimitExceededStatus(title, limitExceedStr = message)
            }
        }
        return statusMap
    }

    /**
     * Builds the payment step with the header at index 0 and the payment item at index 1;
     * HPCheckoutVM.paymentItemOf reads index 1 and relies on this order. The wallet is checked and
     * enabled only with a positive balance, credit is shown checked and disabled when its account
     * id is non-zero, and ZPL is shown only when both an instrument and payLaterV2 options are
     * present.
     */
    fun buildPaymentSections(
        checkoutItemsResponse: CheckoutItems,
        zaltaVanOptionsResponse: PaymentOptionsResponse,
        primaryPaymentMethod:PaymentInstrument?,
        baseHPVM: BaseViewModel<*, *>,
    ): List<BaseConfig> {
        val list = ArrayList<BaseConfig>()

        val checkoutPaymentHeader = CheckoutPaymentHeaderConfig()
        list.add(checkoutPaymentHeader)

        val isWalletEnabled = (zaltaVanOptionsResponse.wallet?.totalAmount ?: 0.0) > 0
        val hasPayLater = zaltaVanOptionsResponse.cod?.isEligible == true
        val hasCredit =
            (zaltaVanOptionsResponse.credit?.creditAccountId ?: 0) != 0
        val hasZplAccount = primaryPaymentMethod != null && zaltaVanOptionsResponse.payLaterV2 != null
        val item = HpCheckoutItemWidgetConfig(
            orderAmount = checkoutItemsResponse.cart?.cartSummary?.total?.payableAmount,
            orderAmountStr = checkoutItemsResponse.cart?.cartSummary?.total?.priceAfterSaving,
            savingStr = checkoutItemsResponse.cart?.cartSummary?.saving?.text,
            savingIconURL = checkoutItemsResponse.cart?.cartSummary?.saving?.imageURL,
            zaltaVanOptions = zaltaVanOptionsResponse,
            isWalletVisible = true,
            isWalletChecked = isWalletEnabled,
            isWalletEnabled = isWalletEnabled,
            isCODVisible = hasPayLater,
            isCODChecked = false,
            isCODEnabled = false,
            isCreditVisible = hasCredit,
            isCreditChecked = true,
            isCreditEnabled = false,
            isZPLVisible = hasZplAccount,
            isZPLChecked = false,
            isZPLEnabled = false
        )
        // The COD and ZPL check states given to the constructor are replaced here by the item's
        // own availability checks, made once its options are set.
        item.apply {
            owner = baseHPVM
            sortOrder = list.size
            isCODChecked = isCODAvailable()
            isZPLChecked = isZPLAvailable()
        }
        list.add(item)
        return list
    }

    /**
     * Both amount strings come from onlineAmount's toString, with the rupee symbol prefixed for
     * display. A signed-in user with a phone number is required, since the non-null assertion
     * throws otherwise.
     */
    fun buildPaymentResponse(paymentResponse: PlaceOrderResponse2,paymentMethod: PaymentInstrument): StartPaymentInfo {
        return StartPaymentInfo(
            paymentGuid = paymentResponse.paymentGuid.toString(),
            amount = paymentResponse.onlineAmount.toString(),
            amountStr = AppContext.application.getString(R.string.rupee_symbol) + paymentResponse.onlineAmount.toString(),
            phoneNo = SignedInUserStore.signedInUser?.user?.phoneNumber!!,
            paymentInstrument = paymentMethod
        )
    }
}
