/*
 * A non-cancelable dialog fragment that shows a header and a list of delivery items. Callers use
 * the companion show(), which puts a DeliverProductsPopupInfo and a dismiss-button flag into the
 * arguments and sets two callbacks on the new instance. onCreateView inflates the binding,
 * onActivityCreated fills the header and adds one row per item, and onStart sizes the window and
 * installs back-key handling. The same flag decides whether the close button is visible and
 * whether back closes the dialog. The callbacks are plain fields, so a fragment that the system
 * recreates has them null and its buttons only dismiss.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import app.ui.binding.DeliveryDetailBinding
import app.ui.binding.ViewDeliveryProductBinding2
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.DrawableIds
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.hpuikit.utilities.setHPText

class GarreLiaProductsPopup : DialogFragment() {

    private lateinit var binding: DeliveryDetailBinding
    /**
     * Called after dismiss() by the primary button. It is set only through show().
     */
    private var onPrimaryAction: (() -> Unit)? = null
    /**
     * Called after dismiss() by the close button or by back when the flag is true.
     */
    private var onDismissAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DeliveryDetailBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.63f)
        val params = dialog?.window?.attributes
        params?.windowAnimations = AnimationStyles.dialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // With no activity the content is never wired, but the window styling above has already
        // been applied.
        if (activity == null) return
        with(binding) {

            // Missing arguments or a false flag both give GONE.
            val actionButtonsVisibility =
                if (arguments?.getBoolean("type_show_dismiss_cta") == true) VISIBLE
                else GONE
            closeButton.visibility = actionButtonsVisibility
            closeButton.setOnClickListener {
                dismiss()
                onDismissAction?.invoke()
            }

            // Without info, the header and list keep their layout defaults, while the primary
            // button below is still wired.
            arguments?.getParcelable<DeliverProductsPopupInfo>("type_delivery_products_popup_info")?.let {
                val iconURL = it.headerIconURL
                Glide.with(requireContext().applicationContext).load(iconURL).into(headerIcon)
                // Glide is asked to load even a null or empty URL, and the icon is then hidden.
                headerIcon.visibility = if (iconURL.isNullOrEmpty()) GONE else VISIBLE
                headerHtv.setHPText(it.headerStr ?: "")
                // Clearing first keeps rows from doubling if this runs again on the same view.
                itemsContainer.removeAllViews()
                val inflater = LayoutInflater.from(context)
                val itemsList = it.items ?: emptyList()
                itemsList.forEachIndexed { index, item ->
                    val itemBinding = ViewDeliveryProductBinding2.inflate(inflater, itemsContainer, true)
                    val imageIconURL = item.imageIconURL
                    Glide.with(requireContext().applicationContext).load(imageIconURL).placeholder(DrawableIds.deliveryItemIcon).into(itemBinding.imageView)
                    itemBinding.title.text = item.titleStr
                    itemBinding.subTitle.text = item.subTitleStr
                    // Only the last row hides its divider, and INVISIBLE keeps its space. With 3
                    // items, index 2 is hidden.
                    itemBinding.divider.visibility = if (index == itemsList.size-1) INVISIBLE else VISIBLE
                }
            }

            primaryButton.setOnClickListener {
                dismiss()
                onPrimaryAction?.invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = (metrics.widthPixels * 0.9f).toInt()
        // Height is 70% of the screen height minus the status bar, e.g. (2000 − 100) × 0.7 =
        // 1330 px. Width is 90% of the screen width, e.g. 1080 × 0.9 = 972 px.
        val height = ((metrics.heightPixels - ScreenUtils.getStatusBarHeight(context)) * 0.7).toInt()
        dialog?.window?.setLayout(width, height)
        // The listener is installed here, where the dialog already exists.
        attachKeyListener()
    }

    private fun attachKeyListener() {
        // Back is always consumed by returning true, so it never closes the dialog by default.
        // Only when the flag is true does it dismiss and run onDismissAction. Other keys pass
        // through.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (arguments?.getBoolean("type_show_dismiss_cta") == true) {
                    dismiss()
                    onDismissAction?.invoke()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Parcel layout: icon URL, header string, then an int that is 0 for a null list or 1 followed
     * by the count and each item's fields.
     */
    data class DeliverProductsPopupInfo(
        val headerIconURL: String? = null, val headerStr: String? = null, val items: List<DeliverItem>? = null
    ) : Parcelable {
        /**
         * Must read in exactly the order writeToParcel writes. Two items read as 1, 2, then two
         * groups of three strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<DeliverItem>(size).apply {
                    // Each item is read through DeliverItem.CREATOR, which matches the
                    // item.writeToParcel calls in the writer.
                    repeat(size) { add(DeliverItem.CREATOR.createFromParcel(parcel)) }
                }
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headerIconURL)
            parcel.writeString(headerStr)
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

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliverProductsPopupInfo> {
                override fun createFromParcel(parcel: Parcel) = DeliverProductsPopupInfo(parcel)

                override fun newArray(size: Int) = arrayOfNulls<DeliverProductsPopupInfo>(size)
            }
        }
    }

    /**
     * Written and read as three strings in field order. Nulls survive because readString and
     * writeString both allow null.
     */
    data class DeliverItem(
        val imageIconURL: String? = null, val titleStr: String? = null, val subTitleStr: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageIconURL)
            parcel.writeString(titleStr)
            parcel.writeString(subTitleStr)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliverItem> {
                override fun createFromParcel(parcel: Parcel) = DeliverItem(parcel)

                override fun newArray(size: Int) = arrayOfNulls<DeliverItem>(size)
            }
        }
    }

    companion object {
        /**
         * The class name serves as the tag for finding and replacing an earlier popup.
         */
        val TAG: String = GarreLiaProductsPopup::class.java.name

        fun show(
            activity: AppCompatActivity?,
            info: DeliverProductsPopupInfo?,
            showDismissCTS: Boolean,
            onPrimaryAction: (() -> Unit)? = null,
            onDismissAction: (() -> Unit)? = null
        ) {
            // A null activity shows nothing and the callbacks are dropped.
            if (activity == null) return
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            // Any earlier instance under TAG is removed in the same transaction that shows the
            // new one.
            val prev = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            val args = Bundle()
            args.putParcelable("type_delivery_products_popup_info", info)
            args.putBoolean("type_show_dismiss_cta", showDismissCTS)
            // show(transaction, tag) adds the fragment and commits the transaction, including the
            // removal above.
            GarreLiaProductsPopup().apply {
                arguments = args
                this.onPrimaryAction = onPrimaryAction
                this.onDismissAction = onDismissAction
            }.show(fragmentTransaction, TAG)
        }
    }
}
