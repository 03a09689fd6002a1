/*
 * Bundles seven payment-flow handler interfaces into one object through Kotlin delegation, so a
 * caller can hold a single FlowHandler and call any flow's methods, each forwarded to the matching
 * constructor argument.
 */
package payments.zomato.paymentkit.flowfactory

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.flowfactory.interfaces.BankTransferPollingHandler
import payments.zomato.paymentkit.flowfactory.interfaces.DirectPollingHandler
import payments.zomato.paymentkit.flowfactory.interfaces.IntentHandler
import payments.zomato.paymentkit.flowfactory.interfaces.NativeOTPHandler
import payments.zomato.paymentkit.flowfactory.interfaces.OTPVerificationHandler
import payments.zomato.paymentkit.flowfactory.interfaces.RedirectionHandler
import payments.zomato.paymentkit.flowfactory.interfaces.VisaSingleClickHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Holds no state or logic of its own: every interface member resolves to the delegate passed for
 * that interface, so changing a flow means passing a different implementation. If two interfaces
 * declared the same member, Kotlin would require an explicit override here.
 */
class FlowHandler(
        nativeOTPHandler: NativeOTPHandler,
        redirectionHandler: RedirectionHandler,
        directPollingHandler: DirectPollingHandler,
        otpVerificationHandler: OTPVerificationHandler,
        bankTransferPollingHandler: BankTransferPollingHandler,
        intentHandler: IntentHandler,
        visaSingleClickHandler: VisaSingleClickHandler
) : NativeOTPHandler by nativeOTPHandler,
        RedirectionHandler by redirectionHandler,
        DirectPollingHandler by directPollingHandler,
        OTPVerificationHandler by otpVerificationHandler,
        BankTransferPollingHandler by bankTransferPollingHandler,
        IntentHandler by intentHandler,
        VisaSingleClickHandler by visaSingleClickHandler
