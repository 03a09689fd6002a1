/*
 * Holds the checkout summary for a widget: the order amount, display strings, a
 * PaymentOptionsResponse and visible/checked/enabled flags for wallet, COD, credit and pay-later
 * (ZPL). Each get...Info method works out its figures again from that shared state. It first takes
 * the wallet balance off the order amount when the wallet is checked, then shows how much of the
 * rest its option would take and what limit is left, as strings led by the rupee symbol resource.
 * The checked and enabled flags are mutable, so callers re-run the getters after toggling one to
 * get current strings. The Parcelable methods and CREATOR carry every constructor field across in
 * one fixed order.
 */
package app.checkout.widget

import android.os.Parcel
import android.os.Parcelable
import app.R
import app.core.WApplication
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.formatPrice
import app.model2.CTA
import app.model2.COD as Cod
import app.model2.PaymentOptionsResponse
import app.model2.Tag
import app.text.copyString
import app.text.parseColorOrNull
import app.widgets.BaseConfig

/**
 * The constructor properties are the whole state. equals, hashCode, toString, asConfig,
 * writeToParcel and createFromParcel each list every one of them, so a new property has to be
 * added in all six places. type and typeInt back getKey and getType, and typeInt defaults to TYPE.
 */
class HpCheckoutItemWidgetConfig(private val orderAmount: Double?,
                                 private val orderAmountStr: String?,
                                 private val savingStr: String?,
                                 private val savingIconURL: String?,
                                 private val zaltaVanOptions: PaymentOptionsResponse? = null,
                                 val isWalletVisible: Boolean = false,
                                 var isWalletChecked: Boolean = false,
                                 var isWalletEnabled: Boolean = false,
                                 val isCODVisible: Boolean = false,
                                 var isCODChecked: Boolean = false,
                                 var isCODEnabled: Boolean = false,
                                 val isCreditVisible: Boolean = false,
                                 val isCreditChecked: Boolean = false,
                                 val isCreditEnabled: Boolean = false,
                                 var isZPLVisible: Boolean = false,
                                 var isZPLChecked: Boolean = false,
                                 var isZPLEnabled: Boolean = false,
                                 private val type: String = "hp_checkout_widget",
                                 private val typeInt: Int = TYPE
) : BaseConfig() {

    override fun asConfig(): BaseConfig {
        // Builds a new instance from copyString copies of the three strings,
        // zaltaVanOptions.copy() and the current flag values, then applies BaseConfig's
        // copyFrom(this) to the new object before returning it.
        return HpCheckoutItemWidgetConfig(orderAmount,
            copyString(orderAmountStr),
            copyString(savingStr),
            copyString(savingIconURL),
            zaltaVanOptions?.copy(),
            isWalletVisible,
            isWalletChecked,
            isWalletEnabled,
            isCODVisible,
            isCODChecked,
            isCODEnabled,
            isCreditVisible,
            isCreditChecked,
            isCreditEnabled,
            isZPLVisible,
            isZPLChecked,
            isZPLEnabled,
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }


    /**
     * The wallet part of the widget, filled only by getWalletInfo. Its flags can differ from the
     * config's own flags because that method forces checked and enabled to false when there is no
     * balance.
     */
    data class WalletInfo(val isWalletVisible: Boolean = false,
                          val isWalletChecked: Boolean = false,
                          val isWalletEnabled: Boolean = false,
                          val currentWalletBalanceStr : String? = null,
                          val paymentToBeMadeStr: String? = null,
                          val netWalletBalanceStr: String? = null)

    /**
     * The COD part, filled by getCodInfo. Here netWalletBalanceStr holds the COD limit still left
     * after this order, not a wallet figure.
     */
    data class CodInfo(val isCODVisible: Boolean = false,
                          val isCODChecked: Boolean = false,
                          val isCODEnabled: Boolean = false,
                          val codHeaderStr: String? = null,
                          val currentCODLimitStr : String? = null,
                          val paymentToBeMadeStr: String? = null,
                          val netWalletBalanceStr: String? = null,
                          val tag: Tag? = null)

    data class CreditInfo(val isCreditVisible: Boolean = false,
                       val isCreditChecked: Boolean = false,
                       val isCreditEnabled: Boolean = false,
                       val totalCreditBalanceStr: String? = null,
                       val currentCreditBalanceStr: String? = null,
                       val currentUsedCreditBalanceStr : String? = null,
                       val netCreditBalanceStr: String? = null)

    /**
     * gradientColors holds colour ints already parsed from hex strings by getZplInfo.
     */
    data class ZplInfo(val isZPLVisible: Boolean = false,
                          val isZPLChecked: Boolean = false,
                          val isZPLEnabled: Boolean = false,
                          val heading: String? = null,
                          val cta: CTA? = null,
                          val currentZPLBalanceStr : String? = null,
                          val currentUsedZPLBalanceStr: String? = null,
                          val netZPLBalanceStr: String? = null,
                          val gradientColors:List<Int>?=null)


    /**
     * Built by getPayableInfo: a label, the formatted remaining amount, and the saving icon and
     * text passed through unchanged.
     */
    data class PayableInfo(val toPayStr: String? = null,
                        val payableAmountStr: String? = null,
                        val savingIconURL: String? = null,
                        val savingStr: String? = null)


    data class OrderPriceInfo(val totalStr: String,
                       val totalTaxableAmountStr: String)



    fun getZaltaVanOptions(): PaymentOptionsResponse? = zaltaVanOptions
    /**
     * Returns null when there are no options or no COD entry. Otherwise it shows what COD would
     * collect on delivery and how much of the COD limit stays unused, after any checked wallet
     * deduction.
     */
    fun getCodInfo(): CodInfo? {
        if( zaltaVanOptions?.cod == null)
            return null

        // Reads cod again into a non-null local; the null check above has already ruled out the
        // early return.
        val codDetail: Cod = zaltaVanOptions.cod ?: return null
        // A missing maxCodLimit counts as a zero limit.
        val codLimit = codDetail.maxCodLimit ?: 0.0
        val codHeaderStr: String?
        val paymentToBeMadeStr : String
        val netWalletBalanceStr : String
        val tag = codDetail.tag

        var payableAmount = getOrderAmount()

        // deduct wallet money from payable amount
        if (isWalletChecked) {
            val walletBal = zaltaVanOptions?.wallet?.totalAmount ?: 0.0
            payableAmount = if (payableAmount > walletBal)
                payableAmount - walletBal
            else 0.0
        }

        // get common resources
        val rupee = DialogHelper.getResourceString(R.string.rupee_symbol)
        codHeaderStr = codDetail.heading
        // Collects at most the COD limit. With limit 1000: payable 1200 gives pay 1000 and 0 left;
        // payable 600 gives pay 600 and 400 left.
        if(isCODChecked){
                if(payableAmount > codLimit) {
                    paymentToBeMadeStr = "${rupee}${formatPrice(codLimit)}"
                    netWalletBalanceStr = "${rupee}0"
                }else {
                    paymentToBeMadeStr = "${rupee}${formatPrice(payableAmount)}"
                    netWalletBalanceStr = "${rupee}${formatPrice(codLimit - payableAmount)}"
                }
            }else {
                // When COD is unchecked, nothing is collected and the whole limit is shown as
                // remaining.
                paymentToBeMadeStr = "${rupee}0"
                netWalletBalanceStr = "${rupee}${formatPrice(codLimit)}"
            }

        return CodInfo(
            isCODVisible = isCODVisible,
            isCODChecked = isCODChecked,
            isCODEnabled = isCODEnabled,
            codHeaderStr = codHeaderStr,
            currentCODLimitStr = codDetail.subHeading,
            paymentToBeMadeStr = paymentToBeMadeStr,
            netWalletBalanceStr = netWalletBalanceStr,
            tag = tag)
    }


    /**
     * Returns null when there is no payLaterV2 entry. Otherwise it applies the same
     * wallet-then-limit arithmetic as getCodInfo to the pay-later credit limit, and adds a
     * heading, a CTA and background colours.
     */
    fun getZplInfo(): ZplInfo? {
        if( zaltaVanOptions?.payLaterV2 == null) return null
        val heading = zaltaVanOptions.payLaterV2.heading
        val cta = zaltaVanOptions.payLaterV2.cta

        // The limit counts only when deactivated is exactly false. A deactivated value of true or
        // null makes it 0, so nothing can be used.
        val zplLimit = if(zaltaVanOptions.payLaterV2.deactivated == false)
            zaltaVanOptions.payLaterV2.availableCreditLimit ?: 0.0 else 0.0

        val availabilityDetails = zaltaVanOptions.payLaterV2.availableCreditLimit

        val currentZPLBalanceStr : String?
        val currentUsedZPLBalanceStr : String
        val netZPLBalanceStr : String
        var payableAmount = getOrderAmount()

        // deduct wallet money from payable amount
        if (isWalletChecked) {
            val walletBal = zaltaVanOptions.wallet?.totalAmount ?: 0.0
            // Works out the same as the wallet step in getCodInfo: a balance equal to or above the
            // payable amount leaves 0.
            payableAmount = if (walletBal >= payableAmount)
                0.0
            else payableAmount - walletBal

        }

        // get common resources
        val rupee = DialogHelper.getResourceString(R.string.rupee_symbol)

        // The available-balance line is shown only when pay-later is active and has a limit;
        // otherwise it is null.
        currentZPLBalanceStr =  if(zaltaVanOptions.payLaterV2.deactivated == false && availabilityDetails != null)
            "${rupee}${formatPrice(availabilityDetails)}"
        else null
        if(isZPLChecked ){
            // With limit 2000 and payable 2500, the used amount is 2000 and 0 is left. With
            // payable 800, the used amount is 800 and 1200 is left.
            if (payableAmount > zplLimit) {
                netZPLBalanceStr = "${rupee}0"
                currentUsedZPLBalanceStr = "${rupee}${formatPrice(zplLimit)}"
            } else {
                netZPLBalanceStr = "${rupee}${formatPrice(zplLimit - payableAmount)}"
                currentUsedZPLBalanceStr = "${rupee}${formatPrice(payableAmount)}"
            }
        } else {
            // zpl not checked
            netZPLBalanceStr = "${rupee}${formatPrice(zplLimit)}"
            currentUsedZPLBalanceStr = "${rupee}0"
        }

        // There are two fixed three-colour sets, one for the enabled state and one for the
        // disabled state. Each hex string is parsed to an int when the ZplInfo is built.
        val gradientColors = if(isZPLEnabled)  listOf("#FFF5F6","#C3FFF5F6", "#00FFFFFF")
        else listOf("#FAFAFA","#F8F8F8", "#FFFFFF")

        return ZplInfo(
            isZPLVisible = isZPLVisible,
            isZPLChecked = isZPLChecked,
            isZPLEnabled = isZPLEnabled,
            heading = heading,
            cta = cta,
            currentZPLBalanceStr = currentZPLBalanceStr,
            currentUsedZPLBalanceStr = currentUsedZPLBalanceStr,
            netZPLBalanceStr = netZPLBalanceStr,
            gradientColors = gradientColors.map { it.parseColorOrNull()!! }
            )
    }

    /**
     * Returns null only when creditAccountId equals 0. If the options or the credit entry are
     * absent, the comparison is null == 0, which is false, so an info object is still built with
     * zero amounts.
     */
    fun getCreditInfo(): CreditInfo? {
        if( zaltaVanOptions?.credit?.creditAccountId == 0)
            return null
        // if credit account is not defined return null



        val creditDetails = zaltaVanOptions?.credit
        val totalCreditBalanceStr: String?
        val currentCreditBalanceStr : String
        val currentUsedCreditBalanceStr : String
        val netCreditBalanceStr : String

        var payableAmount = getOrderAmount()
        // deduct wallet money from payable amount
        if (isWalletChecked) {
            val walletBal = zaltaVanOptions?.wallet?.totalAmount ?: 0.0
            // The wallet step comes first, clamped at 0, as in the other getters.
            payableAmount = if (walletBal >= payableAmount)
                0.0
            else payableAmount - walletBal
        }

        // The COD limit is then taken off as well, so credit only shows what is left after wallet
        // and COD. Pay-later is not deducted here. Example: payable 1500 with COD limit 1000
        // leaves 500 for credit.
        if(isCODChecked  ){
            val codLimit = zaltaVanOptions?.cod?.maxCodLimit ?: 0.0
            payableAmount = if ( (payableAmount > codLimit) )
                payableAmount - codLimit
            else 0.0

        }

        // The spendable credit comes from totalAmount, not from totalCreditLimit.
        val amountAvailable =  creditDetails?.totalAmount ?: 0.0
        // get common resources
        val rupee = DialogHelper.getResourceString(R.string.rupee_symbol)
        // The total-limit line is only produced when displayCreditDetails is true.
        totalCreditBalanceStr = if (creditDetails?.displayCreditDetails == true){
             "${rupee}${creditDetails?.totalCreditLimit?.let { formatPrice(it) }}"
        }else null
        currentCreditBalanceStr = "${rupee}${formatPrice(amountAvailable)}"
        if(isCreditChecked){
            // Used credit is shown with a leading minus. With 1000 available, payable 300 gives "-
            // 300" used and 700 left; payable 1400 gives "- 1000" used and 0 left.
            if (payableAmount > amountAvailable) {
                currentUsedCreditBalanceStr = "- ${rupee}${formatPrice(amountAvailable)}"
                netCreditBalanceStr = "${rupee}0"
            } else {
                currentUsedCreditBalanceStr = "- ${rupee}${formatPrice(payableAmount)}"
                netCreditBalanceStr = "${rupee}${formatPrice(amountAvailable - payableAmount)}"
            }
        }else {
            currentUsedCreditBalanceStr = "${rupee}0"
            netCreditBalanceStr  = "${rupee}${formatPrice(amountAvailable)}"
        }

        return  CreditInfo(
            isCreditVisible = isCreditVisible,
            isCreditChecked = isCreditChecked,
            isCreditEnabled = isCreditEnabled,
            totalCreditBalanceStr = totalCreditBalanceStr,
            currentCreditBalanceStr = currentCreditBalanceStr,
            currentUsedCreditBalanceStr = currentUsedCreditBalanceStr,
            netCreditBalanceStr = netCreditBalanceStr
        )
    }

    /**
     * Never returns null. Missing options or wallet mean a zero balance, and the order amount is
     * compared with the balance directly because nothing is deducted before the wallet.
     */
    fun getWalletInfo(): WalletInfo {
        val walletDetails = zaltaVanOptions?.wallet
        val totalWalletBalance = walletDetails?.totalAmount ?: 0.0
        val currentWalletBalanceStr : String
        val paymentToBeMadeStr: String
        val netWalletBalanceStr : String

        var payableAmount = getOrderAmount()
        var keyWalletbalanceStr = DialogHelper.getResourceString(R.string.rupee_symbol)

        // These locals shadow the properties. A zero or negative balance shows the wallet as
        // unchecked and disabled, but the stored flags are left as they are, so other getters
        // still deduct the wallet if isWalletChecked is true.
        val isWalletEnabled = isWalletEnabled && totalWalletBalance > 0
        val isWalletChecked = isWalletChecked && totalWalletBalance > 0
        val isWalletVisible = isWalletVisible

        // deduct wallet money from payable amount
        currentWalletBalanceStr  = "${keyWalletbalanceStr}${formatPrice(totalWalletBalance)}"
        if (isWalletChecked) {
            // The wallet pays the smaller of the balance and the order. Balance 300 on an order of
            // 800 gives "- 300" and 0 left; balance 1000 gives "- 800" and 200 left.
            netWalletBalanceStr = if (payableAmount > totalWalletBalance) {
                paymentToBeMadeStr = "- ${keyWalletbalanceStr}${formatPrice(totalWalletBalance)}"
                "${keyWalletbalanceStr}0"
            }
            else {
                paymentToBeMadeStr = "- ${keyWalletbalanceStr}${formatPrice(payableAmount)}"
                "${keyWalletbalanceStr}${formatPrice(totalWalletBalance - payableAmount)}"
            }
        }else {
            paymentToBeMadeStr = "${keyWalletbalanceStr}0"
            netWalletBalanceStr = "${keyWalletbalanceStr}${formatPrice(totalWalletBalance)}"
        }
    return  WalletInfo(isWalletVisible = isWalletVisible, isWalletChecked = isWalletChecked,
                       isWalletEnabled = isWalletEnabled, currentWalletBalanceStr =  currentWalletBalanceStr,
                       paymentToBeMadeStr = paymentToBeMadeStr,
                       netWalletBalanceStr = netWalletBalanceStr)
    }

    /**
     * A missing amount is treated as 0 in every calculation.
     */
    fun getOrderAmount(): Double = orderAmount ?: 0.0
    /**
     * Pairs the fixed label "Total" with orderAmountStr, using an empty string when it is null.
     */
    fun getOrderPriceInfo() : OrderPriceInfo {
        val keyTotalStr: String  = "Total"
        val keyTotalTaxableAmountStr: String =  orderAmountStr ?: ""
        return OrderPriceInfo(keyTotalStr, keyTotalTaxableAmountStr)
    }


    /**
     * True only when something is still owed after the wallet and the COD limit covers all of it.
     * Order 500 with wallet 200 leaves 300: a limit of 300 gives true, 250 gives false, and a
     * wallet of 500 or more gives false.
     */
    fun isCODAvailable(): Boolean {
       val codLimit = zaltaVanOptions?.cod?.maxCodLimit ?: 0.0
        var payableAmount = getOrderAmount()
        if (isWalletChecked) {
            val walletBal = zaltaVanOptions?.wallet?.totalAmount ?: 0.0
            payableAmount = if (payableAmount > walletBal)
                payableAmount - walletBal
            else 0.0
        }
        return payableAmount > 0 && codLimit >= payableAmount
    }

    // true when the active pay-later limit covers the amount left after the wallet
    fun isZPLAvailable(): Boolean {
        val zplDetail = zaltaVanOptions?.payLaterV2
        // Uses the same rule as getZplInfo: the limit counts only when deactivated is explicitly
        // false.
        val zplLimit = if (zplDetail?.deactivated == false)
            zplDetail?.availableCreditLimit ?: 0.0 else 0.0
        var payableAmount = getOrderAmount()
        if (isWalletChecked) {
            val walletBal = zaltaVanOptions?.wallet?.totalAmount ?: 0.0
            payableAmount = if (payableAmount > walletBal)
                payableAmount - walletBal
            else 0.0
        }
        return payableAmount > 0 && zplLimit >= payableAmount
    }

    /**
     * Works out the amount shown as still to pay by chaining deductions in a fixed order: wallet,
     * then COD, then pay-later, then credit. Each step takes off at most what is left.
     */
    private fun formatRemainingAmount(): String{
        var totalSale = getOrderAmount()
        val rupee = WApplication.instance.resources.getString(R.string.rupee_symbol)
        // subtract wallet balance from total order amount
        if (isWalletChecked) {
            val walletBal = zaltaVanOptions?.wallet?.totalAmount ?: 0.0

            // Clamped at zero, as in the get...Info methods.
            totalSale =  if (totalSale > walletBal)
                totalSale - walletBal
            else 0.0
        }

        // if COD is checked remainingAmount is deducted with COD limit
        var clampedByCOD: Double? = null
        if (isCODChecked) {
            val codBalance = zaltaVanOptions?.cod?.maxCodLimit ?: 0.0
            // COD takes min(remaining, limit) and removes it. Example: order 1000 with wallet 300
            // leaves 700; COD limit 500 records 500 and leaves 200.
            clampedByCOD =  if (totalSale > codBalance)
                codBalance
            else  totalSale
            totalSale -= clampedByCOD
        }

        // if ZPL is checked remainingAmount is deducted with ZPL limit
        var clampedByZPL: Double? = null
        if (isZPLChecked) {
            // Pay-later takes min(remaining, availableCreditLimit) from what COD left. The
            // deactivated flag is not read at this step.
            val zplBalance = zaltaVanOptions?.payLaterV2?.availableCreditLimit ?: 0.0
            clampedByZPL =  if (totalSale > zplBalance)
                zplBalance
            else  totalSale
            totalSale -= clampedByZPL
        }

        // Credit only lowers totalSale, so it changes the result only when neither COD nor
        // pay-later is checked.
        if (isCreditChecked) {

            val creditBalance =  zaltaVanOptions?.credit?.totalAmount ?: 0.0

            totalSale = if (totalSale > creditBalance)
                totalSale - creditBalance
            else 0.0
        }

        // COD comes first: when COD is checked the result is the amount collected on delivery, in
        // the example above 500. Pay-later comes next, and otherwise whatever is left after all
        // checked deductions is returned.
        return  if(clampedByCOD != null) "${rupee}${formatPrice(clampedByCOD)}"
        else if(clampedByZPL!= null) "${rupee}${formatPrice(clampedByZPL)}"
        else  "${rupee}${formatPrice(totalSale)}"

    }

    /**
     * The label switches to the on-delivery wording whenever COD is checked, matching the
     * COD-first result of formatRemainingAmount.
     */
    fun getPayableInfo(): PayableInfo= PayableInfo(
        if (isCODChecked) "To Pay on delivery" else "To Pay",
        formatRemainingAmount(), savingIconURL, savingStr)

    override fun getKey() = type

    override fun getType() = typeInt


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every constructor property, plus the key and type, so two configs are equal only
     * when every flag and the options response match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HpCheckoutItemWidgetConfig) return false

        return  (orderAmount == other.orderAmount &&
                orderAmountStr == other.orderAmountStr &&
                savingStr == other.savingStr &&
                savingIconURL == other.savingIconURL &&
                zaltaVanOptions == other.zaltaVanOptions &&
                isWalletVisible == other.isWalletVisible &&
                isWalletChecked == other.isWalletChecked &&
                isWalletEnabled == other.isWalletEnabled &&
                isCODVisible == other.isCODVisible &&
                isCODChecked == other.isCODChecked &&
                isCODEnabled == other.isCODEnabled &&
                isCreditVisible == other.isCreditVisible &&
                isCreditChecked == other.isCreditChecked &&
                isCreditEnabled == other.isCreditEnabled &&
                isZPLVisible == other.isZPLVisible &&
                isZPLChecked == other.isZPLChecked &&
                isZPLEnabled == other.isZPLEnabled &&
                this.getKey() == other.getKey() &&
                this.getType() == other.getType()
                )
    }



    /**
     * Combines the same fields as equals in the same order with the usual 31 multiplier. A null
     * field contributes 0 and each boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = orderAmount?.hashCode() ?: 0
        result = 31 * result + (orderAmountStr?.hashCode() ?: 0)
        result = 31 * result + (savingStr?.hashCode() ?: 0)
        result = 31 * result + (savingIconURL?.hashCode() ?: 0)
        result = 31 * result + (zaltaVanOptions?.hashCode() ?: 0)
        result = 31 * result + (if (isWalletVisible) 1 else 0)
        result = 31 * result + (if (isWalletChecked) 1 else 0)
        result = 31 * result + (if (isWalletEnabled) 1 else 0)
        result = 31 * result + (if (isCODVisible) 1 else 0)
        result = 31 * result + (if (isCODChecked) 1 else 0)
        result = 31 * result + (if (isCODEnabled) 1 else 0)
        result = 31 * result + (if (isCreditVisible) 1 else 0)
        result = 31 * result + (if (isCreditChecked) 1 else 0)
        result = 31 * result + (if (isCreditEnabled) 1 else 0)
        result = 31 * result + (if (isZPLVisible) 1 else 0)
        result = 31 * result + (if (isZPLChecked) 1 else 0)
        result = 31 * result + (if (isZPLEnabled) 1 else 0)
        result = 31 * result + this.getKey().hashCode()
        result = 31 * result + this.getType()
        return result
    }


    /**
     * Lists every field, with type and typeInt read through getKey and getType.
     */
    override fun toString(): String {
        return "HPCheckoutItemWidgetConfig(orderAmount=$orderAmount, orderAmountStr=$orderAmountStr, savingStr=$savingStr, savingIconURL=$savingIconURL, zaltaVanOptionsResponse=$zaltaVanOptions, isWalletVisible=$isWalletVisible, isWalletChecked=$isWalletChecked, isWalletEnabled=$isWalletEnabled, isCODVisible=$isCODVisible, isCODChecked=$isCODChecked, isCODEnabled=$isCODEnabled, isCreditVisible=$isCreditVisible, isCreditChecked=$isCreditChecked, isCreditEnabled=$isCreditEnabled, isZPLVisible=$isZPLVisible, isZPLChecked=$isZPLChecked, isZPLEnabled=$isZPLEnabled, type=${getKey()}, typeInt=${getType()})"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a nullable value as an int flag (1 present, 0 absent) followed by the value only
        // when present, because a Parcel has no null double.
        if (orderAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(orderAmount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderAmountStr)
        parcel.writeString(savingStr)
        parcel.writeString(savingIconURL)
        // The options response writes itself after its flag. createFromParcel reads it back with
        // PaymentOptionsResponse.CREATOR, so the two sides have to stay in step.
        if (zaltaVanOptions != null) {
            parcel.writeInt(1)
            zaltaVanOptions.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Each boolean is written as an int, 1 or 0, in the same order the constructor declares
        // them.
        parcel.writeInt(if (isWalletVisible) 1 else 0)
        parcel.writeInt(if (isWalletChecked) 1 else 0)
        parcel.writeInt(if (isWalletEnabled) 1 else 0)
        parcel.writeInt(if (isCODVisible) 1 else 0)
        parcel.writeInt(if (isCODChecked) 1 else 0)
        parcel.writeInt(if (isCODEnabled) 1 else 0)
        parcel.writeInt(if (isCreditVisible) 1 else 0)
        parcel.writeInt(if (isCreditChecked) 1 else 0)
        parcel.writeInt(if (isCreditEnabled) 1 else 0)
        parcel.writeInt(if (isZPLVisible) 1 else 0)
        parcel.writeInt(if (isZPLChecked) 1 else 0)
        parcel.writeInt(if (isZPLEnabled) 1 else 0)
        // type and typeInt go last, matching the last two reads in createFromParcel.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }


    /**
     * Rebuilds a config from a parcel written by writeToParcel. Any change to the field order on
     * one side has to be made on the other.
     */
    class ParcelCreator : Parcelable.Creator<HpCheckoutItemWidgetConfig?> {
        /**
         * Reads in the same order writeToParcel writes. The presence flag is read before
         * orderAmount and before zaltaVanOptions; type is never null here because writeToParcel
         * always writes the non-null type.
         */
        override fun createFromParcel(parcel: Parcel): HpCheckoutItemWidgetConfig? {
            return HpCheckoutItemWidgetConfig(
                orderAmount = if(parcel.readInt() !=0 ) parcel.readDouble() else null,
                orderAmountStr = parcel.readString(),
                savingStr = parcel.readString(),
                savingIconURL = parcel.readString(),
                zaltaVanOptions =  if(parcel.readInt() != 0 ) PaymentOptionsResponse.CREATOR.createFromParcel(parcel) else null,
                isWalletVisible = parcel.readInt() != 0,
                isWalletChecked = parcel.readInt() != 0,
                isWalletEnabled = parcel.readInt() != 0,
                isCODVisible = parcel.readInt() != 0,
                isCODChecked = parcel.readInt() != 0,
                isCODEnabled = parcel.readInt() != 0,
                isCreditVisible = parcel.readInt() != 0,
                isCreditChecked = parcel.readInt() != 0,
                isCreditEnabled = parcel.readInt() != 0,
                isZPLVisible = parcel.readInt() != 0,
                isZPLChecked = parcel.readInt() != 0,
                isZPLEnabled = parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
             )
        }

        /**
         * Returns an array of the requested size, filled with nulls, as the Creator interface
         * requires.
         */
        override fun newArray(size: Int): Array<HpCheckoutItemWidgetConfig?> {
           return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The default typeInt, returned by getType unless the constructor is given another value.
         */
        const val TYPE: Int = 26
        @JvmField val CREATOR: Parcelable.Creator<HpCheckoutItemWidgetConfig?> = ParcelCreator()
    }

}
