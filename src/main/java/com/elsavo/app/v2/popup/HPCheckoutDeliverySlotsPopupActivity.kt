/*
 * Lets the user pick a delivery slot for one package and returns the choice to the caller.
 * onCreate parses the package from the "notify_data" JSON, then asks DeliverySlotsPopupVM to fetch
 * slots. The observers drive everything else: loaded slots open the slot dialog, an error shows a
 * toast and closes the activity, and submitted checkout items are stored and close it. The
 * selected slot is handed back in the result intent from finishActivity, on every exit path.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.elsavo.utilities.DialogHelper
import app.model2.CheckoutItems
import app.model2.DeliveryPackage
import app.model2.DeliveryTimeV2
import app.popup.DeliverySlotsPopupVM
import app.text.toJson
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import anim.AnimRes

class HPCheckoutDeliverySlotsPopupActivity : BaseActivity2() {

    /**
     * Created in onCreate; its LiveData results drive this activity.
     */
    private lateinit var viewModel: DeliverySlotsPopupVM
    /**
     * Must be set in onCreate before showDeliverySlots reads its current slot and id.
     */
    private lateinit var deliveryPackage: DeliveryPackage
    /**
     * Stays null unless the view model emits checkout items after a submission.
     */
    private var selectedSlot: CheckoutItems? = null

    companion object {}

    private fun finishActivity() {
        val resultIntent = Intent().apply {
            putExtra("intent_extra_result_data", selectedSlot.toJson())
        }
        // The code is RESULT_CANCELED on every path, including after a successful selection.
        // Callers must read the JSON extra to see whether a slot was chosen.
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
    }

    private fun finishActivityWithDelay() {
        launch {
            delay(200)
            finishActivity()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        viewModel = ViewModelProvider(this).get(DeliverySlotsPopupVM::class.java)

        // A missing or unparseable extra yields null, and the !! then throws. Callers must
        // therefore pass valid package JSON.
        deliveryPackage = intent?.getStringExtra("notify_data")?.let {
            try {
                Gson().fromJson<DeliveryPackage>(it, DeliveryPackageToken().type)
            } catch (e: Exception) {
                null
            }
        }!!

        // The fetch starts first, and its outcome reaches the observers attached on the next line.
        viewModel.fetchDeliverySlots()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.deliveryTimes.observe(this) { response ->
            response?.let {
                showDeliverySlots(it.deliveryTimeSlotsV2, it.deliveryMessage)
            }
        }

        viewModel.errorMessage3.observe(this) { error ->
            error?.let {
                showToast(it)
            }
            // The activity closes on every error emission, even a null one that shows no toast.
            finishActivityWithDelay()
        }

        viewModel.checkoutItems.observe(this) { s ->
            selectedSlot = s
            // Storing the value before the delayed finish makes finishActivity serialize it into
            // the result.
            finishActivityWithDelay()
        }
    }

    private fun showDeliverySlots(deliveryTimes: List<DeliveryTimeV2>?, deliveryMessage: String?) {
        // The dialog marks the package's current slot id as preselected. A selection submits that
        // slot with the package id, and the view model's checkoutItems reply closes the popup.
        DialogHelper.showSlotDialog(
            activity = this,
            selectedIndex = deliveryPackage.delivery?.slotData?.id,
            selectedId = deliveryPackage.id,
            timeSlots = deliveryTimes,
            selectedDate = deliveryMessage,
            selectionListener = { slotId, pckgId ->
                // The slot pop-up always hands back the package id it was given.
                viewModel.submitDeliverySlotAndPackageId(slotId, pckgId!!)
            },
            positiveListener = { finishActivityWithDelay() },
            negativeListener = { finishActivityWithDelay() }
        )
    }
}
