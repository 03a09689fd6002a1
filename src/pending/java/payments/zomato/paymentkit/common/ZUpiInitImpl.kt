/*
 * Implements RootDetector by forwarding calls to the payment kit's PaymentsGlobalStore.
 * checkDeviceRooted runs the V3 root check and reports the outcome through global tracking. A
 * rooted Success or a Play Integrity attestation Failure counts as rooted. The other methods pass
 * scheme registration, tracking, action resolution and the success sound lookup to the store's
 * communicator or tracker. They do nothing, or return null, while those are unset. Saving and
 * restoring globals delegate to the process-death helpers.
 */
package payments.zomato.paymentkit.common

import android.content.Context
import android.os.Bundle

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemResolutionListener

import payments.zomato.commons.security.RootDetectionFailureReason
import payments.zomato.commons.security.RootDetectionResult
import payments.zomato.paymentkit.base.restoreGlobalsAfterProcessDeath
import payments.zomato.paymentkit.base.saveGlobalsBeforeProcessDeath
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper
import payments.zomato.paymentkit.tracking.trackData
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.upibind.utils.RootDetector

class ZUpiInitImpl: RootDetector {

    override suspend fun checkDeviceRooted(context: Context): Boolean {

        val rootDetectionResponse = PaymentFunctionsHelper.checkDeviceRootedV3(context)
        // A Success with isRooted true gives true here. Any Failure, or a non-rooted Success,
        // gives false until the attestation check below.
        var deviceIsRooted = (rootDetectionResponse as? RootDetectionResult.Success)?.isRooted == true
        // A failed Play Integrity attestation is treated the same as a rooted device
        val isPlayIntegrityAttestationFailed =
            (rootDetectionResponse as? RootDetectionResult.Failure)?.reason == RootDetectionFailureReason.PLAY_INTEGRITY_ATTESTATION_FAILED
        deviceIsRooted = deviceIsRooted || isPlayIntegrityAttestationFailed

        (rootDetectionResponse as? RootDetectionResult.Success)?.takeIf {
            it.isRooted
        }?.let {
            PaymentsGlobalStore.globalTrackingImpl?.let { tracking ->
                tracking.trackData(
                    "ROOT_DETECTION_SUCCESS_TRACKING",
                    it.source?.name
                )
            }
        }

        (rootDetectionResponse as? RootDetectionResult.Failure)?.let {
            PaymentsGlobalStore.globalTrackingImpl?.let { tracking ->
                tracking.trackData(
                    "ROOT_DETECTION_FAILURE_TRACKING",
                    it.reason?.name
                )
            }
        }

        return deviceIsRooted
    }

    override fun registerUpiScheme() {
        PaymentsGlobalStore.paymentSdkCommunicator?.registerUpiScheme()
    }

    override fun restoreGlobals(savedInstanceState: Bundle?, context: Context) =
        restoreGlobalsAfterProcessDeath(savedInstanceState, context)

    override fun saveGlobals(outState: Bundle) =
        saveGlobalsBeforeProcessDeath(outState)

    override fun deregisterUpiScheme() {
        PaymentsGlobalStore.paymentSdkCommunicator?.deregisterUpiScheme()
    }

    override fun trackException(exception: Exception, hash: String?) {
        PaymentsGlobalStore.globalTrackingImpl?.trackException(exception, hash)
    }

    override fun track(eventKey: String?, eventName: String?, extras: String?) {
        // Events with a null key are dropped; eventName and extras may be null.
        eventKey?.let {
            PaymentsGlobalStore.globalTrackingImpl?.trackData(
                eventKey, eventName, extras
            )
        }
    }

    override fun resolveActionItem(
        context: Context,
        actionItemData: ActionItemData,
        callback: ActionItemResolutionListener?
    ) {
        PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(
            context,
            actionItemData,
            callback
        )
    }

    override fun getPaymentSuccessfulAudioSoundResourceID(): Int? {
        // This is null when no communicator is set.
        return PaymentsGlobalStore.paymentSdkCommunicator?.getPaymentSuccessfulAudioSoundResourceID()
    }

}
