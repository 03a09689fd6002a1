/*
 * Gathers every payment-method operation behind one object, covering cards, banks, bank transfers,
 * wallets, UPI, UPI collect, generic methods, credits, defaults, zero-amount and pay-on-delivery.
 * The class implements all eleven handler interfaces, and each override here forwards its
 * arguments to the injected handler of the matching kind and returns that result unchanged. For
 * each method kind, the handlers turn a model or instrument into a PaymentInstrument, an
 * EligibilityInfo, or a map of string request parameters. No state is kept besides the handler
 * references, so this class imposes no order of calls.
 */
package payments.zomato.paymentkit.paymentmethodfactory

import android.content.Context
import android.os.Bundle

import java.util.HashMap

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.BankTransferHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CreditHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.DefaultHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.GenericHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.PayOnDeliveryHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPICollectHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.UPIHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletHandler
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.ZeroAmountHandler
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.vsckit.client.VSCListener

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo

import okhttp3.FormBody

/**
 * The constructor takes one implementation per interface, so changing which handler serves a
 * method kind only means passing a different argument here. Adding an abstract method to any of
 * these interfaces requires a forwarding override below, or this class will not compile.
 */
class PaymentMethodHandler(
    private val cardHandler: CardHandler,
    private val bankHandler: BankHandler,
    private val bankTransferHandler: BankTransferHandler,
    private val walletHandler: WalletHandler,
    private val upiHandler: UPIHandler,
    private val upiCollectHandler: UPICollectHandler,
    private val genericHandler: GenericHandler,
    private val creditHandler: CreditHandler,
    private val defaultHandler: DefaultHandler,
    private val zeroAmountHandler: ZeroAmountHandler,
    private val payOnDeliveryHandler: PayOnDeliveryHandler
) : CardHandler, BankHandler, BankTransferHandler, WalletHandler,
    UPIHandler, UPICollectHandler, GenericHandler, CreditHandler, DefaultHandler, ZeroAmountHandler,
    PayOnDeliveryHandler {

    /**
     * The default-method fetch is the only call here that yields an OkHttp FormBody rather than a
     * parameter map, and the nullable requestTag is passed through as is.
     */
    override fun makeDefaultFetchRequest(
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        requestTag: String?
    ): FormBody {
        return defaultHandler.makeDefaultFetchRequest(defaultPaymentMethodRequest, requestTag)
    }

    /**
     * Default selection produces the same PaymentInstrument type as the other create methods, so
     * callers can treat both kinds of result alike.
     */
    override fun createDefaultPaymentInstrument(userPreferredPaymentMethod: UserPreferredPayment): PaymentInstrument {
        return defaultHandler.createDefaultPaymentInstrument(userPreferredPaymentMethod)
    }

    /**
     * Credits info is derived from a wallet by defaultHandler, not by creditHandler, so changes to
     * how it is built belong in the default handler.
     */
    override fun createZomatoCreditsInfo(zWallet: ZWallet): ZomatoCreditsInfo {
        return defaultHandler.createZomatoCreditsInfo(zWallet)
    }

    /**
     * This call returns nothing directly; the enrollment result reaches the caller only through
     * the listener, on whatever schedule cardHandler uses.
     */
    override fun getVSCEnrollmentInfo(
        context: Context,
        zCard: ZCard,
        listener: VSCListener.EnrollmentListener
    ) {
        cardHandler.getVSCEnrollmentInfo(context, zCard, listener)
    }

    /**
     * The nullable amount is forwarded unchanged, and the returned Bundle comes entirely from
     * cardHandler.
     */
    override fun getMinimumCVVPageBundle(card: ZCard, amount: String?): Bundle {
        return cardHandler.getMinimumCVVPageBundle(card, amount)
    }

    /**
     * Generic methods are described by a Subtype rather than by a dedicated model class such as
     * ZWallet or ZUpi.
     */
    override fun createGenericPaymentInstrument(generic: Subtype): PaymentInstrument {
        return genericHandler.createGenericPaymentInstrument(generic)
    }

    override fun createPayOnDeliveryPaymentInstrument(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument {
        return payOnDeliveryHandler.createPayOnDeliveryPaymentInstrument(zPayOnDelivery)
    }

    /**
     * Unlike wallet, UPI or card eligibility, generic eligibility takes an already built
     * PaymentInstrument, such as one from createGenericPaymentInstrument, instead of a raw model.
     */
    override fun generateGenericEligibilityConfig(context: Context,paymentInstrument: PaymentInstrument,paymentRequest: PaymentRequest): EligibilityInfo {
        return genericHandler.generateGenericEligibilityConfig(context,paymentInstrument,paymentRequest)
    }

    /**
     * Pay-on-delivery eligibility works from the ZPayOnDelivery model itself rather than from an
     * instrument.
     */
    override fun generatePayOnDeliveryEligibilityConfig(
        context: Context,
        zPayOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return payOnDeliveryHandler.generatePayOnDeliveryEligibilityConfig(
            context,
            zPayOnDelivery,
            paymentRequest
        )
    }

    /**
     * Zero-amount handling has no model of its own and is given a PaymentInstrument, whatever kind
     * that instrument is.
     */
    override fun generateZeroAmountEligibilityConfig(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return zeroAmountHandler.generateZeroAmountEligibilityConfig(
            context,
            paymentInstrument,
            paymentRequest
        )
    }

    override fun createWalletPaymentInstrument(zWallet: ZWallet): PaymentInstrument {
        return walletHandler.createWalletPaymentInstrument(zWallet)
    }

    /**
     * Wallet eligibility is computed from the ZWallet model together with the request.
     */
    override fun generateWalletEligibilityConfig(
        context: Context,
        zWallet: ZWallet,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return walletHandler.generateWalletEligibilityConfig(context, zWallet, paymentRequest)
    }

    override fun createUPIPaymentInstrument(zUpi: ZUpi): PaymentInstrument {
        return upiHandler.createUPIPaymentInstrument(zUpi)
    }


    /**
     * UPI eligibility is computed from the ZUpi model, the same type that
     * createUPIPaymentInstrument accepts.
     */
    override fun generateUPIEligibilityConfig(
        context: Context,
        zUpi: ZUpi,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return upiHandler.generateUPIEligibilityConfig(context, zUpi, paymentRequest)
    }


    override fun createBankPaymentInstrument(zBank: ZBank): PaymentInstrument {
        return bankHandler.createBankPaymentInstrument(zBank)
    }

    override fun createUPICollectPaymentInstrument(zUPICollect: ZUPICollect): PaymentInstrument {
        return upiCollectHandler.createUPICollectPaymentInstrument(zUPICollect)
    }

    /**
     * The request parameters are returned as a java.util.HashMap of string keys to string values,
     * exactly as upiCollectHandler builds them.
     */
    override fun makeUPICollectPaymentRequest(
        paymentRequest: PaymentRequest,
        zUpiCollect: ZUPICollect
    ): HashMap<String, String> {
        return upiCollectHandler.makeUPICollectPaymentRequest(paymentRequest, zUpiCollect)
    }

    override fun generateUPICollectEligibilityConfig(
        context: Context,
        zUPICollect: ZUPICollect,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return upiCollectHandler.generateUPICollectEligibilityConfig(
            context,
            zUPICollect,
            paymentRequest
        )
    }

    /**
     * Bank eligibility takes the ZBank model, while the bank payment request further down takes a
     * PaymentInstrument instead.
     */
    override fun generateBankEligibilityConfig(context: Context,zBank: ZBank, paymentRequest: PaymentRequest): EligibilityInfo {
        return bankHandler.generateBankEligibilityConfig(context,zBank,paymentRequest)
    }

    /**
     * Bank transfers reuse the ZBank model, so the same object type can go to bankHandler or
     * bankTransferHandler. Which handler applies depends only on which method the caller invokes,
     * and this is the only call routed to bankTransferHandler.
     */
    override fun createBankTransferPaymentInstrument(zBankTransfer: ZBank): PaymentInstrument {
        return bankTransferHandler.createBankTransferPaymentInstrument(zBankTransfer)
    }

    override fun createCardPaymentInstrument(zCard: ZCard): PaymentInstrument {
        return cardHandler.createCardPaymentInstrument(zCard)
    }

    /**
     * Card eligibility, like the other per-model checks, depends on the Context, the card and the
     * request, and is computed entirely by cardHandler.
     */
    override fun generateCardEligibilityConfig(
        context: Context,
        zCard: ZCard,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return cardHandler.generateCardEligibilityConfig(context,zCard, paymentRequest)
    }

    /**
     * Credits eligibility needs only the Context and the request, with no instrument or model.
     */
    override fun generateCreditsEligibilityConfig(
        context: Context,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        return creditHandler.generateCreditsEligibilityConfig(context,paymentRequest)
    }

    /**
     * Bank requests are built from a PaymentInstrument, while the card, wallet, UPI, UPI collect
     * and pay-on-delivery requests take their own models.
     */
    override fun makeBankPaymentRequest(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String> {
        return bankHandler.makeBankPaymentRequest(paymentRequest,paymentInstrument)
    }

    /**
     * Apart from the zero-amount request, this is the only request builder here that receives a
     * Context.
     */
    override fun makeCardPaymentRequest(
        context: Context,
        paymentRequest: PaymentRequest,
        zCard: ZCard
    ): HashMap<String, String> {
        return cardHandler.makeCardPaymentRequest(context, paymentRequest, zCard)
    }

    override fun makeWalletPaymentRequest(
        paymentRequest: PaymentRequest,
        zWallet: ZWallet
    ): HashMap<String, String> {
        return walletHandler.makeWalletPaymentRequest(paymentRequest, zWallet)
    }

    /**
     * Generic requests, like bank requests, are built from a PaymentInstrument rather than from
     * the Subtype used to create it.
     */
    override fun makeGenericPaymentRequest(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        return genericHandler.makeGenericPaymentRequest(paymentRequest,paymentInstrument)
    }

    override fun makeUPIPaymentRequest(paymentRequest: PaymentRequest, zUpi: ZUpi): HashMap<String, String> {
        return upiHandler.makeUPIPaymentRequest(paymentRequest,zUpi)
    }

    /**
     * The credits request is built from the payment request alone.
     */
    override fun makeCreditsPaymentRequest(paymentRequest: PaymentRequest): HashMap<String, String> {
        return creditHandler.makeCreditsPaymentRequest(paymentRequest)
    }

    /**
     * The zero-amount request takes a Context and a PaymentInstrument of any kind, mirroring its
     * eligibility call above.
     */
    override fun makeZeroAmountPaymentRequest(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        return zeroAmountHandler.makeZeroAmountPaymentRequest(context,paymentRequest,paymentInstrument)
    }

    /**
     * The pay-on-delivery parameters come from the ZPayOnDelivery model and are returned
     * unchanged.
     */
    override fun makePayOnDeliveryRequest(
        paymentRequest: PaymentRequest,
        zPayOnDelivery: ZPayOnDelivery
    ): HashMap<String, String> {
        return payOnDeliveryHandler.makePayOnDeliveryRequest(paymentRequest, zPayOnDelivery)
    }


    /**
     * The repeat VSC amount check is answered solely by cardHandler, and this class adds no
     * validation of its own before or after the call.
     */
    override fun isRepeatVSCTransactionAmountValid(
        context: Context,
        paymentRequest: PaymentRequest,
        zCard: ZCard
    ): Boolean {
        return cardHandler.isRepeatVSCTransactionAmountValid(context, paymentRequest, zCard)
    }
}
