/*
 * Shows a modal dialog that lists delivery products: an optional header icon, an HTML header, one
 * inflated row per item, an action button and an optional close button. The companion show()
 * removes any popup already registered under the class-name tag and adds the new one in the same
 * transaction. It puts the parcelable info and the dismiss flag into arguments and keeps both
 * callbacks as plain fields. onActivityCreated reads those arguments to fill the views and wire
 * the clicks, then onStart sizes the window and installs the back-key handler. The two nested data
 * classes carry the content through the bundle with hand-written parcel code, so their read order
 * must match their write order.
 */
package app.checkout.deliveryslot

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
import app.melneren.AnimationStyles
import app.melneren.Drawables
import app.melneren.ScreenUtils
import app.text.setHtmlText
import app.ui.binding.ItemDeliveryProductRowBinding
import app.ui.binding.ViewGarreLiaProductsPopupBinding
import com.bumptech.glide.Glide

class DeliveryProductsPopup : DialogFragment() {

    private lateinit var binding: ViewGarreLiaProductsPopupBinding
    /**
     * Run right after dismiss(): the action callback from the action button, the cancel callback
     * from the close button or the back key.
     */
    private var onActionCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null

    companion object {
        private val className: String = DeliveryProductsPopup::class.java.name
        fun show(
            activity: AppCompatActivity?,
            info: DeliverProductsPopupInfo?,
            showDismissCta: Boolean,
            onAction: (() -> Unit)?,
            onCancel: (() -> Unit)?
        ) {
            if (activity == null) {
                return
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Removing the old instance in the same transaction that adds the new one means a
            // second call swaps the popup instead of stacking another on top.
            activity.supportFragmentManager.findFragmentByTag(className)?.let(transaction::remove)
            DeliveryProductsPopup().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onActivityCreated and
                    // setupBackKeyListener; a null info leaves the header and product list as
                    // inflated.
                    putParcelable("type_delivery_products_popup_info", info)
                    putBoolean("type_show_dismiss_cta", showDismissCta)
                }
                onActionCallback = onAction
                onCancelCallback = onCancel
            }.show(transaction, className)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewGarreLiaProductsPopupBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Touch-outside and default cancel are both turned off, so the popup closes only through
        // the close button, the action button or the back-key handler below.
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0.63f)
            window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        if(activity == null) {
            return
        }

        binding.closeHiv.apply {
            // getBoolean yields false when the key or the arguments are absent, so the close
            // button is hidden by default.
            visibility = if(arguments?.getBoolean("type_show_dismiss_cta") == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                dismiss()
                onCancelCallback?.invoke()
            }
        }

        val info = arguments?.getParcelable<DeliverProductsPopupInfo>("type_delivery_products_popup_info")
        info?.also {
            val headerIconURL = it.headerIconURL
            Glide.with(requireContext().applicationContext)
                .load(headerIconURL)
                .into(binding.headerIconHiv)
            // The Glide load is still issued for a null or empty URL; the icon view is simply
            // hidden in that case.
            binding.headerIconHiv.visibility = if(headerIconURL.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.headerHtv.setHtmlText(it.headerStr ?: "")
            // Clearing first keeps rows from piling up if this runs again on the same view.
            binding.productsContainer.removeAllViews()
            val inflater = LayoutInflater.from(context)
            val items = it.items ?: emptyList()
            items.forEachIndexed { index, item ->
                val rowBinding = ItemDeliveryProductRowBinding.inflate(inflater, binding.productsContainer, true)
                Glide.with(requireContext().applicationContext)
                    .load(item.imageIconURL)
                    .placeholder(Drawables.productPlaceholder)
                    .into(rowBinding.imageHiv)
                rowBinding.productTitleHtv.text = item.titleStr
                rowBinding.quantityHtv.text = item.subTitleStr
                // The last row's divider is INVISIBLE rather than GONE, so it keeps its space;
                // with three items, indexes 0 and 1 show the line and index 2 hides it.
                rowBinding.viewLine.visibility = if(index == items.size - 1) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }

        binding.actionButton.setOnClickListener() {
            dismiss()
            onActionCallback?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // For example, a 1080×2340 display with a 126-pixel navigation bar gives a width of 972
        // and a height of (2340 − 126) × 0.7 = 1549.8, truncated to 1549.
        val width = ((metrics.widthPixels) * 0.90f).toInt()
        val height = ((metrics.heightPixels - ScreenUtils.getNavigationBarHeight(context)) * 0.70).toInt()
        dialog?.window?.setLayout(width, height)

        // Set here, when the dialog exists; each onStart replaces the previous key listener.
        setupBackKeyListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Back key closes the popup only when the dismiss button is shown; it is always consumed
    private fun setupBackKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if(arguments?.getBoolean("type_show_dismiss_cta") == true) {
                    dismiss()
                    onCancelCallback?.invoke()
                }
                true
            } else {
                false
            }
        }
    }

    data class DeliverProductsPopupInfo(
        val headerIconURL: String? = null,
        val headerStr: String? = null,
        val items: List<DeliverItem>? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headerIconURL)
            parcel.writeString(headerStr)
            // The list is written as a presence flag, then the count, then each item's three
            // strings inline; for two items that is header strings, 1, 2, then six strings.
            if (items != null) {
                parcel.writeInt(1)
                parcel.writeInt(items.size)
                items.forEach { itx->
                    itx.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        class InfoCreator: Parcelable.Creator<DeliverProductsPopupInfo> {
            override fun createFromParcel(parcel: Parcel): DeliverProductsPopupInfo {
                return DeliverProductsPopupInfo(
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        val arrayList = arrayListOf<DeliverItem>()
                        repeat(parcel.readInt()) {
                            // Each call consumes exactly the three strings
                            // DeliverItem.writeToParcel wrote, keeping the parcel position aligned
                            // for the next item.
                            arrayList.add(DeliverItem.CREATOR.createFromParcel(parcel))
                        }
                        arrayList
                    }
                )
            }

            override fun newArray(size: Int): Array<DeliverProductsPopupInfo?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField val CREATOR = InfoCreator()
        }
    }

    data class DeliverItem(
        val imageIconURL: String? = null,
        val titleStr: String? = null,
        val subTitleStr: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * ItemCreator reads these three strings back in this same order; a null field survives as
         * null through writeString and readString.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageIconURL)
            parcel.writeString(titleStr)
            parcel.writeString(subTitleStr)
        }

        class ItemCreator: Parcelable.Creator<DeliverItem> {
            override fun createFromParcel(parcel: Parcel): DeliverItem {
                return DeliverItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeliverItem?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField val CREATOR = ItemCreator()
        }
    }
}
