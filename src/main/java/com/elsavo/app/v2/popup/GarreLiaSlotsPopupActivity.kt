/*
 * Lets the signed-in user pick a delivery slot for their outlet and posts the choice to the
 * server. onCreate locks orientation and opens a dialog built from cached delivery times. Picking
 * a slot launches a coroutine that turns on the popup fragment's loading state around the POST.
 * The other two dialog callbacks close the activity after 200 ms.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.base.BaseActivity2
import app.checkout.deliveryslot.DeliverySlotsPopup
import app.elsavo.utilities.DeliveryTimeCache
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.DialogHelper
import app.model2.SuccessPOJO as SuccessPojo
import app.networking.ApiEndpoints
import anim.AnimRes
import app.elsavo.resources.StringRes
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GarreLiaSlotsPopupActivity : BaseActivity2() {
    
    private fun finishActivity() {
        finish()
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
    }
    
    /**
     * Runs in its own coroutine, so callers return at once and the activity closes about 200 ms
     * later.
     */
    private fun finishActivityWithDelay() {
        launch {
            delay(200)
            finishActivity()
        }
    }
    
    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        // Portrait is forced on every API level except Android 8.0 (API 26), where the declared
        // orientation is kept.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    
    private fun showDeliverySlotPicker() {
        val user = SignedInUserStore.signedInUser
        val outlet = user?.outlet
        val outletCityId = outlet?.outletAddress?.cityId
        val deliveryTimes = DeliveryTimeCache.getDeliveryTimes()
        
        // With no outlet, no outlet city or no cached times, no dialog is opened; the city id is
        // used only for this check.
        if (outlet == null || outletCityId == null || deliveryTimes.isNullOrEmpty()) return
        
        // Null slot labels become empty strings, so the list keeps one entry per cached time in
        // the same order.
        val times = deliveryTimes.map { time -> time.timeSlot ?: "" }.toCollection(ArrayList())
        DialogHelper.showDeliverySlotDialog(this, outlet, times, {
            submitDeliverySlot(it)
        }, {
            finishActivityWithDelay()
        }, {
            finishActivityWithDelay()
        })
    }
    
    private fun setLoading(loading: Boolean) {
        // Does nothing when the fragment with this tag is not attached or is not a
        // DeliverySlotsPopup.
        val tag = DeliverySlotsPopup.getFragmentTag()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val popup = fragment as? DeliverySlotsPopup
        popup?.setLoading(loading)
    }
    
    private fun submitDeliverySlot(deliveryTime: String) {
        launch {
            setLoading(true)
            
            val url = ApiEndpoints.LoginEndpoint.deliveryTimeSubmitUrl()
            val params = hashMapOf("deliveryTime" to deliveryTime)
            
            // first holds the raw response body, second the error
            val response = doPost(url = url, body = params)
            if (response.first == null) {
                val message = response.second?.error?.message
                    ?: getString(StringRes.something_went_wrong)
                showMessage(message)
            } else {
                val json = response.first
                val pojo = Gson().fromJson(json, SuccessPojo::class.java)
                // Only a non-blank message closes the screen. The toast shows for 500 ms, then
                // finishActivityWithDelay adds 200 ms, about 700 ms in all. Loading stays on
                // through the first 500 ms because setLoading(false) runs after this delay.
                pojo?.response?.message?.takeIf { it.isNotBlank() }?.let {
                    showToast(it)
                    
                    delay(500)
                    finishActivityWithDelay()
                }
            }
            
            setLoading(false)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientation()
        showDeliverySlotPicker()
    }
    
    companion object
    
}
