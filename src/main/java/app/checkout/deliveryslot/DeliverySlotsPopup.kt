/*
 * Shows a bottom-anchored dialog with an optional header, an icon, HTML sub-headers, a two-column
 * grid of delivery slot choices and OK/cancel buttons. Callers use show, which puts the texts and
 * flags into the arguments bundle and sets the drawable icon and callbacks directly on the
 * instance. onCreateView inflates the binding, onActivityCreated fills the views from the
 * arguments, and onStart sizes the window and installs the Back handler. The popup owns the slot
 * list: slot clicks and setLoading change it in place and then hand a fresh copy to the list
 * adapter, so DiffUtil sees the changed contents.
 */
package app.checkout.deliveryslot

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.melneren.AnimationStyles
import app.melneren.ConstraintSetBuilder
import app.melneren.FontResIds
import app.melneren.GlideOptions
import app.melneren.ScreenUtils
import app.melneren.ViewIds
import app.text.setHtmlText
import app.ui.binding.ViewGarreLiaSlotBinding
import app.ui.binding.ViewGarreLiaSlotsPopUpBinding
import com.bumptech.glide.Glide
import androidx.core.content.res.ResourcesCompat

class DeliverySlotsPopup : DialogFragment() {
    /**
     * These callbacks are plain fields rather than arguments, so only an instance built by show
     * has them.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var onSlotSelected: ((deliverySlot: String) -> Unit)? = null
    /**
     * When set, this drawable is used instead of the icon URL argument.
     */
    private var icon: Drawable? = null
    /**
     * Stays null when no slots argument was given. Otherwise it is the mutable list of slot states
     * that every resubmission copies.
     */
    private var deliverySlots: MutableList<DeliverySlotConfig>? = null
    /**
     * Holds the copy passed in by the clicked cell, not an element of deliverySlots. The OK
     * handler reads only its slot string.
     */
    private var selectedSlot: DeliverySlotConfig? = null
    private val adapter =
        DeliverySlotAdapter(callback = ::actionOnDeliverySlotClick)

    /**
     * Selection is matched by slot string. For example, with slots "9-11" and "11-13", clicking
     * "11-13" sets the flags to false and true. If two slots had the same string, both would be
     * marked.
     */
    private fun actionOnDeliverySlotClick(action: DeliverySlotConfig) {
        selectedSlot = action
        deliverySlots?.forEach {
            it.isSelected = it.deliverySlotStr == action.deliverySlotStr
        }
        // Fresh copies are needed here. Handing over the same mutated objects would leave nothing
        // for DiffUtil to tell apart, so the cells would not rebind.
        adapter.submitList(deliverySlots?.copyDeliverySlots())
        binding.okHtv.isEnabled = true
    }

