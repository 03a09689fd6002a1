/*
 * Shows a bottom-anchored dialog listing delivery time slots, lets the user pick one and reports
 * the pick to the caller. The companion show() packs header, message, preselected slot id, package
 * id and the slot list into the arguments bundle and sets the three callbacks as plain fields.
 * onCreateView inflates the binding, and onActivityCreated then maps each parcelled
 * DeliveryTimeV2Popup into a CheckoutDeliverySlotConfig and hands copies to DeliverySlotAdapter. A
 * tap in a row flows from the view holder through selectSlot, which rewrites the shared
 * slotConfigs flags, resubmits fresh copies and calls onSlotSelected with the slot id and package
 * id.
 */
package app.checkout.deliveryslot

import android.content.DialogInterface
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
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.melneren.AnimationStyles
import app.melneren.ScreenUtils
import app.text.copyString
import app.text.onClickListener
import app.ui.binding.ViewHpCheckoutDeliverySlotBinding
import app.ui.binding.ViewHpCheckoutDeliverySlotsBinding
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

class CheckoutDeliverySlotsPopup : DialogFragment() {

    private lateinit var binding: ViewHpCheckoutDeliverySlotsBinding
    /**
     * Receives (delivery slot id, package id). Like the other two callbacks it is a field rather
     * than a bundle entry, so it is not part of the saved arguments.
     */
    private var onSlotSelected: ((Int, Long) -> Unit)? = null
    private var onCloseClick: (()-> Unit)? = null
    private var onCancel: (()-> Unit)? = null

    private val adapter = DeliverySlotAdapter(
        onSlotClick = this::selectSlot
    )

    /**
     * The popup's own list whose isSelected flags change on selection. The adapter only ever
     * receives copies of it.
     */
    private var slotConfigs: List<CheckoutDeliverySlotConfig>? = null
    private var selectedConfig: CheckoutDeliverySlotConfig? = null

    /**
     * Marks only the slot with a matching id as selected. Matching by id lets the adapter's copy
     * of an item select the original. Example: with ids 3, 5 and 7, tapping 5 sets 3 to false, 5
     * to true and 7 to false.
     */
    private fun selectSlot(
        slotConfig: CheckoutDeliverySlotConfig
    ) {
        selectedConfig = slotConfig
        slotConfigs?.forEach {
            it.isSelected = it.id == slotConfig.id
        }
        // The adapter holds copies, so flags flipped above reach the screen only through a newly
        // submitted list.
        adapter.submitList(slotConfigs?.copyConfigs())
        notifySelection()
    }

    /**
     * Builds the result from slotConfigs by calling copy() on each entry, or returns an empty list
     * when slotConfigs is null.
     */
    fun List<CheckoutDeliverySlotConfig>.copyConfigs(): List<CheckoutDeliverySlotConfig> {
        return slotConfigs?.map {
            it.copy()
        } ?: arrayListOf()
    }

    /**
     * show() always stores the package id, turning null into 0L, so the callback is skipped mainly
     * when no slot has been selected yet.
     */
    private fun notifySelection() {
        val pkgId = arguments?.getLong("type_selected_delivery_package_id")
        val deliverySlotId = selectedConfig?.id
        if (pkgId != null && deliverySlotId != null)
            onSlotSelected?.invoke(
                deliverySlotId,
                pkgId
            )
    }

    /**
     * Runs after onCreateView, so binding is already initialised here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialog
        // An outside tap cancels the dialog, which reaches onCancel below rather than
        // onCloseClick.
        dialog?.setCanceledOnTouchOutside(true)
        if (activity == null) return

        arguments?.getString("type_message_header")?.let {
            binding.headerHtv.text = it
        }

        // getInt returns 0 when the key is absent, which is also what show() stores for a null
        // selectedSlotId.
        val selectedSlotId = arguments?.getInt("type_selected_delivery_slot_id")!!

        // If the list is missing, the RecyclerView's visibility is left as the layout sets it and
        // slotConfigs stays null.
        arguments?.getParcelableArrayList<DeliveryTimeV2Popup>("type_delivery_time_slots")?.let {
            binding.deliverySlotsRv.visibility = View.VISIBLE
            slotConfigs = it.map {slot ->
                CheckoutDeliverySlotConfig(
                    id = slot.id,
                    timeSlot = slot.timeSlot,
                    deliveryChargeValue = slot.deliveryChargeV2?.value,
                    isSelected = slot.id == selectedSlotId,
                    iconUrl = slot.deliveryChargeV2?.iconUrl
                )
            }
            binding.deliverySlotsRv.layoutManager = LinearLayoutManager(binding.deliverySlotsRv.context)
            adapter.submitList(slotConfigs?.copyConfigs())
            binding.deliverySlotsRv.adapter = adapter
        }

        // The message view is hidden when the string is empty.
        arguments?.getString("type_delivery_message")?.let {
            with(binding.deliveryMessage) {
                applyStyle(
                    text = it,
                    visible = it.isNotEmpty()
                )
            }
        }

        // dismiss() does not trigger onCancel, so the close icon and close button report only
        // through onCloseClick.
        binding.closeHiv.onClickListener {
            dismiss()
            onCloseClick?.invoke()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewHpCheckoutDeliverySlotsBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    /**
     * Sizes the window to the full display width and the display height less the navigation bar
     * height, then pins it to the bottom edge. The back-key listener is installed here because the
     * dialog exists by this point.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height =
            displayMetrics.heightPixels - ScreenUtils.getNavigationBarHeight(context)
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        installBackKeyListener()
    }

    /**
     * Reached when the dialog is cancelled, for example by an outside tap. A back press is
     * consumed by the key listener and never gets here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.onCancel?.invoke()
    }

    private fun installBackKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back closes the hosting activity instead of only the dialog.
                    this.activity?.finish()
                    true
                }
                else -> false
            }
        }
    }

    companion object {
        /**
         * Also serves as the fragment tag, so show() can find and replace an earlier instance.
         */
        fun getLogTag(): String? {
            return CheckoutDeliverySlotsPopup::class.java.canonicalName
        }

