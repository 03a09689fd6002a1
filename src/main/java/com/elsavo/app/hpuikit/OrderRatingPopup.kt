/*
 * Shows a full-screen, non-cancelable dialog with an order's heading, images, title, optional
 * picture, a body call-to-action and a rating row. The companion show() packs the order detail,
 * comment data and rating list into the arguments bundle, stores the three callbacks as plain
 * fields on the new instance, then shows it in one transaction. onCreateView inflates the binding
 * first. onActivityCreated then reads the arguments and fills the views, and onStart sizes the
 * window and installs the back-key handler. Rating taps, the primary button and dismissal are only
 * forwarded to the callbacks.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.content.DialogInterface.OnKeyListener
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.ui.binding.RestaurantInfoBinding
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.hpuikit.molecule.HPRatingView.HPRatingViewInfo

internal class OrderRatingPopup : DialogFragment() {
    companion object {
        fun show(
                activity: AppCompatActivity?,
                detail: OrderDetail?,
                data: CommentData?,
                ratingList: List<HPRatingViewInfo>,
                onPrimaryClick: (() -> Unit)?,
                onDismiss: (() -> Unit)?,
                onRatingSelected: ((Int) -> Unit)?
        ) {
            // With a null activity the chain yields null and nothing is shown.
            activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                // Remove any existing dialog with the same tag
                val existingDialog = activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog")
                // The old dialog is removed in the same transaction that adds the new one, so at
                // most one instance holds this tag afterwards.
                if (existingDialog != null) {
                    transaction.remove(existingDialog)
                }

                OrderRatingPopup().apply {
                    arguments = Bundle().apply {
                        putParcelable("order_detail", detail)
                        putParcelable("comment_data", data)
                        // ratingList is copied into an ArrayList, so any List is accepted.
                        putParcelableArrayList("rating_list", ArrayList(ratingList))
                    }
                    // The callbacks live only on this object, not in the bundle, so they must be
                    // assigned here before show() runs.
                    this.onPrimaryClick = onPrimaryClick
                    this.onDismiss = onDismiss
                    this.onRatingSelected = onRatingSelected
                }.show(transaction, "HPAskPermissionDialog")
            }
        }
    }


    private lateinit var binding: RestaurantInfoBinding

    private var onPrimaryClick: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var onRatingSelected: ((Int) -> Unit)? = null
    private var orderDetail: OrderDetail? = null
    private var commentData: CommentData? = null

    /**
     * Here we have disabled back click callback listener and allow user to click on back button.
     * Also, use KeyDown listener to action based on back button.
     */
    private fun attachKeyListener() {
        // Every back-key event is consumed by returning true, and any other key returns false so
        // normal handling goes on.
        dialog?.setOnKeyListener(OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // show() never puts this key, so for dialogs it creates getBoolean reads false and
                // back finishes the hosting activity.
                if(arguments?.getBoolean("type_message_is_soft_update") == true) {
                    dismiss()
                } else {
                    activity?.finish()
                }
                return@OnKeyListener true
            }
            false
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        // With cancel disabled, back no longer dismisses the dialog by default, and only the key
        // listener reacts to it.
        dialog?.setCancelable(false)

        // This runs after onCreateView, so binding is set, but without an activity the views stay
        // unfilled.
        if (activity == null) return

        orderDetail = arguments?.getParcelable("order_detail")
        commentData = arguments?.getParcelable("comment_data")
        binding.tvHeading.text = orderDetail?.heading
        binding.btnPrimary.setOnClickListener {
            onPrimaryClick?.invoke()
        }
        // A null detail or null image list becomes an empty array, so the spread call still gets a
        // valid argument.
        binding.imageItemsView.setImageUrls(*(orderDetail?.images?.toTypedArray() ?: emptyArray()))
        binding.tvImagesText.text = orderDetail?.imagesText
        binding.tvTitle.text = orderDetail?.title
        binding.tvSubtitle.text = orderDetail?.subtitle

        // isNullOrEmpty is true for a null detail too, so the picture is hidden in that case.
        if(orderDetail?.image.isNullOrEmpty()) {
            binding.ivImage.visibility = View.GONE
        } else {
            binding.ivImage.visibility = View.VISIBLE
            Glide.with(this).load(orderDetail?.image).into(binding.ivImage)
        }

        // The body CTA shows its text and icon, and only when it has text.
        binding.ctaView.applyStyle(
            text = orderDetail?.body?.text,
            endDrawableUrl = orderDetail?.body?.imageUrl,
            visible = !orderDetail?.body?.text.isNullOrEmpty(),
        )
        binding.tvRatingText.text = orderDetail?.ratingText
        // The rating is cleared before the list is assigned, and updateRatingUIOnClickEnabled is
        // turned off before the final updateRating(0).
        binding.ratingView.updateRating(null)
        binding.ratingView.ratingInfoList = arguments?.getParcelableArrayList<HPRatingViewInfo>("rating_list")
        binding.ratingView.onRatingClick = {
            onRatingSelected?.invoke(it.toInt())
        }
        binding.ratingView.updateRatingUIOnClickEnabled = false
        binding.ratingView.updateRating(0)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The root is not attached to container because the dialog attaches it itself.
        binding = RestaurantInfoBinding.inflate(LayoutInflater.from(context), container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (activity != null)
            // The window is sized in onStart because the dialog window exists by then, and the
            // layout is forced to full screen each time.
            dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )

        attachKeyListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs after the fragment's own dismissal handling has finished.
        this.onDismiss?.invoke()
    }
}
