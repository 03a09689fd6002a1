/*
 * Shows an order-rating dialog over the launching screen, then closes itself. onCreate reads a
 * JSON extra only for its order number. getOrderDetails fetches that order and builds the dialog
 * data, and showRatingDialog hands that data, with the cached rating options, to DialogHelper.
 * Each path shown ends in finish: a failed lookup closes at once, confirm or cancel close after a
 * short delay, and picking a rating opens the full-screen rating flow before finishing.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RatingMetaCache
import app.model2.OrderedItemDetails
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.v2.rating.HPRatingActivityV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.AnimRes

class HPRatingPopupActivity : BaseActivity2() {

    /**
     * After the base class handles the retry, this screen closes instead of fetching the order
     * again.
     */
    override fun <DATA : Parcelable> onRetry(type: String, parcelable: DATA?) {
        super.onRetry(type, parcelable)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitOrientation()
        try {
            // Only the order number is taken from the extra; the other rating fields are rebuilt
            // from the order-details response, and with no extra nothing is fetched.
            intent?.getStringExtra("intent_rating_data")?.let { data ->
                val orderNo = Gson().fromJson(data, HPRatingActivityV2.RatingIntentData::class.java).OrderNumber
                getOrderDetails(orderNo)
            }
        } catch (e: Exception) {
            // A parsing error in the extra lands here, and the screen closes after the short delay
            // without showing any dialog.
            finishActivityWithDelay()
        }
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(AnimRes.enter, AnimRes.exit)
    }

    private fun finishActivityWithDelay() {
        launch {
            // Waits 200 ms inside the coroutine, so the caller returns at once and the finish and
            // transition happen later.
            delay(200)
            finishActivity()
        }
    }

    private fun getOrderDetails(orderNumber: String) {
        // The request runs in the base activity's scope; the base's request does its own switching.
        launch {
            val hashMap = hashMapOf<String, Any>("orderNumber" to orderNumber)
            // A null first element is treated as a failed lookup in the else branch below.
            val resource = doGet(ApiEndpoints.orderDetails(), hashMap)
            // The toast, dialog and finish calls below run on the main thread.
            withContext(Dispatchers.Main) {
                if (resource.first != null) {
                    val response = Gson().fromJson(
                        resource.first,
                        OrderedItemDetails::class.java
                    ).response

                    val totalCount = response?.productCount ?: 0
                    // Pluralises by count: productCount 1 gives "1 Item", 3 gives "3 Items", and a
                    // null response or count falls back to 0, giving "0 Item".
                    val count = "$totalCount Item" + if (totalCount > 1) "s" else ""

                    // orderRating starts at 0 because no star is picked yet; ratingListener copies
                    // this object with the chosen value. A null orderId or orderNo makes the !!
                    // throw.
                    val ratingIntentData = HPRatingActivityV2.RatingIntentData(
                        orderId = response?.orderId!!,
                        OrderNumber = response.orderNo!!,
                        orderRating = 0,
                        orderedTime = DialogHelper.formatDate(
                            response.creationDatetime,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yy, hh:mm aa"
                        ),
                        deliveryTime = DialogHelper.formatDate(
                            response.deliveredAt,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yy, hh:mm aa"
                        ),
                        images = response.ratingModalImages,
                        imageString = count
                    )

                    showRatingDialog(ratingIntentData)
                } else {
                    showToast("Invalid Order")
                    // Closes without the 200 ms delay that the dialog buttons use.
                    finishActivity()
                }
            }
        }
    }


    private fun loadRatingItems(): List<HPRatingView.HPRatingViewInfo> {
        val ratingList = arrayListOf<HPRatingView.HPRatingViewInfo>()
        // A missing cache or meta list yields an empty list; an entry with a null rating or
        // ratingString makes the !! throw.
        RatingMetaCache.getRatingMeta()?.rating?.deliveryRatingMeta?.forEach { rating ->
            ratingList.add(
                HPRatingView.HPRatingViewInfo(
                    rating = rating.rating!!,
                    ratingText = rating.ratingString!!
                )
            )
        }
        return ratingList
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockPortraitOrientation() {
        // Portrait is requested on every API level except 26 (O), where the requested orientation
        // is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    private fun showRatingDialog(ratingIntentData: HPRatingActivityV2.RatingIntentData) {
        // Confirm and cancel both close after the delay. A chosen rating is sent, with
        // "rating_modal", to the ORDER_RATE_FULL_SCREEN action as a copy of this data, and the
        // screen then finishes without the custom transition.
        DialogHelper.showRatingDialog(
            activity = this@HPRatingPopupActivity,
            ratingData = ratingIntentData,
            ratingList = loadRatingItems(),
            confirmListener = {
                finishActivityWithDelay()
            },
            cancelListener = {
                finishActivityWithDelay()
            },
            ratingListener = { rating ->
                ActionNavigator.handleActivityAction(
                    this@HPRatingPopupActivity, ActionNavigator.ActionRequest(
                        "ORDER_RATE_FULL_SCREEN",
                        params = arrayOf(
                            HPRatingActivityV2.RatingIntentData(
                                orderId = ratingIntentData.orderId,
                                OrderNumber = ratingIntentData.OrderNumber,
                                orderRating = rating,
                                orderedTime = ratingIntentData.orderedTime,
                                deliveryTime = ratingIntentData.deliveryTime,
                                images = ratingIntentData.images,
                                imageString = ratingIntentData.imageString,
                            ),
                            "rating_modal"
                        )
                    )
                )
                finish()
            }
        )
    }
}