    // Back is always consumed; for a soft update it also closes the host activity.
    private fun installKeyListener() {
        val dialog = dialog
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // getBoolean returns false when the key is absent, so in that case the
                    // activity stays open.
                    if (arguments?.getBoolean("type_message_is_soft_update") == true) {
                        activity?.finish()
                    }
                    // Returning true consumes Back, so the dialog never closes through it. This
                    // matches setCancelable(false).
                    return true
                }
                return false
            }
        })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fully transparent window background lets only the layout's own drawing show, while the
        // dim amount darkens the screen behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.popupAnimation
        // With touches outside and cancel both disabled, only the buttons' own handlers can close
        // the popup.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Returns before any view setup when the fragment is not attached to an activity.
        activity ?: return

        val activity = requireActivity()
        val width = ScreenUtils.getScreenWidthFromActivity(activity)
        // The top padding is 10% of the screen height. For example, a height of 2000 px gives 200
        // px.
        val topPadding = (ScreenUtils.getScreenHeightFromActivity(activity) * 0.1).toInt()
        binding.parentLayout.setPadding(0,topPadding,0,0)

        val header = arguments?.getString("type_message_header")
        if (header != null) {
            binding.headerHtv.text = header
            binding.headerCl.visibility = View.VISIBLE
        } else {
            binding.headerCl.visibility = View.GONE
        }

        // The icon is a square at 40% of the screen width. For example, a width of 1080 px gives
        // 432 × 432 px.
        val imageWidth = (width * 0.4).toInt()
        // The set is cloned from the current layout, so applying it back changes only the icon's
        // size and connections.
        ConstraintSetBuilder().apply {
            cloneFrom(binding.middleCl)

            runWith(ViewIds.iconImage) {
                setWidthConstraint(it, imageWidth)
                setHeightConstraint(it, imageWidth)

                connectTopToBottom(it, ViewIds.iconAnchor)
                connectStartToStart(it, ConstraintSet.PARENT_ID)
                connectEndToEnd(it, ConstraintSet.PARENT_ID)
            }

            applyTo(binding.middleCl)
        }

        val subHeader = arguments?.getString("type_message_sub_header")
        if (subHeader != null) {
            binding.descriptionHtv.setHtmlText(subHeader)
            binding.descriptionHtv.visibility = View.VISIBLE
        } else {
            binding.descriptionHtv.visibility = View.GONE
        }

        if (this.icon != null) {
            binding.iconHiv.visibility = View.VISIBLE
            Glide.with(requireContext()).load(this.icon).into(binding.iconHiv)
        } else {
            // Falls back to the URL argument with a placeholder. When there is neither a drawable
            // nor a URL, the icon is hidden.
            arguments?.getString("type_message_icon")?.also {
                binding.iconHiv.visibility = View.VISIBLE
                Glide
                    .with(requireContext())
                    .load(it)
                    .placeholder(GlideOptions.iconPlaceholder).into(binding.iconHiv)
            } ?: binding.run {
                iconHiv.visibility = View.GONE
            }
        }

        val subHeaderOne = arguments?.getString("type_message_sub_header_one")
        if (subHeaderOne != null) {
            binding.subHeaderOneHtv.setHtmlText(subHeaderOne)
            binding.subHeaderOneHtv.visibility = View.VISIBLE
        } else {
            binding.subHeaderOneHtv.visibility = View.GONE
        }

        val subHeaderTwo = arguments?.getString("type_message_sub_header_two")
        if (subHeaderTwo != null) {
            binding.subHeaderTwoHtv.setHtmlText(subHeaderTwo)
            binding.subHeaderTwoHtv.visibility = View.VISIBLE
        } else {
            binding.subHeaderTwoHtv.visibility = View.GONE
        }

        // Every slot string becomes an unselected, clickable config. A copy is submitted before
        // the adapter is attached.
        arguments?.getStringArrayList("type_message_delivery_slots")?.also {
            binding.deliverySlotsRv.visibility = View.VISIBLE
            deliverySlots = it.map {
                DeliverySlotConfig(
                    deliverySlotStr = it,
                    isSelected = false,
                    isClickable = true,
                )
            }.toMutableList()
            binding.deliverySlotsRv.apply {
                // The span count of 2 must match the even/odd margin logic in the view holder's
                // bind.
                layoutManager = GridLayoutManager(this.context,2)
                this@DeliverySlotsPopup.adapter.submitList(deliverySlots?.copyDeliverySlots())
                adapter = this@DeliverySlotsPopup.adapter
            } }
            ?: run {
                binding.deliverySlotsRv.visibility = View.GONE
            }

        val okCtaText = arguments?.getString("type_message_ok_cta_text")
        // A blank OK label hides the button. A visible OK button starts disabled until a slot is
        // clicked.
        if (okCtaText != null && !okCtaText.isBlank()) {
            binding.okHtv.visibility = View.VISIBLE
            binding.okHtv.text = okCtaText
            binding.okHtv.isEnabled = false
        } else {
            binding.okHtv.visibility = View.GONE
        }

        val isSoftUpdate = arguments?.getBoolean("type_message_is_soft_update")
        val cancelCtaText = arguments?.getString("type_message_cancel_cta_text")
        // The cancel button appears only for a soft update that also has a non-blank label.
        if (isSoftUpdate == true && cancelCtaText != null && !cancelCtaText.isBlank()) {
            binding.cancelHtv.visibility = View.VISIBLE
            binding.cancelHtv.text = cancelCtaText
        } else {
            binding.cancelHtv.visibility = View.GONE
        }

        // OK does not dismiss the popup; the caller decides what happens next. Nothing is reported
        // while no slot has been chosen or its string is blank.
        binding.okHtv.setOnClickListener {
            this.selectedSlot?.deliverySlotStr?.let {
                if(!it.isBlank())
                    this@DeliverySlotsPopup.onSlotSelected?.invoke(it)
            }
        }

        // The popup is dismissed first, then the cancel callback runs.
        binding.cancelHtv.setOnClickListener {
            dismiss()
            this.onCancel?.invoke()
        }
    }

    /**
     * Touching this before onCreateView has run throws UninitializedPropertyAccessException. That
     * includes calling setLoading too early.
     */
    private lateinit var binding: ViewGarreLiaSlotsPopUpBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = ViewGarreLiaSlotsPopUpBinding.inflate(LayoutInflater.from(context), container, false)

        return binding.root
    }

    /**
     * While loading, OK is disabled and the cells ignore clicks through isClickable. The list is
     * resubmitted so the cells rebind with the new flags.
     */
    fun setLoading(loading:Boolean){
        binding.okHtv.isEnabled = !loading
        deliverySlots?.forEach {
            it.isClickable = !loading
        }
        adapter.submitList(deliverySlots?.copyDeliverySlots())
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // Copies every slot of the popup's list so the adapter diffs against fresh instances.
    fun List<DeliverySlotConfig>.copyDeliverySlots() : List<DeliverySlotConfig>{
        // The result is built from the popup's deliverySlots field. When that field is null, the
        // result is empty. Data class copy gives each slot new boolean fields while sharing the
        // slot string.
        return mutableListOf<DeliverySlotConfig>().also {
            deliverySlots?.forEach { config->
                it.add(config.copy())
            }
        }.toList()
    }

    /**
     * Items are keyed by slot string, and every click goes back through the callback to the popup.
     */
    class DeliverySlotAdapter(
        private val callback: (action: DeliverySlotConfig) -> Unit

    ) : ListAdapter<DeliverySlotConfig, DeliverySlotAdapter.DeliverySlotViewHolder>(DeliverySlotDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliverySlotViewHolder {
            val binding = ViewGarreLiaSlotBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return DeliverySlotViewHolder(binding, callback)
        }

        override fun onBindViewHolder(holder: DeliverySlotViewHolder, position: Int) {
            // The position is passed so bind can work out which grid column the cell is in.
            holder.bind(position, getItem(position))
        }

        class DeliverySlotViewHolder(
            private val binding: ViewGarreLiaSlotBinding,
            private val callback: (action: DeliverySlotConfig) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int, item: DeliverySlotConfig) {
                binding.root.apply {
                    // Two-column grid: the outer side of each cell gets the wider margin.
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        // Even positions are the left column and get 24dp at the start and 8dp at
                        // the end. Odd positions get the mirror image. For example, position 3
                        // gets a start margin of 8dp and an end margin of 24dp.
                        marginStart = ScreenUtils.dpToPx(context, if (position % 2 == 0) 24f else 8f)
                        marginEnd = ScreenUtils.dpToPx(context, if (position % 2 != 0) 24f else 8f)
                        topMargin = ScreenUtils.dpToPx(context, 4f)
                        bottomMargin = ScreenUtils.dpToPx(context, 4f)
                    }
                    layoutParams = params
                }
                binding.deliverySlotBtn.text = item.deliverySlotStr
                // The button's enabled flag follows selection, and a null flag counts as
                // unselected. Clicks are taken on the container, not on the button.
                binding.deliverySlotBtn.isEnabled = item.isSelected == true
                binding.deliverySlotBtn.typeface = ResourcesCompat.getFont(binding.root.context, if(item.isSelected == true) FontResIds.selectedFont else FontResIds.unselectedFont)
                // The listener captures the item bound at that moment. A newer copy only takes
                // effect once the cell rebinds.
                binding.deliverySlotContainer.setOnClickListener {
                    // A null isClickable is treated as not clickable.
                    if (item.isClickable == true)
                        callback(item)
                }
            }
        }
        class DeliverySlotDiffCallback : DiffUtil.ItemCallback<DeliverySlotConfig>() {
            /**
             * Identity is the slot string alone, so equal strings count as the same item.
             */
            override fun areItemsTheSame(
                oldItem: DeliverySlotConfig,
                newItem: DeliverySlotConfig
            ): Boolean = oldItem.deliverySlotStr == newItem.deliverySlotStr

            /**
             * Data class equality compares all three fields, so a change to either flag triggers a
             * rebind.
             */
            override fun areContentsTheSame(
                oldItem: DeliverySlotConfig,
                newItem: DeliverySlotConfig
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The fields are nullable. The code treats null flags as false by checking them with == true.
     */
    data class DeliverySlotConfig(
        val deliverySlotStr:String? = null,
        var isSelected:Boolean? = null,
        var isClickable:Boolean? = null
    )

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        /**
         * The width comes from the activity's display metrics. If the activity is gone, the
         * metrics stay at zero.
         */
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        /**
         * The height leaves out the navigation bar, so the bottom-gravity window sits above it.
         */
        val height = displayMetrics.heightPixels -
                ScreenUtils.getNavigationBarHeight(context)

        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)

        /**
         * The listener is installed here because the dialog exists by the time onStart runs.
         */
        installKeyListener()
    }

    companion object {
        /**
         * The class's canonical name is the fragment tag, so show can find an earlier instance.
         */
        private val TAG = DeliverySlotsPopup::class.java.canonicalName

        fun getFragmentTag(): String? = TAG

        fun show(
            activity: AppCompatActivity?,
            header: String? = null,
            icon: Drawable? = null,
            iconUrl: String? = null,
            subHeader: String? = null,
            subHeaderOne: String? = null,
            subHeaderTwo: String? = null,
            slots: ArrayList<String>? = null,
            isSoftUpdate: Boolean = true,
            okCtaText: String? = null,
            cancelCtaText: String? = null,
            onSlotSelected: ((deliverySlots: String) -> Unit)? = null,
            onConfirm: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ) {
            // A null activity makes show do nothing.
            activity?.run {
                val fragmentManager = supportFragmentManager
                fragmentManager ?: return
                val transaction = fragmentManager.beginTransaction() ?: return
                val prevFragment =
                    supportFragmentManager.findFragmentByTag(getFragmentTag())
                // Any earlier popup is removed in the same transaction as the new one is shown, so
                // only one stays open.
                prevFragment?.also {
                    transaction.remove(it)
                }
                val deliverySlotsFragment = DeliverySlotsPopup()
                val bundle = Bundle()
                bundle.putString("type_message_header", header)
                bundle.putString("type_message_sub_header", subHeader)
                bundle.putString("type_message_sub_header_one", subHeaderOne)
                bundle.putString("type_message_sub_header_two", subHeaderTwo)
                bundle.putStringArrayList("type_message_delivery_slots", slots)
                bundle.putString("type_message_icon", iconUrl)
                // isSoftUpdate defaults to true, which enables the cancel button and the
                // Back-finishes-activity path.
                bundle.putBoolean("type_message_is_soft_update", isSoftUpdate)
                bundle.putString("type_message_ok_cta_text", okCtaText)
                bundle.putString("type_message_cancel_cta_text", cancelCtaText)
                deliverySlotsFragment.arguments = bundle
                // The drawable and callbacks are set on the new instance and are not put in the
                // bundle.
                deliverySlotsFragment.icon = icon
                deliverySlotsFragment.onSlotSelected = onSlotSelected
                deliverySlotsFragment.onConfirm = onConfirm
                deliverySlotsFragment.onCancel = onCancel
                // show adds the fragment under the tag and commits the transaction, including the
                // removal.
                deliverySlotsFragment.show(transaction, getFragmentTag())
            }
        }
    }
}
