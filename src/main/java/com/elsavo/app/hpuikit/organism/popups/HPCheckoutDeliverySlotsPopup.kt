/*
 * Shows a bottom-anchored, full-screen dialog that lists delivery time slots and reports the slot
 * the user taps straight back to the caller. The companion show method packs the slots, header,
 * messages and ids into the fragment arguments, and hands the callbacks and flags to fields.
 * onCreateView inflates the binding, onActivityCreated turns the arguments into a list of
 * CheckoutDeliverySlotConfig and binds the rest, and onStart sizes the window and installs the
 * back-key handler. The popup keeps the mutable slot list, while the adapter only ever receives
 * deep copies of it.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.ColorIds
import app.ui.binding.ViewHpCheckoutDeliverySlotBinding
import com.elsavo.app.hpuikit.databinding.CheckoutDeliverySlotsPopupBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.onClickCallback as onTap
import com.elsavo.app.hpuikit.utilities.parseColorOrNull as toViewColorLong
import com.elsavo.app.hpuikit.utilities.toVisibility

/**
 * [DialogFragment] that lets the user pick a delivery time slot at checkout.
 *
 * Picking a slot confirms it right away: the popup closes and the confirm callback
 * receives the slot id, the selected delivery package id and the popup source.
 * An optional nudge tag and a delivery message can be shown above the slots.
 */
