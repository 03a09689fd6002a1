/*
 * Holds an order amount plus the visibility, checked and enabled flags for the wallet, COD, credit
 * and ZPL payment options, and turns them into display models for a checkout widget. Each build
 * method reads the same fields and the same ZaltaVanOptionsResponse and works out its strings on
 * every call, so flipping a var flag such as isWalletChecked changes what the next build call
 * returns. When the wallet is checked, each method deducts it from the order amount first, and
 * every later option covers only what the options before it left. The class is also Parcelable,
 * and writeToParcel and CREATOR must read and write the same values in the same order.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

import app.elsavo.utilities.formatPrice
import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.COD
import com.elsavo.app.v2.beans.Credit
import com.elsavo.app.v2.beans.ZaltaVanOptionsResponse
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.ZPL
import com.elsavo.app.v2.utilities.HeaderUtils
import app.elsavo.utilities.DialogHelper
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Every constructor value takes part in equals, hashCode, toString and the parcel, while type and
 * typeInt also drive getUniqueKey and getViewType.
 */
class HPCheckoutItemWidgetConfig(
    private val orderAmount: Double?,
    private val orderAmountStr: String?,
    private val savingStr: String?,
    private val savingIconURL: String?,
    val zaltaVanOptionsResponse: ZaltaVanOptionsResponse? = null,
    val isWalletVisible: Boolean = false,
    var isWalletChecked: Boolean = false,
    var isWalletEnabled: Boolean = false,
    private val isCODVisible: Boolean = false,
    var isCODChecked: Boolean = false,
    var isCODEnabled: Boolean = false,
    private val isCODDisabled: Boolean = false,
    private val isCreditVisible: Boolean = false,
    val isCreditChecked: Boolean = false,
    private val isCreditEnabled: Boolean = false,
    private val isCreditDisabled: Boolean = true,
    private val isZPLVisible: Boolean = false,
    var isZPLChecked: Boolean = false,
    private val isZPLEnabled: Boolean = false,
    private val type: String = "hp_checkout_widget",
    private val typeInt: Int = 26
) : HPWidgetConfig() {

    /**
     * Works out the amount shown as payable by applying the checked options in a fixed order:
     * wallet, then COD, then ZPL, then credit. Each option takes what it can from what is left.
     * The missing-amount fallbacks make an absent option count as a zero balance.
     */
    private fun payableAmountStr(): String {
        var result = getOrderAmount()
        // Unlike the build methods, this reads the rupee symbol straight from the application
        // resources.
        val rupee = WApplication.getAppContext().resources.getString(R.string.rupee_symbol)
        if (isWalletChecked) {
            val walletBalanceAmount: Double = zaltaVanOptionsResponse?.wallet?.totalAmount ?: 0.0
            // Clamped at zero, so a wallet larger than the order leaves nothing to pay, for
            // example order 500 and wallet 800 give 0.0.
            result = if (result <= walletBalanceAmount) 0.0 else result - walletBalanceAmount
        }
        // COD covers at most maxCodLimit. For example, order 1000 with wallet 300 leaves 700, a
        // limit of 500 makes codAllowed 500, and result becomes 200.
        val codLimitToUse = if (isCODChecked) {
            val codLimit: Double = zaltaVanOptionsResponse?.cod?.maxCodLimit ?: 0.0
            val codAllowed = if (result <= codLimit) result else codLimit
            result -= codAllowed
            codAllowed
        } else {
            null
        }
        // ZPL is applied to whatever COD left over, up to availableCreditLimit, and the amount
        // used is kept for display.
        val zplLimitToUse = if(isZPLChecked) {
            val zplLimit: Double = zaltaVanOptionsResponse?.zpl?.availableCreditLimit ?: 0.0
            val zplLimitToUse = if (result <= zplLimit) result else zplLimit
            result -= zplLimitToUse
            zplLimitToUse
        } else {
            null
        }

        val creditLimit: Double = zaltaVanOptionsResponse?.credit?.availableCreditAmount ?: 0.0
        // Credit is deducted last and also clamped at zero. Its amount is only ever visible
        // through the final branch below.
        result = if (isCreditChecked) if (result <= creditLimit) 0.0 else result - creditLimit else result

        // With COD or ZPL selected, the amount they cover is what is shown as payable
        return if(codLimitToUse != null) {
            rupee + formatPrice(codLimitToUse)
        } else if(zplLimitToUse != null) {
            rupee + formatPrice(zplLimitToUse)
        } else {
            rupee + formatPrice(result)
        }
    }

    /**
     * Builds the wallet row from the wallet balance and the order amount. The strings show how
     * much of the balance the order would use and what would remain.
     */
    fun buildWalletInfo(): WalletInfo {
        val walletBalanceAmount: Double = zaltaVanOptionsResponse?.wallet?.totalAmount ?: 0.0
        val orderAmount: Double = getOrderAmount()
        val rupee: String? = DialogHelper.getResourceString(R.string.rupee_symbol)
        val isWalletVisible: Boolean = isWalletVisible
        // These locals shadow the properties, so a zero or missing balance reports the wallet as
        // neither checked nor enabled, whatever the stored flags say.
        val isWalletChecked: Boolean = isWalletChecked && walletBalanceAmount > 0
        val isWalletEnabled: Boolean = isWalletEnabled && walletBalanceAmount > 0

        val currentWalletBalanceStr: String = rupee + formatPrice(walletBalanceAmount)
        val paymentToBeMadeStr: String
        val netWalletBalanceStr: String
        if (isWalletChecked) {
            // With order 1000 and wallet 300, the row shows "- ₹300" used and "₹0" left. With
            // order 200 and wallet 300, it shows "- ₹200" used and "₹100" left.
            if (orderAmount > walletBalanceAmount) {
                paymentToBeMadeStr =
                    "- " + rupee + formatPrice(walletBalanceAmount)
                netWalletBalanceStr =
                    rupee + "0"
            } else {
                paymentToBeMadeStr =
                    "- " + rupee + formatPrice(orderAmount)
                netWalletBalanceStr =
                    rupee + formatPrice(walletBalanceAmount - orderAmount)
            }
        } else {
            // When the wallet is unchecked, nothing is used and the full balance is shown as
            // remaining.
            paymentToBeMadeStr =
                rupee + "0"
            netWalletBalanceStr =
                rupee + formatPrice(walletBalanceAmount)
        }
        return WalletInfo(
            isWalletVisible = isWalletVisible,
            isWalletChecked = isWalletChecked,
            isWalletEnabled = isWalletEnabled,
            currentWalletBalanceStr = currentWalletBalanceStr,
            paymentToBeMadeStr = paymentToBeMadeStr,
            netWalletBalanceStr = netWalletBalanceStr,
        )
    }

    /**
     * The label is fixed text, and a null orderAmountStr becomes an empty string rather than null.
     */
    fun buildOrderPriceInfo(): OrderPriceInfo {
        return OrderPriceInfo(
            totalStr = "Total",
            totalTaxableAmountStr = orderAmountStr ?: ""
        )
    }

    fun buildPayableInfo(): PayableInfo {
        return PayableInfo(
            toPayStr = if(isCODChecked) "To Pay on delivery" else "To Pay",
            payableAmountStr = payableAmountStr(),
            savingIconURL = savingIconURL,
            savingStr = savingStr
        )
    }

    /**
     * Returns null when the response has no COD block. Otherwise it builds the COD row against the
     * part of the order the wallet does not cover.
     */
    fun buildCODInfo(): CODInfo? {
        return kotlin.run inner@{
            val cod: COD = zaltaVanOptionsResponse?.cod ?: return@inner null
            val codLimit: Double = cod.maxCodLimit ?: 0.0
            val orderAmount: Double = getOrderAmount()
            val walletBalanceAmount: Double = zaltaVanOptionsResponse?.wallet?.totalAmount ?: 0.0
            // Only the wallet is deducted here. ZPL and credit are not, so this amount can differ
            // from the one payableAmountStr works with.
            val orderAmountTobePaidUsingCod = if(isWalletChecked) {
                if(orderAmount > walletBalanceAmount) orderAmount - walletBalanceAmount else 0.0
            } else {
                orderAmount
            }

            val codHeaderStr: String? = cod.heading
            val rupee: String? = DialogHelper.getResourceString(R.string.rupee_symbol)
            val isCODVisible: Boolean = isCODVisible
            val isCODChecked: Boolean = isCODChecked
            val isCODEnabled: Boolean = isCODEnabled

            // The limit line shown to the user is the server's subHeading text, not a value
            // formatted from codLimit.
            val currentCODLimitStr: String? = cod.subHeading

            val paymentToBeMadeStr: String
            val netWalletBalanceStr: String
            if (isCODChecked) {
                // With 700 left after the wallet and a limit of 500, the row shows ₹500 paid by
                // COD and ₹0 of limit left. With 300 left, it shows ₹300 paid and ₹200 left. These
                // amounts carry no "- " prefix, unlike the wallet and credit rows.
                if (orderAmountTobePaidUsingCod > codLimit) {
                    paymentToBeMadeStr = rupee + formatPrice(codLimit)
                    netWalletBalanceStr = rupee + "0"
                } else {
                    paymentToBeMadeStr = rupee + formatPrice(orderAmountTobePaidUsingCod)
                    netWalletBalanceStr = rupee + formatPrice(codLimit - orderAmountTobePaidUsingCod)
                }
            } else {
                paymentToBeMadeStr = rupee + "0"
                // When COD is unchecked, nothing is paid this way and the whole limit is shown as
                // remaining.
                netWalletBalanceStr = rupee + formatPrice(codLimit)
            }

            val tag: Tag? = cod.tag
            val isCODDisabled: Boolean = isCODDisabled

            val codMessage: String? = cod.codMessage
            val cta: CTA? = cod.cta

            CODInfo(
                isCODVisible = isCODVisible,
                isCODChecked = isCODChecked,
                isCODEnabled = isCODEnabled,

                codHeaderStr = codHeaderStr,
                currentCODLimitStr = currentCODLimitStr,
                paymentToBeMadeStr = paymentToBeMadeStr,
                netWalletBalanceStr = netWalletBalanceStr,

                tag = tag,
                isCODDisabled = isCODDisabled,

                codMessage = codMessage,
                cta = cta
            )
        }
    }

    /**
     * Builds the credit row against the part of the order left after the wallet and then COD, when
     * each of them is checked.
     */
    fun buildCreditInfo(): CreditInfo? {
        return kotlin.run inner@{
            // Only an account id of exactly 0 yields null. A missing credit block makes the id
            // null, which is not 0, so the row is still built, with a null message and a zero
            // balance.
            if(zaltaVanOptionsResponse?.credit?.creditAccountId == 0) {
                return@inner null
            }
            val credit: Credit? = zaltaVanOptionsResponse?.credit

            val isCreditVisible: Boolean = isCreditVisible
            val isCreditChecked: Boolean = isCreditChecked
            val isCreditEnabled: Boolean = isCreditEnabled
            val isCreditDisabled: Boolean = isCreditDisabled

            val creditMessage: String? = credit?.creditMessage

            val orderAmount: Double = getOrderAmount()
            val walletBalanceAmount: Double = zaltaVanOptionsResponse?.wallet?.totalAmount ?: 0.0
            val codLimit: Double = zaltaVanOptionsResponse?.cod?.maxCodLimit ?: 0.0

            // These are two deductions in a row: for example, order 1000, wallet 300 and COD limit
            // 500 leave 1000 - 300 = 700, then 700 - 500 = 200 for credit.
            val orderAmountTobePaidUsingCredit = if(isWalletChecked) {
                if(walletBalanceAmount >= orderAmount) 0.0 else orderAmount - walletBalanceAmount
            } else {
                orderAmount
            }.let {
                if(isCODChecked) {
                    if(it > codLimit) it - codLimit else 0.0
                } else {
                    it
                }
            }

            val creditBalanceAmount: Double = credit?.availableCreditAmount ?: 0.0
            val rupee: String? = DialogHelper.getResourceString(R.string.rupee_symbol)


            // The total line appears only when isDisplayCredits is exactly true. A null flag hides
            // it the same way false does.
            val totalCreditBalanceStr: String? = if(credit != null && credit.isDisplayCredits == true) rupee + credit.totalCreditAmount?.let { formatPrice(it) } else null
            val currentCreditBalanceStr: String = rupee + formatPrice(creditBalanceAmount)

            val paymentToBeMadeStr: String
            val netWalletBalanceStr: String
            // Uses the same clamping as the wallet row: credit balance 150 against 200 owed shows
            // "- ₹150" and ₹0 left, while balance 250 shows "- ₹200" and ₹50 left.
            if (isCreditChecked) {
                if (orderAmountTobePaidUsingCredit > creditBalanceAmount) {
                    paymentToBeMadeStr =
                        "- " + rupee + formatPrice(creditBalanceAmount)
                    netWalletBalanceStr =
                        rupee + "0"
                } else {
                    paymentToBeMadeStr =
                        "- " + rupee + formatPrice(orderAmountTobePaidUsingCredit)
                    netWalletBalanceStr =
                        rupee + formatPrice(creditBalanceAmount - orderAmountTobePaidUsingCredit)
                }
            } else {
                paymentToBeMadeStr =
                    rupee + "0"
                netWalletBalanceStr =
                    rupee + formatPrice(creditBalanceAmount)
            }
            // The amount used goes into currentUsedCreditBalanceStr and the remainder into
            // netCreditBalanceStr.
            CreditInfo(
                isCreditVisible = isCreditVisible,
                isCreditChecked = isCreditChecked,
                isCreditEnabled = isCreditEnabled,
                isCreditDisabled = isCreditDisabled,
                creditMessage = creditMessage,
                totalCreditBalanceStr = totalCreditBalanceStr,
                currentCreditBalanceStr = currentCreditBalanceStr,
                netCreditBalanceStr = netWalletBalanceStr,
                currentUsedCreditBalanceStr = paymentToBeMadeStr
            )
        }
    }

    /**
     * A null amount reads as 0.0, which every calculation in this class relies on.
     */
    fun getOrderAmount(): Double {
        return orderAmount ?: 0.0
    }

    /**
     * Asks whether COD alone could settle what the wallet leaves. Only the wallet is deducted
     * here, whatever the credit or ZPL flags say.
     */
    fun canPayFullyByCOD(): Boolean {
        val codLimit: Double = zaltaVanOptionsResponse?.cod?.maxCodLimit ?: 0.0
        var orderAmount: Double = getOrderAmount()
        if(isWalletChecked) {
            val walletBalanceAmount: Double = zaltaVanOptionsResponse?.wallet?.totalAmount ?: 0.0
            orderAmount = if(orderAmount > walletBalanceAmount) orderAmount - walletBalanceAmount else 0.0
        }
        // The amount must also be positive. For example, order 1000 with wallet 300 leaves 700, so
        // a limit of 700 gives true, but a wallet that covers the whole order gives false.
        return orderAmount > 0 && codLimit >= orderAmount
    }

    /**
     * Returns null when the response has no ZPL block. Otherwise it builds the ZPL row against
     * what the wallet leaves unpaid.
     */
    fun buildZPLInfo(): ZPLInfo? {
        return kotlin.run inner@{
            val zpl: ZPL = zaltaVanOptionsResponse?.zpl ?: return@inner null

            val zplHeading: String? = zpl.heading
            val cta: CTA? = zpl.cta

            val orderAmount: Double = getOrderAmount()
            val walletBalanceAmount: Double = zaltaVanOptionsResponse?.wallet?.totalAmount ?: 0.0
            val orderAmountTobePaidUsingZPL = if(isWalletChecked) {
                if(walletBalanceAmount >= orderAmount) 0.0 else orderAmount - walletBalanceAmount
            } else {
                orderAmount
            }

            // The limit counts only when deactivated is exactly false. A null value is treated
            // like a deactivated one and gives a zero balance.
            val creditBalanceAmount: Double = if(zpl.deactivated == false) {
                zpl.availableCreditLimit ?: 0.0
            } else 0.0
            val rupee: String? = DialogHelper.getResourceString(R.string.rupee_symbol)

            // For the same reason, the current-balance text is null unless ZPL is active and has a
            // limit.
            val currentZPLBalanceStr: String? = if(zpl.deactivated == false) {
                zpl.availableCreditLimit?.let { rupee + formatPrice(it) }
            } else null

            val paymentToBeMadeStr: String
            val netWalletBalanceStr: String
            if (isZPLChecked) {
                // Uses the same clamping as the COD row and the same unprefixed amounts: with 700
                // owed and a limit of 400, it shows ₹400 used and ₹0 left.
                if (orderAmountTobePaidUsingZPL > creditBalanceAmount) {
                    paymentToBeMadeStr =
                        rupee + formatPrice(creditBalanceAmount)
                    netWalletBalanceStr =
                        rupee + "0"
                } else {
                    paymentToBeMadeStr =
                        rupee + formatPrice(orderAmountTobePaidUsingZPL)
                    netWalletBalanceStr =
                        rupee + formatPrice(creditBalanceAmount - orderAmountTobePaidUsingZPL)
                }
            } else {
                paymentToBeMadeStr =
                    rupee + "0"
                netWalletBalanceStr =
                    rupee + formatPrice(creditBalanceAmount)
            }
            // The enabled flag selects one of two fixed three-colour lists for the row's gradient.
            val hexColors = if(isZPLEnabled) {
                listOf("#FFF5F6", "#C3FFF5F6", "#00FFFFFF")
            } else listOf("#FAFAFA", "#F8F8F8", "#FFFFFF")

            ZPLInfo(
                isZPLVisible = isZPLVisible,
                isZPLChecked = isZPLChecked,
                isZPLEnabled = isZPLEnabled,
                heading = zplHeading,
                cta = cta,
                currentUsedZPLBalanceStr = paymentToBeMadeStr,
                currentZPLBalanceStr = currentZPLBalanceStr,
                netZPLBalanceStr = netWalletBalanceStr,
                gradientColors = hexColors.map {
                    // The !! turns a null parse result into an exception, so each entry must be a
                    // colour string that parseColor accepts.
                    ViewUtils2.parseColor(it)!!
                }
            )
        }

    }

    override fun describeContents() = 0

    /**
     * Makes a new config from the current values and runs the copied strings and response through
     * copy helpers. The type and typeInt arguments are left out, so the copy gets the constructor
     * defaults. The new instance then calls copyFrom with this one.
     */
    override fun asWidget() = HPCheckoutItemWidgetConfig(
        orderAmount,
        orderAmountStr?.let { JsonUtils.copyString(it) },
        savingStr?.let { JsonUtils.copyString(it) },
        savingIconURL?.let { JsonUtils.copyString(it) },
        zaltaVanOptionsResponse?.copy(),
        isWalletVisible, isWalletChecked, isWalletEnabled,
        isCODVisible, isCODChecked, isCODEnabled, isCODDisabled,
        isCreditVisible, isCreditChecked, isCreditEnabled, isCreditDisabled,
        isZPLVisible, isZPLChecked, isZPLEnabled
    ).also { it.copyFrom(this) }

    /**
     * Compares every constructor value, including the mutable checked and enabled flags, so two
     * configs stop being equal once a flag is flipped on one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCheckoutItemWidgetConfig) return false

        if (orderAmount != other.orderAmount) return false
        if (orderAmountStr != other.orderAmountStr) return false
        if (savingStr != other.savingStr) return false
        if (savingIconURL != other.savingIconURL) return false
        if (zaltaVanOptionsResponse != other.zaltaVanOptionsResponse) return false
        if (isWalletVisible != other.isWalletVisible) return false
        if (isWalletChecked != other.isWalletChecked) return false
        if (isWalletEnabled != other.isWalletEnabled) return false
        if (isCODVisible != other.isCODVisible) return false
        if (isCODChecked != other.isCODChecked) return false
        if (isCODEnabled != other.isCODEnabled) return false
        if (isCODDisabled != other.isCODDisabled) return false
        if (isCreditVisible != other.isCreditVisible) return false
        if (isCreditChecked != other.isCreditChecked) return false
        if (isCreditEnabled != other.isCreditEnabled) return false
        if (isCreditDisabled != other.isCreditDisabled) return false
        if (isZPLVisible != other.isZPLVisible) return false
        if (isZPLChecked != other.isZPLChecked) return false
        if (isZPLEnabled != other.isZPLEnabled) return false
        if (type != other.type) return false
        return typeInt == other.typeInt
    }

    /**
     * Mixes the same values that equals compares, each step multiplying by 31, so configs that are
     * equal also hash the same.
     */
    override fun hashCode(): Int {
        var result = orderAmount?.hashCode() ?: 0
        result = 31 * result + (orderAmountStr?.hashCode() ?: 0)
        result = 31 * result + (savingStr?.hashCode() ?: 0)
        result = 31 * result + (savingIconURL?.hashCode() ?: 0)
        result = 31 * result + (zaltaVanOptionsResponse?.hashCode() ?: 0)
        result = 31 * result + isWalletVisible.hashCode()
        result = 31 * result + isWalletChecked.hashCode()
        result = 31 * result + isWalletEnabled.hashCode()
        result = 31 * result + isCODVisible.hashCode()
        result = 31 * result + isCODChecked.hashCode()
        result = 31 * result + isCODEnabled.hashCode()
        result = 31 * result + isCODDisabled.hashCode()
        result = 31 * result + isCreditVisible.hashCode()
        result = 31 * result + isCreditChecked.hashCode()
        result = 31 * result + isCreditEnabled.hashCode()
        result = 31 * result + isCreditDisabled.hashCode()
        result = 31 * result + isZPLVisible.hashCode()
        result = 31 * result + isZPLChecked.hashCode()
        result = 31 * result + isZPLEnabled.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Every instance that keeps the default type shares this key.
     */
    override fun getUniqueKey() = type

    override fun getViewType() = typeInt

    override fun toString(): String {
        return "HPCheckoutItemWidgetConfig(orderAmount=$orderAmount, orderAmountStr=$orderAmountStr, savingStr=$savingStr, savingIconURL=$savingIconURL, zaltaVanOptionsResponse=$zaltaVanOptionsResponse, isWalletVisible=$isWalletVisible, isWalletChecked=$isWalletChecked, isWalletEnabled=$isWalletEnabled, isCODVisible=$isCODVisible, isCODChecked=$isCODChecked, isCODEnabled=$isCODEnabled, isCODDisabled=$isCODDisabled, isCreditVisible=$isCreditVisible, isCreditChecked=$isCreditChecked, isCreditEnabled=$isCreditEnabled, isCreditDisabled=$isCreditDisabled, isZPLVisible=$isZPLVisible, isZPLChecked=$isZPLChecked, isZPLEnabled=$isZPLEnabled, type=$type, typeInt=$typeInt)"
    }

    /**
     * The display model for the wallet row, filled in by buildWalletInfo.
     */
    data class WalletInfo(
        val isWalletVisible: Boolean = false,
        val isWalletChecked: Boolean = false,
        val isWalletEnabled: Boolean = false,
        val currentWalletBalanceStr: String? = null,
        val paymentToBeMadeStr: String? = null,
        val netWalletBalanceStr: String? = null,
    )

    /**
     * The total label and amount, as built by buildOrderPriceInfo.
     */
    data class OrderPriceInfo(
        val totalStr: String,
        val totalTaxableAmountStr: String
    )

    /**
     * The payable label and amount, plus the saving text and icon passed through unchanged.
     */
    data class PayableInfo(
        val toPayStr: String? = null,
        val payableAmountStr: String? = null,
        val savingIconURL: String? = null,
        val savingStr: String? = null,
    )

    /**
     * The display model for the COD row. Note that netWalletBalanceStr here holds the remaining
     * COD limit, not a wallet balance.
     */
    data class CODInfo (
        val isCODVisible: Boolean = false,
        val isCODChecked: Boolean = false,
        val isCODEnabled: Boolean = false,

        val codHeaderStr: String? = null,
        val currentCODLimitStr: String? = null,
        val paymentToBeMadeStr: String? = null,
        val netWalletBalanceStr: String? = null,

        val tag: Tag? = null,
        val isCODDisabled: Boolean = false,

        val codMessage: String? = null,
        val cta: CTA? = null
    )

    /**
     * The display model for the credit row. isCreditDisabled defaults to true, which matches the
     * outer class default.
     */
    data class CreditInfo(
        val isCreditVisible: Boolean = false,
        val isCreditChecked: Boolean = false,
        val isCreditEnabled: Boolean = false,

        val totalCreditBalanceStr: String? = null,
        val currentCreditBalanceStr: String? = null,
        val currentUsedCreditBalanceStr: String? = null,
        val netCreditBalanceStr: String? = null,

        val isCreditDisabled: Boolean = true,
        val creditMessage: String? = null
    )

    /**
     * The display model for the ZPL row, including its gradient as parsed colour ints.
     */
    data class ZPLInfo(
        val isZPLVisible: Boolean = false,
        val isZPLChecked: Boolean = false,
        val isZPLEnabled: Boolean = false,

        val heading: String? = null,
        val cta: CTA? = null,

        val currentZPLBalanceStr: String? = null,
        val currentUsedZPLBalanceStr: String? = null,
        val netZPLBalanceStr: String? = null,
        val gradientColors: List<Int>? = null
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPCheckoutItemWidgetConfig> {
            // Reads values in exactly the order writeToParcel writes them: a presence flag and
            // double for the amount, three strings, a presence flag and nested response, fourteen
            // booleans stored as ints, then type and typeInt. The cast on the type string throws
            // if it reads back null.
            override fun createFromParcel(parcel: Parcel) = HPCheckoutItemWidgetConfig(
                parcel.run {
                    if(readInt() == 0) null else readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    if(readInt() != 0) ZaltaVanOptionsResponse.CREATOR.createFromParcel(this) else null
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,

                parcel.readString() as String,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<HPCheckoutItemWidgetConfig?> {
                // Standard Parcelable helper that returns an array of the requested size filled
                // with nulls.
                return arrayOfNulls<HPCheckoutItemWidgetConfig>(size)
            }
        }
    }

    /**
     * Any change to the field order here must be matched in CREATOR.createFromParcel, or every
     * value read after the change will shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A leading int of 0 or 1 marks whether the nullable amount follows, because a bare
            // double cannot carry null.
            if (orderAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(orderAmount)
            }
            dest.writeString(orderAmountStr)
            dest.writeString(savingStr)
            dest.writeString(savingIconURL)
            // The response uses the same presence flag and then writes itself inline, so CREATOR
            // hands the same parcel to ZaltaVanOptionsResponse.CREATOR.
            if (zaltaVanOptionsResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                zaltaVanOptionsResponse.writeToParcel(dest, flags)
            }
            // Booleans are written as 1 or 0, and the reader turns any non-zero value back into
            // true.
            dest.writeInt(if (isWalletVisible) 1 else 0)
            dest.writeInt(if (isWalletChecked) 1 else 0)
            dest.writeInt(if (isWalletEnabled) 1 else 0)
            dest.writeInt(if (isCODVisible) 1 else 0)
            dest.writeInt(if (isCODChecked) 1 else 0)
            dest.writeInt(if (isCODEnabled) 1 else 0)
            dest.writeInt(if (isCODDisabled) 1 else 0)
            dest.writeInt(if (isCreditVisible) 1 else 0)
            dest.writeInt(if (isCreditChecked) 1 else 0)
            dest.writeInt(if (isCreditEnabled) 1 else 0)
            dest.writeInt(if (isCreditDisabled) 1 else 0)
            dest.writeInt(if (isZPLVisible) 1 else 0)
            dest.writeInt(if (isZPLChecked) 1 else 0)
            dest.writeInt(if (isZPLEnabled) 1 else 0)
            dest.writeString(type)
            dest.writeInt(typeInt)
        }
    }
}
