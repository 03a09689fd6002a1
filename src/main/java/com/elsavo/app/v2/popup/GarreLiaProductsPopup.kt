/*
 * Shows a dialog with an optional header icon, a header text and a scrolling list of items, sized
 * to 90% of the screen width and 70% of the height below the status bar. `show` packs the popup
 * data and a dismiss-CTA flag into the fragment arguments and sets the two callbacks on the new
 * instance. `onViewCreated` reads those arguments back: `bindInfo` fills the header, and
 * `populateItems` turns each item into a `GarreLiaProductWidgetConfig` for the adapter. The flag
 * controls both the dismiss button's visibility and the back key's behaviour. The nested
 * `Parcelable` classes carry the data through the arguments bundle.
 */
package com.elsavo.app.v2.popup

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.DeliveryProductsPopupBinding
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.ScreenUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryproduct.GarreLiaProductWidgetConfig

class GarreLiaProductsPopup : DialogFragment() {

    /**
     * Set in `onCreateView`, so it may only be touched from `onViewCreated` onwards.
     */
    private lateinit var binding: DeliveryProductsPopupBinding

    /**
     * Called after cancelling by outside touch and after the dismiss button.
     */
    private var onDismissListener: (() -> Unit)? = null
    /**
     * Called after the back key (when the flag is set) and after a click on `addItemView`.
     */
    private var onDismissCtaListener: (() -> Unit)? = null

    /**
     * Created with the fragment and attached to the list in `onViewCreated`; `populateItems`
     * replaces its contents.
     */
    private val adapter = HPWidgetAdapter()

    companion object {

        // Lets `show` find an earlier popup under the same tag and replace it.
        private val TAG: String = GarreLiaProductsPopup::class.java.name

        // With a null activity nothing happens. Any popup already under `TAG` is removed in the
        // same transaction that shows the new one, so one replaces the other.
        fun show(
            activity: AppCompatActivity?,
            deliveryProductsPopupInfo: DeliverProductsPopupInfo?,
            showDismissCta: Boolean,
            onDismissListener: (() -> Unit)?,
            onDismissCtaListener: (() -> Unit)?
        ) {
            activity?.supportFragmentManager?.beginTransaction()?.let {
                activity.supportFragmentManager.findFragmentByTag(TAG)
                    ?.let { fragment -> it.remove(fragment) }

                GarreLiaProductsPopup().apply {
                    arguments = Bundle().apply {
                        putParcelable("type_delivery_products_popup_info", deliveryProductsPopupInfo)
                        putBoolean("type_show_dismiss_cta", showDismissCta)
                    }
                    this.onDismissListener = onDismissListener
                    this.onDismissCtaListener = onDismissCtaListener
                }.show(it, TAG)
            }
        }
    }

