/*
 * Shows a bottom sheet that opens fully expanded and cannot be dragged, where the user changes a
 * delivery slot. It renders server-driven widgets and a tag header, both supplied by
 * HPChangeDeliverySlotVM. The sheet is built through newInstance, whose JSON string argument
 * decides whether the sheet can be cancelled; the view model also receives the whole arguments
 * bundle. onViewCreated wires the list, header and buttons, registers LiveData observers and then
 * asks the view model to load. From then on the view model pushes loading state, button
 * enablement, the tag and the widget list. A popup or checkout result is handed to the parent
 * fragment manager as a fragment result, and the sheet then dismisses itself.
 */
package com.elsavo.app.v2.popup.changedeliveryslot

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ColorRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.ChangeDeliverySlotBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import app.model2.Tag
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.network.HPNetworkUtil
import kotlin.math.abs

class HPChangeDeliverySlotBottomSheet : BaseHPBottomSheetFragment() {

    private lateinit var binding: ChangeDeliverySlotBinding
    /**
     * Assigned only after isRequiredDataAvailable passes; when that check fails, none of the later
     * setup runs and this stays uninitialised.
     */
    private lateinit var viewModel: HPChangeDeliverySlotVM
    /**
     * Nullable so dismissSheet can drop it, and renderConfigList submits through a safe call.
     */
    private var adapter: HPWidgetAdapter? = null