class HPCheckoutDeliverySlotsPopup : DialogFragment() {
    /**
     * Gson-mapped time slot that reaches the popup inside the arguments bundle; slotType is never
     * displayed but still travels through the parcel and takes part in equality.
     */
    class DeliveryTimeV2Popup(

        @SerializedName("Id") val id: Int? = null,

        @SerializedName("TimeSlot") val timeSlot: String? = null,

        @SerializedName("DC") val deliveryChargeV2: DeliveryChargeV2Popup? = null,

        @SerializedName("SlotType") private val slotType: String? = null


        ) : Parcelable {

        /**
         * Writes a presence flag before each nullable non-string part: an id of 5 becomes 1 then
         * 5, and a null id becomes a single 0. createFromParcel must read the fields back in
         * exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            dest.writeString(timeSlot)
            // The charge is written inline into the same parcel, not as a separate Parcelable
            // object, so on read its CREATOR is called directly on the same source.
            dest.writeInt(if (deliveryChargeV2 != null) 1 else 0)
            deliveryChargeV2?.writeToParcel(dest, flags)
            dest.writeString(slotType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryTimeV2Popup> {
                // Constructor arguments are evaluated left to right, so each flag is read before
                // its value; swapping the reads would shift every later field in the stream.
                override fun createFromParcel(source: Parcel): DeliveryTimeV2Popup {
                    return DeliveryTimeV2Popup(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        if (source.readInt() != 0) DeliveryChargeV2Popup.CREATOR.createFromParcel(source) else null,
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<DeliveryTimeV2Popup?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Value equality over all four fields, with the nested charge compared through its own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryTimeV2Popup) return false

            if (id != other.id) return false
            if (timeSlot != other.timeSlot) return false
            if (deliveryChargeV2 != other.deliveryChargeV2) return false
            if (slotType != other.slotType) return false

            return true
        }

        /**
         * Combines the fields with the usual multiplier of 31, a null field counting as 0, so
         * equal objects always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (timeSlot?.hashCode() ?: 0)
            result = 31 * result + (deliveryChargeV2?.hashCode() ?: 0)
            result = 31 * result + (slotType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeliveryTimeV2Popup(id=$id, timeSlot=$timeSlot, deliveryChargeV2=$deliveryChargeV2, slotType=$slotType)"
        }
    }

    /**
     * Charge shown next to a slot. Only value and iconUrl are copied into the list rows; label is
     * carried only through parcels and equality.
     */
    class DeliveryChargeV2Popup(
        @SerializedName("Label")
        private val label: String? = null,

        @SerializedName("Value")
        val value: String? = null,

        @SerializedName("IconUrl")
        val iconUrl: String? = null
    ) : Parcelable {

        /**
         * Three plain strings in fixed order. writeString keeps null values, so no presence flags
         * are needed here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(value)
            dest.writeString(iconUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryChargeV2Popup> {
                override fun createFromParcel(source: Parcel): DeliveryChargeV2Popup {
                    return DeliveryChargeV2Popup(
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<DeliveryChargeV2Popup?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryChargeV2Popup) return false

            if (label != other.label) return false
            if (value != other.value) return false
            if (iconUrl != other.iconUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeliveryChargeV2Popup(label=$label, value=$value, iconUrl=$iconUrl)"
        }
    }

    /**
     * Nudge tag shown above the slots. Text, colours and image are bound in onActivityCreated,
     * while borderColor and gradient are only carried through parcels and equality.
     */
    class TagPopup(
        @SerializedName("Text")
        val text: String? = null,

        @SerializedName("TextColor")
        val textColor: String? = null,

        @SerializedName("ImagePath")
        val imagePath: String? = null,

        @SerializedName("BgColor")
        val bgColor: String? = null,

        @SerializedName("BorderColor")
        private val borderColor: String? = null,

        @SerializedName("Gradient")
        private val gradient: List<String>? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeString(textColor)
            dest.writeString(imagePath)
            dest.writeString(bgColor)
            dest.writeString(borderColor)
            // writeStringList paired with createStringArrayList gives back null on the reading
            // side when the list was null.
            dest.writeStringList(gradient)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TagPopup> {
                override fun createFromParcel(source: Parcel): TagPopup {
                    return TagPopup(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<TagPopup?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagPopup) return false

            if (text != other.text) return false
            if (textColor != other.textColor) return false
            if (imagePath != other.imagePath) return false
            if (bgColor != other.bgColor) return false
            if (borderColor != other.borderColor) return false
            if (gradient != other.gradient) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text?.hashCode() ?: 0
            result = 31 * result + (textColor?.hashCode() ?: 0)
            result = 31 * result + (imagePath?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            result = 31 * result + (borderColor?.hashCode() ?: 0)
            result = 31 * result + (gradient?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TagPopup(text=$text, textColor=$textColor, imagePath=$imagePath, bgColor=$bgColor, borderColor=$borderColor, gradient=$gradient)"
        }
    }

    /**
     * Receives the slot id, package id and source when a slot is tapped. Like the three flags
     * below, it is set only by show and is not stored in the arguments.
     */
    private var onConfirm: ((
        Int?,
        Long?,
        String?
    ) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * All three flags treat null as false. That means no background-tap close, no back-key close,
     * and setCancelable(false).
     */
    private var isCloseEnabled: Boolean? = null
    private var showClose: Boolean? = null
    private var isCancelable: Boolean? = null

    /**
     * Last tapped slot; notifySelection reads the id it reports from here.
     */
    private var selectedSlot: CheckoutDeliverySlotConfig? = null
    private lateinit var binding: CheckoutDeliverySlotsPopupBinding
    /**
     * Master list whose isSelected values are rewritten on every tap. It is never handed to the
     * adapter directly.
     */
    private var slots: List<CheckoutDeliverySlotConfig>? = null
    private val adapter = CheckoutDeliverySlotAdapter(::actionOnCheckoutDeliverySlotClick)

    /**
     * Marks only the tapped id as selected, then submits fresh copies so DiffUtil compares the
     * previous copies against new ones. Mutating the adapter's own instances would make the old
     * and new lists look identical. For example, with slots 3 and 7 and slot 3 selected, tapping 7
     * sets isSelected to false for 3 and true for 7. The popup then closes through
     * notifySelection.
     */
    private fun actionOnCheckoutDeliverySlotClick(slot: CheckoutDeliverySlotConfig) {
        selectedSlot = slot
        slots?.forEach { config ->
            config.isSelected = (config.id == slot.id)
        }
        adapter.submitList(slots?.cloneSlots())
        // Auto-confirm selection and close the popup
        notifySelection()
    }

    /**
     * Copies the popup's own slots (not the receiver) so the adapter gets fresh instances.
     */
    fun List<CheckoutDeliverySlotConfig>.cloneSlots(): List<CheckoutDeliverySlotConfig> {
        // Each element goes through deepCopy, and a null slot list yields an empty list.
        return this@HPCheckoutDeliverySlotsPopup.slots?.map { it.deepCopy() } ?: ArrayList()
    }

    /**
     * Consumes the back key only when cancelable, dismissing and then calling onDismiss. Otherwise
     * it returns false and the dialog's default handling applies, which setCancelable(false) keeps
     * from cancelling.
     */
    private fun setupKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (isCancelable == true) {
                        dismiss()
                        onDismiss?.invoke()
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }
        }
    }

    /**
     * Runs after onCreateView, so binding is already set. Window styling comes before the activity
     * check, so it applies even when the rest of the binding is skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation
        dialog?.setCancelable(isCancelable == true)
        activity ?: return
        arguments?.getString("type_message_header")?.let { binding.headerTv.text = it }
        // show stores a null selection as 0, so no slot is preselected unless one has id 0. If the
        // slot list argument is missing, slots stays null and the list keeps its layout
        // visibility.
        val selectedSlotId = arguments?.getInt("type_selected_delivery_slot_id")!!

        // Bind Time Slots
        arguments?.getParcelableArrayList<DeliveryTimeV2Popup>("type_delivery_time_slots")
            ?.let { timeSlots ->
                binding.deliverySlotsRv.visibility = View.VISIBLE
                // Initialize configuration slots once
                this.slots = timeSlots.map { timeSlot ->
                    CheckoutDeliverySlotConfig(
                        id = timeSlot.id,
                        timeSlot = timeSlot.timeSlot,
                        deliveryChargeValue = timeSlot.deliveryChargeV2?.value,
                        iconUrl = timeSlot.deliveryChargeV2?.iconUrl,
                        isSelected = (timeSlot.id == selectedSlotId)
                    )
                }
                // The adapter is attached after the first list is submitted, so it has data when
                // it first draws.
                binding.deliverySlotsRv.layoutManager = LinearLayoutManager(binding.deliverySlotsRv.context)
                adapter.submitList(slots?.cloneSlots())// Submit copies to trigger initial draw
                binding.deliverySlotsRv.adapter = adapter
            }

        // Bind Nudge Message (the tag)
        val deliveryNudgeMessage =
            arguments?.getParcelable<TagPopup>("type_delivery_nudge_message")

        // Without a nudge the whole container is hidden; with one, each part is shown only when
        // its own data is present. When toViewColorLong gives null for bgColor, the default nudge
        // colour resource is used instead.
        if (deliveryNudgeMessage != null) {
            binding.nudgeContainer.visibility = View.VISIBLE

            // Set Tag Background
            binding.nudgeContainer.setBackgroundColor(
                deliveryNudgeMessage.bgColor.toViewColorLong()
                    ?: ContextCompat.getColor(binding.root.context, ColorIds.defaultNudgeBackground)
            )

            // Set Tag Text
            binding.nudgeTextItv.setIconTextData(
                text = deliveryNudgeMessage.text,
                textColor = deliveryNudgeMessage.textColor,
                isVisible = deliveryNudgeMessage.text.isNullOrBlank().not(),
            )

            // Handle optional Tag Image
            binding.nudgeMediaView.setMedia(
                mediaUrl = deliveryNudgeMessage.imagePath,
            )
            // The image view is visible only for a non-blank path, so a path of spaces hides it.
            binding.nudgeMediaView.visibility = deliveryNudgeMessage.imagePath.isNullOrBlank().not().toVisibility()
        } else {
            binding.nudgeContainer.visibility = View.GONE
        }

        // Bound only when the argument is non-null, and an empty string hides the view.
        arguments?.getString("type_delivery_message")?.let { deliveryMessage ->
            binding.deliveryMessageItv.bindText(
                text = deliveryMessage,
                isVisible = deliveryMessage.isEmpty().not(),
            )
        }
        // The close button always dismisses and then calls onClose. The background does the same
        // only when isCloseEnabled is true.
        binding.closeHiv.visibility = showClose.toVisibility()
        binding.closeHiv.onTap {
            dismiss()
            onClose?.invoke()
        }
        binding.backgroundView.setOnClickListener {
            if (isCloseEnabled == true) {
                dismiss()
                onClose?.invoke()
            }
        }
    }

    /**
     * Notifies the caller about the user's slot selection.
     */
    private fun notifySelection() {
        // If no slot is selected, or the selected slot has a null id, nothing happens and the
        // popup stays open.
        val deliverySlotId = selectedSlot?.id
        // show stores a null package id as 0L, so in that case the caller receives 0 rather than
        // null.
        val packageId = arguments?.getLong("type_selected_delivery_package_id")
        val source = arguments?.getString("type_delivery_slots_popup_source")

        deliverySlotId?.let {
            dismiss()
            onConfirm?.invoke(it, packageId, source)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's context rather than the passed inflater. binding is
        // lateinit and must be set here before onActivityCreated uses it.
        binding = CheckoutDeliverySlotsPopupBinding.inflate(
            LayoutInflater.from(
                context
            ), container, false
        )
        return binding.root
    }

    /**
     * The dialog window is sized and the key listener attached here, once the dialog has started.
     * The window spans the full display width and height and is anchored to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        var width = displayMetrics.widthPixels
        var height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        setupKeyListener()
    }


    /**
     * Row model in which isSelected is the only mutable field; data class equality includes it.
     */
    data class CheckoutDeliverySlotConfig(
        val id: Int? = null,
        val timeSlot: String? = null,
        val deliveryChargeValue: String? = null,
        var isSelected: Boolean? = null,
        val iconUrl: String? = null
    ) {
        /**
         * Builds a new instance, so later writes to isSelected on the master list never reach rows
         * the adapter already holds.
         */
        fun deepCopy(): CheckoutDeliverySlotConfig {
            return CheckoutDeliverySlotConfig(
                id = id,
                timeSlot = JsonUtils.copyString(timeSlot),
                deliveryChargeValue = JsonUtils.copyString(deliveryChargeValue),
                isSelected = isSelected,
                iconUrl = JsonUtils.copyString(iconUrl)
            )
        }
    }

    /**
     * ListAdapter that diffs each submitted list on a background thread through DiffCallback and
     * passes row taps on to callback.
     */
    class CheckoutDeliverySlotAdapter(
        private val callback: (CheckoutDeliverySlotConfig) -> Unit
    ) : ListAdapter<CheckoutDeliverySlotConfig, CheckoutDeliverySlotAdapter.SlotViewHolder>(DiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
            val binding = ViewHpCheckoutDeliverySlotBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SlotViewHolder(binding, callback)
        }

        override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
            val slot = getItem(position)
            holder.bind(position, slot)
        }

        class SlotViewHolder(
            private val binding: ViewHpCheckoutDeliverySlotBinding,
            private val callback: (CheckoutDeliverySlotConfig) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int, config: CheckoutDeliverySlotConfig) = binding.run {
                // Replaces the row's layout params on every bind, making it match the parent's
                // width and wrap its height.
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                val context = binding.root.context
                timeSlotHitv.text = config.timeSlot

                // Converts 24dp to pixels for the charge icon, giving 48 at density 2.0; toInt
                // truncates any fraction.
                val px24 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
                ).toInt()
                deliveryChargeHitv.setIconTextData(
                    text = config.deliveryChargeValue,
                    endIconUrl = config.iconUrl,
                    iconWidth = px24,
                    iconHeight = px24
                )
                radioButton.isChecked = config.isSelected == true
                // Both the radio button and the whole row report the bound copy. The popup matches
                // on its id, so it does not matter that it is a copy.
                radioButton.onTap {
                    callback(config)
                }
                deliverySlotRoot.onTap {
                    callback(config)
                }
            }

        }

        class DiffCallback :
            DiffUtil.ItemCallback<CheckoutDeliverySlotConfig>() {
            override fun areItemsTheSame(
                oldItem: CheckoutDeliverySlotConfig,
                newItem: CheckoutDeliverySlotConfig
            ): Boolean {
                // Uses full equality, which includes isSelected, so a row whose selection flips
                // counts as a different item rather than a changed one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: CheckoutDeliverySlotConfig,
                newItem: CheckoutDeliverySlotConfig
            ): Boolean {
                // Compares only id and selection; the other fields are already covered by the full
                // equality in areItemsTheSame.
                return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
            }
        }
    }


    companion object {
        /**
         * The canonical class name serves both as the tag under which the popup is shown and as
         * the key for finding an older instance.
         */
        private val TAG = HPCheckoutDeliverySlotsPopup::class.java.canonicalName

        fun tag(): String? {
            return TAG
        }

        /**
         * Does nothing when activity is null. Null ids are stored as 0 in the bundle, while
         * callbacks and flags go straight to fields.
         */
        fun show(
            activity: AppCompatActivity?,
            header: String?,
            selectedDeliverySlotId: Int?,
            selectedDeliveryPackageId: Long?,
            deliveryTimeSlots: ArrayList<DeliveryTimeV2Popup>?,
            deliveryMessage: String?,
            deliveryNudgeMessage: TagPopup?,

            deliveryMessagePopupSource: String?,
            isCloseEnabled: Boolean?,
            showClose: Boolean?,
            isCancelable: Boolean?,

            onConfirm: ((Int?, Long?, String?) -> Unit)?,
            onClose: (() -> Unit)?,
            onDismiss: (() -> Unit)?
        ) {
            activity?.supportFragmentManager?.beginTransaction()?.run {
                // Removes an older popup with the same tag within the same transaction, so this
                // path leaves at most one such popup added.
                activity.supportFragmentManager.findFragmentByTag(tag())?.let { remove(it) }

                val popup = HPCheckoutDeliverySlotsPopup()
                val bundle = Bundle().apply {
                    putString("type_message_header", header)
                    putInt("type_selected_delivery_slot_id", selectedDeliverySlotId ?: 0)
                    putLong("type_selected_delivery_package_id", selectedDeliveryPackageId ?: 0L)
                    putString("type_delivery_message", deliveryMessage)
                    putParcelableArrayList("type_delivery_time_slots", deliveryTimeSlots)
                    putParcelable("type_delivery_nudge_message", deliveryNudgeMessage)
                    putString("type_delivery_slots_popup_source", deliveryMessagePopupSource)
                }
                popup.arguments = bundle
                popup.isCloseEnabled = isCloseEnabled
                popup.showClose = showClose
                popup.isCancelable = isCancelable
                popup.onConfirm = onConfirm
                popup.onClose = onClose
                popup.onDismiss = onDismiss
                // DialogFragment.show with a transaction adds the fragment under the tag and
                // commits the transaction.
                popup.show(this, tag())
            }
        }
    }
}
