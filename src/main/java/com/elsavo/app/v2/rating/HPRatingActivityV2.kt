/*
 * Rating screen that shows a list of review items and a submit control, driven by
 * RatingViewModel's LiveData. onCreate locks orientation, wires click listeners, attaches the
 * adapter, creates the view model, hands it the intent extras, observes it and then asks it to
 * load items. Tapping either image closes the screen without a result, and a dialog event closes
 * it with RESULT_OK. RatingIntentData is a nested Parcelable, also named for Gson, carrying order
 * details in a hand-written parcel layout.
 */
package com.elsavo.app.v2.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseActivity2
import com.google.gson.annotations.SerializedName
import app.databinding.SubmitReviewBinding
import app.feedback.RatingViewModel
import resources.LayoutIds
import app.core.AppUtils.hideKeyboard
import app.widgets.ConfigAdapter

class HPRatingActivityV2 : BaseActivity2() {
    private var adapter: ConfigAdapter? = null
    private lateinit var viewModel: RatingViewModel

    private val binding by lazy { DataBindingUtil.setContentView<SubmitReviewBinding>(this, LayoutIds.activityRating) }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockPortraitOrientation() {
        // The orientation is left unchanged on API 26 only, and every other version gets portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setUpListeners() {
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
        binding.firstImage.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            finish()
        }
        binding.secondImage.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            finish()
        }
        // viewModel is lateinit but is only read when the user taps, which comes after onCreate
        // assigns it.
        binding.submitReviewView.onSubmitClick = {
            binding.submitReviewView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel.onSubmitClick()
        }
    }

    private fun observeViewModel() {
        // The adapter is created in onCreate before observing starts, so the null-safe call only
        // guards the declared nullable type.
        viewModel.reviewItems.observe(this, Observer {
            adapter?.submitList(it)
        })
        viewModel.submitReviewState.observe(this, Observer {
            binding.submitReviewView.setStatus(it)
        })
        viewModel.loading.observe(this, Observer {
            // true shows organism and false dismisses it.
            if (it) {
                organism.show()
            } else {
                organism.dismiss()
            }
        })
        // This is the only path here that returns RESULT_OK to the caller.
        viewModel.dialogEvent.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })
        viewModel.snackbarMessage.observe(this, Observer {
            showToast(it)
        })
        viewModel.errorMessage.observe(this, Observer {
            showMessage(it)
        })
        // The navigation value is not used; each emission only hides the keyboard.
        viewModel.navigation.observe(this, Observer {
            hideKeyboard(this)
        })
        viewModel.popupEvent.observe(this, Observer {
            ActionNavigator.handleActivityAction(this, it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitOrientation()
        setUpListeners()
        adapter = ConfigAdapter()
        binding.reviewList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        viewModel = ViewModelProvider(this).get(RatingViewModel::class.java)
        // The extras may be null because intent is read with a safe call, and the view model
        // receives them before items are loaded.
        viewModel.readScreenSource(intent?.extras)
        observeViewModel()
        viewModel.loadRatingItems()
    }

    class RatingIntentData(
        @SerializedName("orderId") val orderId: Int,
        @SerializedName("OrderNumber") val OrderNumber: String,
        @SerializedName("orderRating") val orderRating: Int?,
        @SerializedName("orderedTime") val orderedTime: String?,
        @SerializedName("deliveryTime") val deliveryTime: String?,
        @SerializedName("images") val images: ArrayList<String>?,
        @SerializedName("imageString") val imageString: String?,
    ) : Parcelable {
        /**
         * The read order must match writeToParcel field for field. A nullable value is preceded by
         * an int flag, where 0 means null and anything else means the value follows. For example,
         * orderRating 4 is written as 1 then 4, and null is written as 0 alone.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // The list is stored as a flag, then a count, then one string per element, so
                // ["a","b"] is written as 1, 2, "a", "b".
                val size = parcel.readInt()
                ArrayList<String>(size).apply {
                    repeat(size) { add(parcel.readString()!!) }
                }
            } else {
                null
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // OrderNumber is non-null, so the readString()!! on the read side gets the string
            // written here.
            parcel.writeInt(orderId)
            parcel.writeString(OrderNumber)
            orderRating?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(orderedTime)
            parcel.writeString(deliveryTime)
            images?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (index in it) {
                    parcel.writeString(index)
                }
            } ?: parcel.writeInt(0)
            parcel.writeString(imageString)
        }

        override fun describeContents(): Int = 0
        override fun toString(): String {
            return "RatingIntentData(orderId=$orderId, OrderNumber=$OrderNumber, orderRating=$orderRating, orderedTime=$orderedTime, deliveryTime=$deliveryTime, images=$images, imageString=$imageString)"
        }

        /**
         * All seven fields take part, and images is compared element by element through ArrayList
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RatingIntentData) return false
            return orderId == other.orderId &&
                    OrderNumber == other.OrderNumber &&
                    orderRating == other.orderRating &&
                    orderedTime == other.orderedTime &&
                    deliveryTime == other.deliveryTime &&
                    images == other.images &&
                    imageString == other.imageString
        }

        /**
         * Each step adds one field's hash and multiplies by 31, with null fields adding 0. The
         * fields are the same ones equals uses, so equal objects hash alike, and Int overflow
         * simply wraps. For example, orderId 1 starts the result at 31.
         */
        override fun hashCode(): Int {
            var result = orderId * 31
            result = (result + OrderNumber.hashCode()) * 31
            result = (result + (orderRating?.hashCode() ?: 0)) * 31
            result = (result + (orderedTime?.hashCode() ?: 0)) * 31
            result = (result + (deliveryTime?.hashCode() ?: 0)) * 31
            result = (result + (images?.hashCode() ?: 0)) * 31
            return result + (imageString?.hashCode() ?: 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RatingIntentData> {
                override fun createFromParcel(parcel: Parcel): RatingIntentData {
                    return RatingIntentData(parcel)
                }

                override fun newArray(size: Int): Array<RatingIntentData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object
}