    override fun getTheme(): Int {
        return ThemeIds.bottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Swiping down cannot close the sheet, so closing is left to the close icon, the outside
        // view and the dialog's cancelable flag.
        bottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangeDeliverySlotBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves only the inflated layout, with no observers, listeners or load.
        if (!isRequiredDataAvailable()) return
        viewModel = ViewModelProvider(this).get(HPChangeDeliverySlotVM::class.java)
        adapter = HPWidgetAdapter()
        binding.rvWidgets.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HPChangeDeliverySlotBottomSheet.adapter
        }
        // The observers are registered before restoreScreenSource and loadDeliverySlots, so the
        // first loading, tag and widget emissions reach the view.
        setConfirmButtonText()
        setPopupCancelableProperty()
        setupAppBarListener()
        observeViewModel()
        setupConfirmButton()
        viewModel.restoreScreenSource(arguments)
        viewModel.loadDeliverySlots()
    }

    private fun dismissSheet() {
        // The adapter is cleared first, so a widget list that arrives after dismissal is ignored
        // by the safe call in renderConfigList.
        adapter = null
        super.dismiss()
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })

    }

    // The header keeps rounded top corners; once the content scrolls under it, it is recoloured and raised.
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is zero when the app bar is fully shown and becomes negative as it
        // collapses; if 8dp converts to 24px, an offset of -30 gives abs 30 > 24, so the scrolled
        // style applies.
        if (abs(verticalOffset) > HeaderUtils.dpToPx(8)) {
            val color = ContextCompat.getColor(requireContext(), ColorRes.sheetBackground)
            ViewUtils2.setBackgroundWithCornerRadii(
                binding.headerContainer,
                color,
                floatArrayOf(
                    HeaderUtils.dpToPx(20f),
                    HeaderUtils.dpToPx(20f),
                    HeaderUtils.dpToPx(20f),
                    HeaderUtils.dpToPx(20f),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            binding.headerContainer.elevation = HeaderUtils.dpToPx(2f)
        } else {
            // Both branches use the same top-only radii; only the colour and the elevation (2dp
            // against 0dp) differ.
            val color = ContextCompat.getColor(requireContext(), ColorRes.headerBackground)
            ViewUtils2.setBackgroundWithCornerRadii(
                binding.headerContainer,
                color,
                floatArrayOf(
                    HeaderUtils.dpToPx(20f),
                    HeaderUtils.dpToPx(20f),
                    HeaderUtils.dpToPx(20f),
                    HeaderUtils.dpToPx(20f),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            binding.headerContainer.elevation = HeaderUtils.dpToPx(0f)
        }
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.setOnClickListener(View.OnClickListener { v: View? ->
            onConfirmClicked(
                v
            )
        })
    }

    private fun onConfirmClicked(v: View?) {
        // The view is ignored; the outcome comes back through the popup or checkout LiveData, and
        // both of those paths dismiss the sheet.
        viewModel.onChangeClicked()
    }

    private fun observeViewModel() {
        viewModel.toastEvent.observe(viewLifecycleOwner) { pojo: HPToastPOJO? ->
            showToast(
                pojo
            )
        }
        // The Boolean from the view model drives both clickability and colour of the confirm
        // button.
        viewModel.getChangeStatusLiveData().observe(
            viewLifecycleOwner
        ) { status: Boolean ->
            updateConfirmButton(status)
        }
        viewModel.getTagLiveData().observe(viewLifecycleOwner) { tag: Tag? ->
            renderTag(
                tag
            )
        }
        viewModel.getWidgetsLiveData().observe(
            viewLifecycleOwner
        ) { list: List<HPWidgetConfig> ->
            renderConfigList(
                list
            )
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading: Boolean ->
            toggleLoader(
                isLoading
            )
        }
        viewModel.getPopupLiveData().observe(
            viewLifecycleOwner
        ) { createPaymentStatusPopupStatus: CreditPaymentStatusPopup ->
            sendPopupResult(
                createPaymentStatusPopupStatus
            )
        }
        viewModel.getCheckoutResponseLiveData().observe(
            viewLifecycleOwner
        ) { checkoutResponse: HPResponse<CheckoutItemsPOJO> ->
            sendCheckoutResult(
                checkoutResponse
            )
        }
    }

    private fun renderTag(tag: Tag?) {
        // A null tag hides both the tag container and the app bar, but the colour, media and text
        // calls below still run with null values.
        binding.tagContainer.visibility = ViewUtils2.toVisibility(tag != null)
        binding.appBarLayout.visibility = ViewUtils2.toVisibility(tag != null)
        // If the tag has no bgColor or it cannot be parsed, the themed tag background colour is
        // used instead.
        val backgroundColor =
            ViewUtils2.parseColor(tag?.bgColor)
                ?: ContextCompat.getColor(requireContext(),
                    ColorRes.tagBackground
                )

        ViewUtils2.setRoundedBackground(
            binding.tagContainer,
            backgroundColor,
            HeaderUtils.dpToPx(20f),
            ContextCompat.getColor(requireContext(),
                ColorRes.sheetBackground
            ),
            HeaderUtils.dpToPx(2)
        )

        binding.tagImage.setMedia(
            tag?.imageUrl
        )
        // The image is shown only for a non-blank URL; the text follows the same rule through
        // setData's isVisible.
        binding.tagImage.visibility = ViewUtils2.toVisibility(!tag?.imageUrl.isNullOrBlank())
        binding.tagText.setData(tag?.text, isVisible = !tag?.text.isNullOrBlank())
    }

    private fun renderConfigList(configList: List<HPWidgetConfig>) {
        // Any emitted list shows the content layout, even an empty one; only the RecyclerView is
        // hidden when the list is empty.
        binding.contentLayout.visibility = ViewUtils2.toVisibility(true)
        binding.rvWidgets.visibility = ViewUtils2.toVisibility(configList.isNotEmpty())
        adapter?.submitList(configList)
    }

    private fun toggleLoader(isLoading: Boolean) {
        // If fetchLoadingDialog returns null, the loading state is silently ignored.
        val dialog = fetchLoadingDialog()
        if (isLoading) {
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }

    private fun sendPopupResult(popupData: CreditPaymentStatusPopup) {
        // The parent must listen on this request key to receive the popup, which is sent as a
        // Parcelable.
        parentFragmentManager.setFragmentResult(
            "fragment_result_order_details_request_key",
            Bundle().apply {
                putParcelable(
                    "fragment_result_order_details_data_key",
                    popupData
                )
            })
        dismissSheet()
    }

    private fun sendCheckoutResult(checkoutData: HPResponse<CheckoutItemsPOJO>) {
        parentFragmentManager.setFragmentResult(
            "fragment_result_checkout_request_key",
            Bundle().apply {
                // The checkout response travels as a JSON string, so the receiver has to parse it
                // back into HPResponse<CheckoutItemsPOJO>.
                putString(
                    "fragment_result_checkout_data_key",
                    JsonUtils.toJson(checkoutData)
                )
            })
        dismissSheet()
    }

    private fun updateConfirmButton(enabled: Boolean) {
        binding.btnConfirm.apply {
            isEnabled = enabled
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (enabled) ColorRes.buttonEnabled else ColorRes.buttonDisabled
                )
            )
            // The text colour is the same in both states; only the background marks the disabled
            // state.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.buttonText
                )
            )
        }
    }

    // The popup stays cancelable unless the payload carries a readable "IsCancelable" flag.
    private fun setPopupCancelableProperty() {
        val data = arguments?.getString("change_delivery_slot_data_key")
        // A null argument makes Gson return null, so the !! throws here; newInstance must
        // therefore receive a JSON object string.
        val jsonObject = HPNetworkUtil.gson.fromJson(data, JsonObject::class.java)!!
        val isCancelable: Boolean? = try {
            if (jsonObject.has("IsCancelable")) {
                // The flag is read as a string and parsed again, so both a JSON boolean false and
                // the string "false" give false; a value that cannot be read or parsed this way is
                // caught and treated as absent.
                HPNetworkUtil.gson.fromJson<Boolean>(
                    jsonObject.get("IsCancelable")?.asString,
                    object : TypeToken<Boolean>() {}.type
                )
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        val cancelable = isCancelable ?: true
        // With false, the dialog no longer cancels, the close icon is hidden, and both click
        // handlers below do nothing.
        dialog?.setCancelable(cancelable)
        binding.ivClose.setOnClickListener {
            if (cancelable) {
                dismissSheet()
            }
        }
        binding.ivClose.visibility = ViewUtils2.toVisibility(cancelable)
        binding.viewOutside.setOnClickListener {
            if (cancelable) {
                dismissSheet()
            }
        }
    }

    private fun setConfirmButtonText() {
        // This fixed label is set before the observers run; the view model later changes only
        // enablement and colour.
        binding.btnConfirm.text = "Change"
    }

    companion object Factory {

        /**
         * Exposes the class's canonical name as a read-only tag for callers.
         */
        val tag: String?
            get() = TAG

        private val TAG =
            HPChangeDeliverySlotBottomSheet::class.java.canonicalName

        /**
         * The raw string is stored unchanged; setPopupCancelableProperty parses it, and the view
         * model's restoreScreenSource receives the whole bundle.
         */
        fun newInstance(dataString: String?): HPChangeDeliverySlotBottomSheet {
            return HPChangeDeliverySlotBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(
                        "change_delivery_slot_data_key",
                        dataString
                    )
                }
            }
        }
    }

}
