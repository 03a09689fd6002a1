package com.elsavo.app.hpuikit.organism.popups

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.ConstraintIds
import com.elsavo.app.hpuikit.DrawableIds
import com.elsavo.app.hpuikit.FontIds
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.ScreenUtils
import app.ui.binding.ButtonBarBinding
import app.ui.binding.ProductListBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * This DialogFragment displays a delivery slot selection popup with an optional icon, header, sub headers and action buttons.
 */
class GarreLiaSlotsPopup : DialogFragment() {
    private lateinit var binding: ProductListBinding
    private var onOkClick: ((String) -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var onDismissAction: (() -> Unit)? = null
    private var iconDrawable: Drawable? = null
    private var slotConfigs: List<DeliverySlotConfig>? = null
    /**
     * Holds the config instance passed by the adapter, which is a copy rather than an element of
     * slotConfigs.
     */
    private var selectedSlot: DeliverySlotConfig? = null
    private val slotAdapter = DeliverySlotAdapter { slotConfig ->
        actionOnDeliverySlotClick(slotConfig)
    }


    private fun actionOnDeliverySlotClick(config: DeliverySlotConfig) {
        selectedSlot = config

        // update list of DeliverySlotConfig in local variable so the next time we need to set the adapter,
        // we can use the updated one
        slotConfigs?.forEach {
            // Selection is matched by slot text, so duplicate slot strings would all be marked
            // selected together.
            it.isSelected = it.deliverySlotStr == config.deliverySlotStr
        }

        // passing copy of slots otherwise it won't trigger the submit list
        // difference util doesn't get triggered if old and new list is same
        // adapter.submit(sameListObject) will not trigger the update
        slotAdapter.submitList(slotConfigs?.copySlots())
        binding.okCtaButton.isEnabled = true
    }

    private fun registerKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back is always consumed, so it never closes the dialog; in soft-update mode
                    // it finishes the host activity instead. A missing flag reads as false.
                    if (arguments?.getBoolean(TYPE_MESSAGE_IS_SOFT_UPDATE) == true) activity?.finish()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Returns a new list of deep copies of slotConfigs, or an empty list when slotConfigs is null.
     * The adapter never shares instances with slotConfigs, so changing flags there never alters
     * the list DiffUtil already holds.
     */
    fun List<DeliverySlotConfig>.copySlots(): List<DeliverySlotConfig> {
        val copy = mutableListOf<DeliverySlotConfig>().apply {
            slotConfigs?.let { oldList ->
                oldList.forEach {
                    add(it.deepCopy())
                }
            }
        }
        return copy.toList()
    }

    /**
     * Set loader visibility
     */
    fun setLoading(isLoading: Boolean) {
        // Requires the view to exist, since binding is lateinit. Calling this before onCreateView
        // throws.
        binding.okCtaButton.isEnabled = !isLoading
        //pass copy of any object that contains selectable/disable flag inside of it
        slotConfigs?.forEach {
            // Clicks are gated by isClickable in the view holder, so a copy is submitted to rebind
            // every row with the new flag.
            it.isClickable = !isLoading
        }
        slotAdapter.submitList(slotConfigs?.copySlots())
        binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Create a transparent background drawable
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the desired dim amount
        dialog?.window?.setDimAmount(0.5f) // Adjust the value (0.0f to 1.0f) as per your requirement

        // Set animation styles
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.popupAnimation
        // Prevent touch events from dismissing the dialog box
        dialog?.setCanceledOnTouchOutside(false)
        // Prevent dialog from being dismissed when back button is pressed
        dialog?.setCancelable(false)
        // Prevent further processing if reference is null
        if (this.activity == null) {
            return
        }
        val currentActivity = requireActivity()
        val screenWidth = ScreenUtils.getScreenWidth(currentActivity)
        val screenHeight = ScreenUtils.getScreenHeight(currentActivity)
        // Top padding is 10% of screen height; for example, 2000px gives 200px.
        val marginForHeader = (screenHeight * 0.1).toInt()
        binding.contentContainer.setPadding(0, marginForHeader, 0, 0)

        // Set the title
        arguments?.getString(TYPE_MESSAGE_HEADER)?.let { messageForHeading ->
            binding.headerTv.text = messageForHeading
            binding.headerContainer.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.headerContainer.visibility = View.GONE
        }

        // Apply constraints on the icon
        val margin = (screenWidth * 0.4).toInt()
        val applyConstraints: (HPConstraintSet, Int) -> Unit = { cs, id ->
            cs.setStartMargin(id, margin)
            cs.setEndMargin(id, margin)
            cs.connectTopToBottom(
                id, ConstraintIds.topAnchor
            )
            cs.connectStartToStart(id, PARENT_ID)
            cs.connectEndToEnd(id, PARENT_ID)

        }
        with(binding.middleCl) {
            val constraintSet = HPConstraintSet()
            constraintSet.cloneFrom(this)
            constraintSet.invokeWithValue(ConstraintIds.centeredContent) { id ->
                applyConstraints(constraintSet, id)
            }
            constraintSet.applyToLayout(this)
        }

        // Set the sub header
        arguments?.getString(TYPE_MESSAGE_SUB_HEADER)?.let { messageForSubHeading ->
            ViewUtils2.setFormattedText(binding.descriptionHtv, messageForSubHeading)
            binding.descriptionHtv.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.descriptionHtv.visibility = View.GONE
        }

        // Set the icon
        if (iconDrawable != null) {
            binding.iconIv.visibility = View.VISIBLE
            Glide.with(this@GarreLiaSlotsPopup.requireContext())
                .load(iconDrawable)
                .into(binding.iconIv)
        } else {
            arguments?.getString(TYPE_MESSAGE_ICON)?.let Block@{ imageUrl ->
                // Load the icon from the given URL
                binding.iconIv.visibility = View.VISIBLE
                Glide.with(this@GarreLiaSlotsPopup.requireContext())
                    .load(imageUrl)
                    .error(DrawableIds.defaultIcon)
                    .into(binding.iconIv) ?: kotlin.run {
                    binding.iconIv.visibility = View.GONE
                    return@Block
                }
            } ?: kotlin.run {
                binding.iconIv.visibility = View.GONE
            }
        }

        // Set the sub header 1
        arguments?.getString(TYPE_MESSAGE_SUB_HEADER_ONE)?.let { messageForSubHeading ->
            ViewUtils2.setFormattedText(binding.subHeaderOneHtv, messageForSubHeading)
            binding.subHeaderOneHtv.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.subHeaderOneHtv.visibility = View.GONE
        }

        // Set the sub header 2
        arguments?.getString(TYPE_MESSAGE_SUB_HEADER_TWO)?.let { messageForSubHeading ->
            ViewUtils2.setFormattedText(binding.subHeaderTwoHtv, messageForSubHeading)
            binding.subHeaderTwoHtv.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.subHeaderTwoHtv.visibility = View.GONE
        }

        //=== CONFIGURE RECYCLERVIEW ===//
        arguments?.getStringArrayList(TYPE_MESSAGE_DELIVERY_SLOTS)?.let { slots ->
            binding.deliverySlotsRv.visibility = View.VISIBLE
            slotConfigs = slots.map {
                // Every slot starts unselected and clickable.
                DeliverySlotConfig(it, false, true)
            }
            with(binding.deliverySlotsRv) {
                // Two columns; the margin logic in bind relies on this count.
                layoutManager = GridLayoutManager(context, 2)
                adapter = slotAdapter.apply {
                    submitList(slotConfigs?.copySlots())
                }
            }
        } ?: kotlin.run {
            binding.deliverySlotsRv.visibility = View.GONE
        }

        //=== SETUP ACTION BUTTONS ===//
        arguments?.getString(TYPE_MESSAGE_OK_CTA_TEXT)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                binding.okCtaButton.run {
                    visibility = View.VISIBLE
                    text = it
                    if (it.isNotBlank()) {
                        // OK starts disabled and is enabled only when a slot is tapped, so it
                        // cannot be pressed with nothing chosen.
                        isEnabled = false
                    }
                }
            } ?: kotlin.run {
            binding.okCtaButton.visibility = View.GONE
        }

        // Cancel is shown only in soft-update mode and with non-blank text; otherwise it stays
        // hidden.
        arguments?.getBoolean(TYPE_MESSAGE_IS_SOFT_UPDATE).let { isSoftUpdate ->
            arguments?.getString(TYPE_MESSAGE_CANCEL_CTA_TEXT)
                ?.let {
                    binding.cancelCtaButton.run {
                        if (isSoftUpdate == true && it.isNotBlank()) {
                            visibility = View.VISIBLE
                            text = it
                        } else {
                            visibility = View.GONE
                        }
                    }
                } ?: kotlin.run {
                binding.cancelCtaButton.visibility = View.GONE
            }

        }
        binding.okCtaButton.setOnClickListener {
            // Taps are ignored until a non-blank slot is chosen. The dialog is not dismissed here;
            // closing it is left to the caller.
            selectedSlot?.deliverySlotStr?.takeIf { it.isNotBlank() }?.let {
                onOkClick?.invoke(it)
            }
        }
        binding.cancelCtaButton.setOnClickListener {
            // The dialog is dismissed before the cancel callback runs.
            dismiss()
            onCancelClick?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ProductListBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * Called when the DialogFragment is visible
     */
    override fun onStart() {
        super.onStart()
        // Get the display metrics
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // The status bar height is subtracted so the bottom-aligned dialog ends below the status
        // bar.
        val height = displayMetrics.heightPixels - ScreenUtils.getStatusBarHeight(context)
        // Set the dialog width and height
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // setOnKeyListener replaces any earlier listener, so repeating this on every start does
        // not stack handlers.
        registerKeyListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    data class DeliverySlotConfig(
        val deliverySlotStr: String? = null,
        var isSelected: Boolean? = null,
        var isClickable: Boolean? = null,
    ) {
        // Copy that also builds a new string instance for the slot text
        fun deepCopy(): DeliverySlotConfig =
            DeliverySlotConfig(deliverySlotStr?.let { String() + it }, isSelected, isClickable)
    }

    class DeliverySlotAdapter(private val onSlotClickCallback: (DeliverySlotConfig) -> Unit) :
        ListAdapter<DeliverySlotConfig, DeliverySlotAdapter.DeliverySlotViewHolder>(DiffCallback()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DeliverySlotViewHolder {
            val binding =
                ButtonBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeliverySlotViewHolder(binding, onSlotClickCallback)
        }

        override fun onBindViewHolder(holder: DeliverySlotViewHolder, position: Int) {
            holder.bind(position, getItem(position))
        }

        class DeliverySlotViewHolder(
            private val binding: ButtonBarBinding, private val callback: ((DeliverySlotConfig) -> Unit)
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(position: Int, config: DeliverySlotConfig) {
                binding.root.apply {
                    val context = binding.root.context
                    val params =
                        ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // With two columns, even positions are the left column: 24dp outer and
                            // 8dp inner margins, mirrored for odd positions. This leaves a 16dp
                            // gap between columns.
                            marginStart =
                                ScreenUtils.dpToPx(context, if (position % 2 == 0) 24f else 8f)
                        marginEnd =
                            ScreenUtils.dpToPx(context, if (position % 2 == 0) 8f else 24f)
                        topMargin = ScreenUtils.dpToPx(context, 4f)
                        bottomMargin = ScreenUtils.dpToPx(context, 4f)
                    }
                    layoutParams = params
                }
                binding.slotButton.run {
                    val context = binding.root.context
                    text = config.deliverySlotStr
                    // Enabled state is used as the selected styling, not as click control. Clicks
                    // go through slotContainer and are gated by isClickable.
                    isEnabled = config.isSelected == true
                    typeface =
                        ResourcesCompat.getFont(
                            context, if (config.isSelected == true) FontIds.selectedSlotFont else FontIds.regularSlotFont
                        )
                }
                binding.slotContainer.setOnClickListener {
                    if (config.isClickable == true) {
                        callback(config)
                    }
                }
            }
        }

        class DiffCallback : DiffUtil.ItemCallback<DeliverySlotConfig>() {
            /**
             * Rows are identified by slot text. Contents use data-class equality over all three
             * fields, so flipping isSelected or isClickable rebinds that row.
             */
            override fun areItemsTheSame(
                oldItem: DeliverySlotConfig,
                newItem: DeliverySlotConfig
            ) = oldItem.deliverySlotStr == newItem.deliverySlotStr

            override fun areContentsTheSame(
                oldItem: DeliverySlotConfig,
                newItem: DeliverySlotConfig
            ) = oldItem == newItem
        }
    }

    companion object {
        private const val TYPE_MESSAGE_HEADER = "type_message_header"
        private const val TYPE_MESSAGE_SUB_HEADER = "type_message_sub_header"
        private const val TYPE_MESSAGE_SUB_HEADER_ONE = "type_message_sub_header_one"
        private const val TYPE_MESSAGE_SUB_HEADER_TWO = "type_message_sub_header_two"
        private const val TYPE_MESSAGE_DELIVERY_SLOTS = "type_message_delivery_slots"
        private const val TYPE_MESSAGE_ICON = "type_message_icon"
        private const val TYPE_MESSAGE_IS_SOFT_UPDATE = "type_message_is_soft_update"
        private const val TYPE_MESSAGE_OK_CTA_TEXT = "type_message_ok_cta_text"
        private const val TYPE_MESSAGE_CANCEL_CTA_TEXT = "type_message_cancel_cta_text"

        /**
         * Shows the delivery slot picker popup.
         *
         * @param activity The activity from which the function is being called.
         * @param header The main message to be displayed in the popup header.
         * @param subHeader The first sub-message to be displayed in the popup header.
         * @param deliveryTimings The delivery slots to be displayed in the popup.
         * @param iconDrawable The drawable to be displayed as the icon in the popup.
         * @param icon The URL of the icon to be displayed in the popup.
         * @param subHeaderOne The first sub-message to be displayed in the popup.
         * @param subHeaderTwo The second sub-message to be displayed in the popup.
         * @param isSoftUpdate A boolean indicating whether this is a soft update or not.
         * @param okCtaText The text to be displayed on the OK button.
         * @param cancelCtaText The text to be displayed on the cancel button.
         * @param onOkClick The function to be executed when the OK button is clicked.
         * @param onCancelClick The function to be executed when the cancel button is clicked.
         * @param onDismissAction The dismiss callback stored on the popup.
         */
        fun showDeliverySlotsPopup(
            activity: AppCompatActivity?,
            header: String?,
            iconDrawable: Drawable?,
            icon: String?,
            subHeader: String?,
            subHeaderOne: String?,
            subHeaderTwo: String?,
            deliveryTimings: ArrayList<String>?,
            isSoftUpdate: Boolean,
            okCtaText: String?,
            cancelCtaText: String?,
            onOkClick: ((String) -> Unit)?,
            onCancelClick: (() -> Unit)? = null,
            onDismissAction: (() -> Unit)? = null,
        ) {
            // The previous popup with the same tag goes into the same transaction that shows the
            // new one.
            activity?.supportFragmentManager?.beginTransaction()?.let { fragmentTransaction ->
                // Remove the fragment if it already exists
                activity.supportFragmentManager.findFragmentByTag(logTag)?.let {
                    fragmentTransaction.remove(it)
                }
                // Create a new instance of the DialogFragment
                val fragment = GarreLiaSlotsPopup()
                // Pass the arguments to the DialogFragment
                fragment.arguments = Bundle().apply {
                    putString(TYPE_MESSAGE_HEADER, header)
                    putString(TYPE_MESSAGE_SUB_HEADER, subHeader)
                    putString(TYPE_MESSAGE_SUB_HEADER_ONE, subHeaderOne)
                    putString(TYPE_MESSAGE_SUB_HEADER_TWO, subHeaderTwo)
                    putStringArrayList(TYPE_MESSAGE_DELIVERY_SLOTS, deliveryTimings)
                    putString(TYPE_MESSAGE_ICON, icon)
                    putBoolean(TYPE_MESSAGE_IS_SOFT_UPDATE, isSoftUpdate)
                    putString(TYPE_MESSAGE_OK_CTA_TEXT, okCtaText)
                    putString(TYPE_MESSAGE_CANCEL_CTA_TEXT, cancelCtaText)
                }
                // These are plain fields, not arguments. If the system recreates the fragment,
                // they come back null: no drawable icon and no callbacks.
                fragment.iconDrawable = iconDrawable
                fragment.onOkClick = onOkClick

                fragment.onCancelClick = onCancelClick

                fragment.onDismissAction = onDismissAction

                // Show the DialogFragment using the FragmentTransaction
                fragment.show(fragmentTransaction, logTag)
            }
        }


        private val logTag = GarreLiaSlotsPopup::class.java.canonicalName

        fun getLogTag(): String? {
            return logTag
        }
    }
}