    private fun attachKeyListener() {
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            onKey(dialog, keyCode, event)
        })
    }

    /**
     * Returns true for every back-key event, so back never reaches the dialog's normal cancel.
     * When the flag is false, back is swallowed and the popup stays open. The listener receives
     * each key event it is given, press and release alike.
     */
    private fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (arguments?.getBoolean("type_show_dismiss_cta") == true) {
                    dismiss()
                    onDismissCtaListener?.invoke()
                }
                true
            }
            else -> false
        }
    }

    /**
     * Reached from the cancel listener set in `onViewCreated`, for example when the user touches
     * outside the dialog.
     */
    private fun onDialogCancel(dialog: DialogInterface?) {
        dismiss()
        onDismissListener?.invoke()
    }

    private fun onDismissClick(view: View?) {
        dismiss()
        onDismissListener?.invoke()
    }

    private fun onDismissCtaClick(view: View) {
        dismiss()
        onDismissCtaListener?.invoke()
    }

    /**
     * A null info or null item list submits an empty list, which clears the adapter. For example,
     * three items become three configs in the same order.
     */
    private fun populateItems(deliveryProductsPopupInfo: DeliverProductsPopupInfo?) {
        val widgetList = mutableListOf<HPWidgetConfig>()

        deliveryProductsPopupInfo?.items?.let {
            widgetList.addAll(it.map { deliverItem ->
                GarreLiaProductWidgetConfig(deliverItem)
            })
        }

        adapter.submitList(widgetList)
    }

    private fun bindInfo(deliveryProductsPopupInfo: DeliverProductsPopupInfo?) {
        // With null info the header keeps its layout defaults and the adapter is never given a
        // list.
        deliveryProductsPopupInfo ?: return

        val headerIconUrl = deliveryProductsPopupInfo.headerIconURL
        // Glide is asked for a 20×20 pixel image. The view is then hidden if the URL is null or
        // empty.
        Glide
            .with(binding.deliveryHeaderImg.context)
            .load(headerIconUrl)
            .override(20, 20)
            .into(binding.deliveryHeaderImg)
        binding.deliveryHeaderImg.visibility =
            if (headerIconUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // A null header shows as empty text.
        ViewUtils2.setText(
            binding.headerHtv,
            deliveryProductsPopupInfo.headerStr ?: ""
        )

        populateItems(deliveryProductsPopupInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeliveryProductsPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // For example, on a 1080×2340 screen with a 63 px status bar, the width is 972 and the
        // height is (2340−63)×0.7 = 1593.9, truncated to 1593.
        val bottomSheetWidth = (displayMetrics.widthPixels * 0.9f).toInt()
        val bottomSheetHeight = ((displayMetrics.heightPixels - ScreenUtils.getStatusBarHeight(context)) * 0.7).toInt()

        // Done in `onStart`, when the dialog's window exists.
        dialog?.window?.setLayout(bottomSheetWidth, bottomSheetHeight)

        attachKeyListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window background is made transparent so only the inflated layout is drawn over a
        // 0.63 dim.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.63f)

        dialog?.window?.attributes?.windowAnimations = AnimationStyles.BOTTOM_TO_TOP_DEFAULT

        // Outside touches and cancels go to `onDialogCancel`; the back key is taken first by the
        // key listener attached in `onStart`.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        dialog?.setOnCancelListener { dialog ->
            onDialogCancel(dialog)
        }

        binding.deliveryProductRv.layoutManager = LinearLayoutManager(requireContext())
        binding.deliveryProductRv.adapter = adapter

        // The same argument flag decides back-key handling in `onKey`.
        binding.dismissBtn.visibility =
            if (arguments?.getBoolean("type_show_dismiss_cta") == true) View.VISIBLE else View.GONE
        binding.dismissBtn.setOnClickListener {
            onDismissClick(it)
        }

        bindInfo(arguments?.getParcelable("type_delivery_products_popup_info"))

        // Fires the CTA callback whatever the flag says.
        binding.addItemView.setOnClickListener { onDismissCtaClick(it) }
    }

    /**
     * Hand-written `Parcelable` with its own `equals`, `hashCode` and `toString`, as it is not a
     * data class.
     */
    class DeliverProductsPopupInfo(
        val headerIconURL: String? = null,
        val headerStr: String? = null,
        val items: List<DeliverItem>? = null
    ) : Parcelable {

        // A null list is written as 0; otherwise 1, the size and then each item.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match the read order in `createFromParcel`, field for field.
            parcel.writeString(headerIconURL)
            parcel.writeString(headerStr)
            val items = items
            if (items == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliverProductsPopupInfo) return false

            if (headerIconURL != other.headerIconURL) return false
            if (headerStr != other.headerStr) return false
            // List equality compares element by element, using `DeliverItem`'s generated `equals`.
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields with the 31 multiplier; a null field contributes 0.
            var result = headerIconURL?.hashCode() ?: 0
            result = 31 * result + (headerStr?.hashCode() ?: 0)
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeliverProductsPopupInfo(headerIconURL=$headerIconURL, headerStr=$headerStr, items=$items)"
        }

        companion object CREATOR : Parcelable.Creator<DeliverProductsPopupInfo> {
            override fun createFromParcel(parcel: Parcel): DeliverProductsPopupInfo {
                val headerIconURL = parcel.readString()
                val headerStr = parcel.readString()
                // Reads the presence marker written by `writeToParcel`. For two items the stream
                // holds 1, 2 and then both items; a null list holds only 0.
                val items = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<DeliverItem>(size)
                    var index = 0
                    // Reads exactly `size` items, each consuming its own fields from the parcel in
                    // order.
                    while (index != size) {
                        list.add(DeliverItem.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                }
                return DeliverProductsPopupInfo(headerIconURL, headerStr, items)
            }

            override fun newArray(size: Int): Array<DeliverProductsPopupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A data class, so `equals`, `hashCode` and `copy` come from the four constructor fields.
     */
    data class DeliverItem(
        val imageIconURL: String? = null,
        val titleStr: String? = null,
        val subTitleStr: String? = null,
        val showSeparator: Boolean? = null
    ) : Parcelable {

        // A null flag is written as 0; otherwise 1 followed by the flag's value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageIconURL)
            parcel.writeString(titleStr)
            parcel.writeString(subTitleStr)
            val showSeparator = showSeparator
            if (showSeparator == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (showSeparator) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliverItem> {
            override fun createFromParcel(parcel: Parcel): DeliverItem {
                return DeliverItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            /**
             * Required by `Parcelable.Creator`; returns an array of nulls of the requested length.
             */
            override fun newArray(size: Int): Array<DeliverItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
