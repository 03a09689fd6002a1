/*
 * Shows a bottom-anchored, non-cancelable dialog listing delivery charge slabs, built from a
 * parcelable info object and a flag passed in through the fragment arguments. The companion show()
 * replaces any popup already under the same tag. onActivityCreated reads the arguments and fills
 * the header, slab rows and message. onStart sizes the window and installs the back-key handling.
 * The close and dismiss callbacks live only in instance fields, separate from the arguments
 * bundle.
 */
package app.checkout.deliveryslot

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.melneren.AnimationStyles
import app.melneren.ScreenUtils
import app.text.setHtmlText
import app.ui.binding.DeliveryChargeBinding
import app.ui.binding.DeliveryChargeSlabRowBinding
import kotlinx.android.parcel.Parcelize

class DeliveryChargePopupFragment: DialogFragment() {

  private lateinit var binding: DeliveryChargeBinding
  private var onCloseCallback: (() -> Unit)? = null
  private var onDismissCallback: (() -> Unit)? = null

  companion object {

    /**
     * Used to attach delivery charge fragment
     */
    fun show(activity: AppCompatActivity?, deliveryChargePopupInfo: DeliveryChargePopupInfo?,
        isCrossAllowed: Boolean, onCloseCallback: (() -> Unit)?, onDismissCallback: (() -> Unit)?) {
      // Nothing happens when the activity is null, because the whole transaction is inside the
      // safe-call chain.
      activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
        val oldFragment = activity.supportFragmentManager.findFragmentByTag("hp_delivery_charge_popup")
        // Removing the old popup in the same transaction as the show keeps at most one popup under
        // this tag.
        if (oldFragment != null) {
          transaction.remove(oldFragment)
        }
        val ft: DialogFragment = DeliveryChargePopupFragment().apply {
          val bundle = Bundle().apply {
            putParcelable(DELIVERY_CHARGE_POPUP_INFO, deliveryChargePopupInfo)
            putBoolean(SHOW_DISMISS_CTA, isCrossAllowed)
          }
          arguments = bundle
          // The callbacks are assigned to fields of the new instance, not put into the bundle with
          // the other inputs.
          this.onCloseCallback = onCloseCallback
          this.onDismissCallback = onDismissCallback
        }
        ft.show(transaction, "hp_delivery_charge_popup")
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DeliveryChargeBinding.inflate(LayoutInflater.from(context), container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog?.window?.setDimAmount(0.4f)
    dialog?.window?.attributes?.windowAnimations = AnimationStyles.WINDOW_ANIMATION
    // With cancel and outside-touch disabled, the popup closes only through the close icon, the
    // root layout tap or the back-key handler.
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.setCancelable(false)
    activity?.let {
      val screenHeight = ScreenUtils.getScreenHeightFromActivity(it)
      // The top padding is 12% of the screen height, so a 2000 px screen gives 240 px; a null
      // activity returns before any content is bound.
      val topMargin = (screenHeight * 0.12).toInt()
      binding.rootLayout.setPadding(0, topMargin, 0, 0)
    }?: return

    val isCrossAllowed = arguments?.getBoolean(SHOW_DISMISS_CTA)
    // A missing argument reads as false, so the close icon stays hidden.
    binding.closeHiv.visibility = if (isCrossAllowed == true) View.VISIBLE else View.GONE
    binding.closeHiv.setOnClickListener {
      dismiss()
      onCloseCallback?.invoke()
    }

    val deliveryChargePopupInfo: DeliveryChargePopupInfo? = arguments?.getParcelable(DELIVERY_CHARGE_POPUP_INFO)

    if (deliveryChargePopupInfo != null) {
      if (!deliveryChargePopupInfo.heading.isNullOrBlank()) {
        binding.headerHtv.setHtmlText(deliveryChargePopupInfo.heading)
        binding.headerHtv.visibility = View.VISIBLE
      } else {
        binding.headerHtv.visibility = View.GONE
      }
      // Clearing first keeps rows from an earlier call from piling up; each slab then inflates one
      // row attached straight to the container.
      binding.rows.removeAllViews()
      val layoutInflater = LayoutInflater.from(context)
      deliveryChargePopupInfo.slabInfoList?.forEach {
        val row = DeliveryChargeSlabRowBinding.inflate(layoutInflater, binding.rows, true)
        row.slabHtv.text = it.slab
        row.iconText.applyStyle(it.deliveryChargeValue, startDrawableUrl = it.deliveryChargeIconUrl)
      }
    }
    // The message view is hidden when the message or the whole info object is null or empty.
    binding.iconText.applyStyle(deliveryChargePopupInfo?.message, visible = !deliveryChargePopupInfo?.message.isNullOrEmpty())
    // A tap anywhere on the root layout, including the padded top area, closes the popup even when
    // the close icon is hidden.
    binding.rootLayout.setOnClickListener {
      dismiss()
      onCloseCallback?.invoke()
    }
  }

  override fun onStart() {
    super.onStart()
    val displayMetrics = DisplayMetrics()
    activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    val width = displayMetrics.widthPixels
    // The window takes the full width and the display height minus the navigation bar, anchored to
    // the bottom.
    val height = displayMetrics.heightPixels - ScreenUtils.getNavigationBarHeight(context)
    dialog?.window?.setLayout(width, height)
    dialog?.window?.setGravity(Gravity.BOTTOM)
    setKeyListener()
  }

  // The back key is always consumed; it only closes the popup when the dismiss CTA is shown
  private fun setKeyListener(){
    dialog?.setOnKeyListener {
      _, keyCode, _ -> if (keyCode == KeyEvent.KEYCODE_BACK){
        // This path invokes onDismissCallback, whereas the close icon and root tap invoke
        // onCloseCallback.
        if(arguments?.getBoolean(SHOW_DISMISS_CTA) == true){
          dismiss()
          onDismissCallback?.invoke()
        }
      true
    } else {
      false
    }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Both data classes are Parcelize-annotated so they can travel in the arguments bundle.
   */
  @Keep
  @Parcelize
  data class DeliveryChargePopupSlabInfo(
      val slab: String? = null,
      val deliveryChargeValue: String? = null,
      val deliveryChargeIconUrl: String? = null
  ): Parcelable

  @Keep
  @Parcelize
  data class DeliveryChargePopupInfo(
      val heading: String? = null,
      val slabInfoList: List<DeliveryChargePopupSlabInfo>? = null,
      val message : String? = null
  ): Parcelable
}

/**
 * These file-private keys tie the values written in show() to the reads in the fragment.
 */
private const val DELIVERY_CHARGE_POPUP_INFO = "type_delivery_charge_pupup_info"
private const val SHOW_DISMISS_CTA = "type_show_dismiss_cta"