        fun show(
            showFrom: AppCompatActivity?,
            deliveryMessageHeader: String?,
            selectedSlotId: Int?,
            selectedPackageId: Long?,
            deliveryTimeSlots: ArrayList<DeliveryTimeV2Popup>?,
            deliveryMessage: String?,
            onSlotSelected: ((Int, Long) -> Unit)?,
            onCloseClick: (()-> Unit)?,
            onCancel: (()-> Unit)?,
            ) {
            // Returns without showing anything when there is no activity. Any popup already
            // present is removed in the same transaction that adds the new one.
            val ft = showFrom?.supportFragmentManager?.beginTransaction() ?: return
            val pre = showFrom.supportFragmentManager.findFragmentByTag(getLogTag())
            if (pre != null) {
                ft.remove(pre)
            }
            val checkoutDeliverySlotsPopup = CheckoutDeliverySlotsPopup()
            val bundle = Bundle()
            bundle.putString("type_message_header", deliveryMessageHeader)
            bundle.putInt("type_selected_delivery_slot_id", selectedSlotId ?: 0)
            bundle.putLong("type_selected_delivery_package_id", selectedPackageId ?: 0L)
            bundle.putString("type_delivery_message", deliveryMessage)
            bundle.putParcelableArrayList("type_delivery_time_slots", deliveryTimeSlots)
            checkoutDeliverySlotsPopup.arguments = bundle
            checkoutDeliverySlotsPopup.onSlotSelected = onSlotSelected
            checkoutDeliverySlotsPopup.onCloseClick = onCloseClick
            checkoutDeliverySlotsPopup.onCancel = onCancel
            checkoutDeliverySlotsPopup.show(ft, getLogTag())
        }
    }

    /**
     * Per-row view state. isSelected is a var because selectSlot rewrites it in place on the
     * popup's list.
     */
    data class CheckoutDeliverySlotConfig(
        val id: Int? = null,
        val timeSlot: String? = null,
        val deliveryChargeValue: String? = null,
        var isSelected: Boolean? = null,
        val iconUrl: String? = null
    ) {
        /**
         * Builds a separate instance so that items held by the adapter are distinct objects from
         * the ones selectSlot mutates.
         */
        fun copy(): CheckoutDeliverySlotConfig {
            return CheckoutDeliverySlotConfig(
                id = id,
                timeSlot = copyString(timeSlot),
                deliveryChargeValue = copyString(deliveryChargeValue),
                isSelected = isSelected,
                iconUrl = copyString(iconUrl)
            )
        }
    }

    class DeliverySlotAdapter(
        private val onSlotClick: (CheckoutDeliverySlotConfig) -> Unit
    ) : ListAdapter<
        CheckoutDeliverySlotConfig,
        DeliverySlotAdapter.DeliverySlotViewHolder
        >(DiffCallback()) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DeliverySlotViewHolder {
            val binding = ViewHpCheckoutDeliverySlotBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DeliverySlotViewHolder(binding, onSlotClick)
        }

        override fun onBindViewHolder(holder: DeliverySlotViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(position, item)
        }

        class DeliverySlotViewHolder(
            private val binding: ViewHpCheckoutDeliverySlotBinding,
            private val callback: (CheckoutDeliverySlotConfig) -> Unit,
            ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int, item: CheckoutDeliverySlotConfig) {
                with(binding.root) {
                    // Forces each row to full width and wrapped height on every bind.
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                val context = binding.root.context
                with(binding.timeSlotHitv) {
                    text = item.timeSlot
                }

                with(binding.deliveryChargeHitv) {
                    applyStyle(
                        text = item.deliveryChargeValue,
                        startDrawableUrl = item.iconUrl
                    )
                }

                // A null isSelected renders as unchecked.
                with(binding.radioButton) {
                    isChecked = item.isSelected == true
                }

                // Both the radio button and the whole row report this exact item, so either tap
                // leads to selectSlot.
                binding.radioButton.onClickListener {
                    item.let(callback)
                }

                with(binding.deliverySlotRoot) {
                    onClickListener {
                        item.let(callback)
                    }
                }
            }
        }

        class DiffCallback : DiffUtil.ItemCallback<CheckoutDeliverySlotConfig>() {
            override fun areItemsTheSame(
                oldItem: CheckoutDeliverySlotConfig,
                newItem: CheckoutDeliverySlotConfig,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CheckoutDeliverySlotConfig,
                newItem: CheckoutDeliverySlotConfig,
            ): Boolean {
                return oldItem.id == newItem.id
                        && oldItem.isSelected == newItem.isSelected
            }
        }
    }

    /**
     * Gson field names map the server JSON. Parcelable lets a list of these travel in the
     * arguments bundle.
     */
    @Parcelize
    data class DeliveryTimeV2Popup(
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("TimeSlot")
        val timeSlot: String? = null,
        @SerializedName("DC")
        val deliveryChargeV2: DeliveryChargeV2Popup? = null,
        @SerializedName("SlotType")
        val slotType: String? = null
    ) : Parcelable

    /**
     * value and iconUrl become a row's charge text and its start drawable.
     */
    @Parcelize
    data class DeliveryChargeV2Popup(
        @SerializedName("Label")
        val label: String? = null,
        @SerializedName("Value")
        val value: String? = null,
        @SerializedName("IconUrl")
        val iconUrl: String? = null
    ) : Parcelable
}
