/*
 * Shows a bottom sheet built from a JSON payload in its arguments, parsed into
 * UniversalListPopupData, which sets colours, images, texts, a widget list and up to two CTA
 * buttons. setData draws the fixed parts and hands the widget list to HPGenericInputBottomSheetVM.
 * LiveData streams from that view model then drive the list, primary button enablement, loader,
 * toasts, redirects, popups and media capture. CTA taps, the close icon, outside taps and cancel
 * all go through handleCtaClick. It either calls the view model for endpoints, closes with an
 * optional toast, or returns the action to the parent as a fragment result before dismissing.
 */
package com.elsavo.app.v2.popup.inputbottomsheet

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.StringRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.HPGenericInputBottomSheetBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import app.onboarding.FileUtils
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.DismissActionData
import com.elsavo.app.v2.beans.PopupLayoutType
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPMediaPickerDialog
import com.elsavo.app.v2.utilities.UiUtils
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2 as AtomicViewUtils2
import java.io.File

/**
 * The three activity result launchers are registered as field initialisers, so they exist while
 * the fragment is being created, before it starts, which the activity result API requires.
 */
class HPGenericInputBottomSheet : BaseHPBottomSheetFragment() {

    private lateinit var binding: HPGenericInputBottomSheetBinding
    private lateinit var viewModel: HPGenericInputBottomSheetVM

    /**
     * Created on first access, which is in setData when the list is attached, before any observer
     * submits items.
     */
    private val adapter by lazy { createAdapter() }

    private var dataString: String? = ""
    /**
     * Set by startCameraCapture from the view model's file and read by launchCamera and
     * onCameraResult. It is kept as a field because the capture result arrives in a separate
     * callback.
     */
    private var capturedImageFile: File? = null

    /**
     * Each result is passed to onCameraResult, which acts only on RESULT_OK.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onCameraResult(result)
        }

    private val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onGalleryResult(result)
        }

    /**
     * Launched only from startCameraCapture when CAMERA is not yet granted. A grant continues into
     * launchCamera using the file already stored.
     */
    @SuppressLint("MissingPermission")
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            handleCameraPermission(granted)
        }

    override fun getTheme(): Int = ThemeIds.bottomSheetDialogTheme

    /**
     * Forces the expanded state so the sheet opens at full height rather than at its collapsed
     * peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = HPGenericInputBottomSheetBinding.inflate(LayoutInflater.from(context),container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created before the early return. When the base class check fails, no
        // content, listeners or observers are set up.
        viewModel = ViewModelProvider(this)[HPGenericInputBottomSheetVM::class.java]
        if (!isRequiredDataAvailable()) return

        // setData must run before setListeners, because setListeners parses dataString, which
        // setData fills.
        setData()
        setListeners()
        observeViewModel()
    }



    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is routed through the same handler as the close icon, so cancelling and tapping
        // close are treated alike.
        handleCtaClick(CTAAction("DISMISS"))
    }

    // Handles the camera permission result
    private fun handleCameraPermission(isGranted: Boolean) {
        // On denial the capture is dropped and only a toast is shown. The user must retry from the
        // view model's side.
        if (isGranted) {
            launchCamera()
        } else {
            showToast(HPToastPOJO("Camera permission is required to take photos, kindly provide it by going to settings"))
        }
    }

    private fun setData() {
        // The payload is read from the arguments into dataString and kept in the arguments, so a
        // recreated sheet reads it again. setListeners parses this field rather than the arguments.
        dataString = arguments?.getString("data_key")

        // Any parse failure yields null data. Every later read is null-safe, so the sheet still
        // draws with default colours, hidden images and hidden buttons.
        val data: UniversalListPopupData? = try {
            HPNetworkUtil.getGson()
                .fromJson<UniversalListPopupData>(dataString, object : TypeToken<UniversalListPopupData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A colour that validColorOrNull rejects, or a missing one, falls back to popupBackground.
        // This one colour is reused for the sheet, the Normal card and the background image card.
        val bgColor = UiUtils.validColorOrNull(data?.backgroundColor)?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), ColorRes.popupBackground)

        // Only the top corners are rounded
        ViewUtils2.setRoundedRectBackground(
            binding.rootCl,
            bgColor,
            floatArrayOf(
                UiUtils.dpToPx(24f),
                UiUtils.dpToPx(24f),
                UiUtils.dpToPx(24f),
                UiUtils.dpToPx(24f),
                0f, 0f, 0f, 0f
            )
        )
        // For the Normal layout the data card is flattened: no stroke, zero margins and the sheet
        // colour, so it blends into the sheet. Other layout types keep the card styling from the
        // layout.
        val layoutType = data?.layoutConfig?.layoutTypeInstance
        when (layoutType) {
            is PopupLayoutType.Normal -> {
                binding.dataMcv.strokeWidth = 0
                binding.dataMcv.layoutParams = binding.dataMcv.layoutParams.apply {
                    (this as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
                }
                binding.dataMcv.setCardBackgroundColor(bgColor)
            }

            else -> {}
        }

        // backgroundImageInfo.url wins over backgroundImage. When both are blank the image card is
        // hidden, although Glide is still asked to load the value.
        val bgImageUrl = data?.backgroundImageInfo?.url
            ?: data?.backgroundImage

        Glide.with(requireContext()).load(bgImageUrl).into(binding.bgImageIv)

        binding.bgImageMcv.setCardBackgroundColor(bgColor)
        binding.bgImageMcv.visibility = ViewUtils2.toVisibility(!bgImageUrl.isNullOrBlank())


        // Follows the same precedence as the background image, with the info object's url first.
        val fgImageUrl = data?.foregroundImageInfo?.url ?: data?.foregroundImage
        binding.mediaView.setMedia(fgImageUrl)
        binding.mediaView.visibility = ViewUtils2.toVisibility(!fgImageUrl.isNullOrBlank())

        binding.titleTv.bindText(
            text = data?.heading,
            isHtml = true,
            isVisible = !data?.heading.isNullOrBlank()
        )

        // The heading defaults to start alignment and the subheading defaults to center.
        binding.titleTv.gravity =
            AtomicViewUtils2.getGravity(data?.headingAlignment ?: "start")


        binding.subtitleTv.bindText(
            text = data?.subHeading,
            isHtml = true,
            isVisible = !data?.subHeading.isNullOrBlank()
        )

        binding.subtitleTv.gravity =
            AtomicViewUtils2.getGravity(data?.subHeadingAlignment ?: "center")




        binding.widgetsRv.adapter = adapter
        binding.widgetsRv.layoutManager = LinearLayoutManager(context)
        // Removing the animator stops item change animations when observers resubmit the list.
        binding.widgetsRv.itemAnimator = null

        // Values from rvPaddingConfig are applied as margins, in dp converted to pixels. A side
        // missing from the config keeps its current margin. Without a config, only top and bottom
        // get 12dp, and left and right stay as laid out.
        val rvPadding = data?.rvPaddingConfig
        if (rvPadding != null) {
            setupRecyclerViewMargins(
                left = rvPadding.marginLeft?.let { AtomicViewUtils2.dpToPx(it) },
                top = rvPadding.marginTop?.let { AtomicViewUtils2.dpToPx(it) },
                right = rvPadding.marginRight?.let { AtomicViewUtils2.dpToPx(it) },
                bottom = rvPadding.marginBottom?.let { AtomicViewUtils2.dpToPx(it) }
            )
        } else {
            setupRecyclerViewMargins(
                top = AtomicViewUtils2.dpToPx(12f),
                bottom = AtomicViewUtils2.dpToPx(12f)
            )
        }

        // Results come back through widgetListLiveData and validityLiveData, observed below.
        viewModel.loadSections(data?.widgetList, data?.source)


        // isEnabled set here is only the starting state, because validityLiveData overwrites it
        // whenever the view model reports validity.
        binding.primaryCtaBtn.apply {
            visibility = ViewUtils2.toVisibility(data?.primaryCTA != null)
            text = data?.primaryCTA?.text
            data?.primaryCTA?.textColor?.let { color ->
                ViewUtils2.parseColorOrNull(color)?.let { setTextColor(it) }
            }
            // The primary button uses its border colour, else its text colour, for a 1dp stroke
            // with 20dp corners.
            setButtonStroke(this, data?.primaryCTA?.borderColor, data?.primaryCTA?.textColor, 20f)
            isEnabled = data?.primaryCTA?.isDisabled != true
        }

        binding.secondaryCtaBtn.apply {
            visibility = ViewUtils2.toVisibility(data?.secondaryCTA != null)
            text = data?.secondaryCTA?.text
            data?.secondaryCTA?.textColor?.let { color ->
                ViewUtils2.parseColorOrNull(color)?.let { setTextColor(it) }
            }

            // A background colour that fails to parse leaves the button's styled background in
            // place.
            data?.secondaryCTA?.bgColor?.let { color ->
                ViewUtils2.parseColorOrNull(color)?.let { setBackgroundColor(it) }
            }

            setButtonStroke(this, data?.secondaryCTA?.borderColor, data?.secondaryCTA?.textColor, 20f)
        }

        if (data?.primaryCTA == null && data?.secondaryCTA == null) {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            binding.ctaContainer.visibility = View.INVISIBLE
        }

        binding.bottomNudgeContainer.visibility = ViewUtils2.toVisibility(data?.bottomNudge != null)

        data?.bottomNudge?.let { nudge ->
            AtomicViewUtils2.setTextData(binding.bottomNudgeTv, nudge.text)

            val nudgeImage = nudge.image
            if (nudgeImage != null) {
                binding.bottomNudgeIv.visibility = ViewUtils2.toVisibility(true)
                AtomicViewUtils2.setImageData(binding.bottomNudgeIv, nudgeImage)
                // A custom size is set only when both width and height are given, each converted
                // from dp, with 16dp side margins. Otherwise the size from the layout stays.
                if (nudgeImage.width != null && nudgeImage.height != null) {
                    val params = LinearLayoutCompat.LayoutParams(
                        nudgeImage.width?.let { AtomicViewUtils2.dpToPx(it) }
                            ?: resources.getDimensionPixelSize(AppDimens.defaultImageSize),
                        nudgeImage.height?.let { AtomicViewUtils2.dpToPx(it) }
                            ?: resources.getDimensionPixelSize(AppDimens.defaultImageSize)
                    )
                    params.marginStart = AtomicViewUtils2.dpToPx(16)
                    params.marginEnd = AtomicViewUtils2.dpToPx(16)
                    binding.bottomNudgeIv.layoutParams = params
                }
            } else {
                binding.bottomNudgeIv.visibility = ViewUtils2.toVisibility(false)
            }

            // Either colour falls back to popupBackground when the fragment has no context or
            // getColorFromData returns null.
            val nudgeBgColor = context?.let { AtomicViewUtils2.getColorFromData(it, nudge.backgroundColor) }
                ?: ContextCompat.getColor(requireContext(), ColorRes.popupBackground)
            val nudgeBorderColor = context?.let { AtomicViewUtils2.getColorFromData(it, nudge.borderData?.strokeColor) }
                ?: ContextCompat.getColor(requireContext(), ColorRes.popupBackground)
            // Defaults to a 24dp radius on the top corners only. The stroke width falls back to 1
            // raw pixel when borderData gives none.
            val cornerRadius = nudge.borderData?.cornerRadius ?: 24f

            ViewUtils2.setRoundedBackground(
                binding.bottomNudgeCl,
                nudgeBgColor,
                floatArrayOf(
                    UiUtils.dpToPx(cornerRadius),
                    UiUtils.dpToPx(cornerRadius),
                    UiUtils.dpToPx(cornerRadius),
                    UiUtils.dpToPx(cornerRadius),
                    0f, 0f, 0f, 0f
                ),
                nudgeBorderColor,
                nudge.borderData?.strokeWidth?.let { AtomicViewUtils2.dpToPx(it) } ?: 1
            )
        }
    }

    private fun setListeners() {
        // The payload is parsed a second time from dataString, so listeners see the same data that
        // setData drew, or null on failure.
        val data: UniversalListPopupData? = try {
            HPNetworkUtil.getGson()
                .fromJson<UniversalListPopupData>(dataString, object : TypeToken<UniversalListPopupData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        binding.primaryCtaBtn.setOnClickListener {
            // A CTA without an action still passes null to handleCtaClick, which then sends a
            // result carrying null and dismisses.
            data?.primaryCTA?.action.let(::handleCtaClick)
        }

        binding.secondaryCtaBtn.setOnClickListener {
            data?.secondaryCTA?.action.let(::handleCtaClick)
        }


        // The close icon and the outside area send the same DISMISS action as onCancel.
        binding.closeIv.setOnClickListener {
            handleCtaClick(CTAAction("DISMISS"))
            dismiss()
        }

        binding.outsideView.setOnClickListener {
            handleCtaClick(CTAAction("DISMISS"))
            dismiss()
        }
    }

    private fun observeViewModel() {
        // The data card is shown only while the submitted list is non-empty. For example, an empty
        // list hides it.
        viewModel.widgetListLiveData.observe(viewLifecycleOwner) { state ->
            binding.dataMcv.visibility = ViewUtils2.toVisibility(state.size > 0)
            adapter.submitList(state)
        }
        viewModel.validityLiveData.observe(viewLifecycleOwner) { isValid ->
            binding.primaryCtaBtn.isEnabled = isValid
        }

        // The sheet is dismissed before redirecting, with this fragment as the origin of the
        // redirect.
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { action ->
            dismiss()
            RedirectionController.redirectActionFromFragment(this, action)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            binding.loaderView.visibility = ViewUtils2.toVisibility(it)
        }

        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        // Success is reported to the parent with a refresh flag under the same request key that
        // CTA results use, so one listener on the parent handles both.
        viewModel.submitSuccessEvent.observe(viewLifecycleOwner) {
            val result = Bundle().apply {
                putBoolean("bs_hp_generic_input_refresh_data_key", true)
            }
            this.parentFragmentManager.setFragmentResult("bs_hp_generic_input_request_key", result)
            dismiss()
        }

        // The view model supplies the target file, and startCameraCapture stores it and checks
        // permission before launching.
        viewModel.cameraFileLiveData.observe(viewLifecycleOwner) {
            startCameraCapture(it)
        }

        viewModel.galleryResetEvent.observe(viewLifecycleOwner) {
            openGallery()
        }

        // Popups need an AppCompatActivity, so the event is dropped when the host activity is of
        // another type.
        viewModel.notificationEvent.observe(viewLifecycleOwner) {
            (activity as? AppCompatActivity)?.let { act ->
                PopupController.showPopup(it, act)
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        // Only a true value closes the sheet, and false is ignored.
        viewModel.infoEvent.observe(viewLifecycleOwner) { isDismissable ->
            if (isDismissable) {
                dismiss()
            }
        }

        viewModel.productEvent.observe(viewLifecycleOwner) {
            showFullImage(it)
        }

        // Any picker already shown under the same tag is removed in the same transaction as the
        // new show, so only one picker is displayed at a time.
        viewModel.mediaPickerEvent.observe(viewLifecycleOwner){
            val ft = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(HPMediaPickerDialog.TAG)
            prev?.let { ft.remove(it) }
            HPMediaPickerDialog.newInstance(it).show(
                ft,
                HPMediaPickerDialog.TAG
            )
        }

        // The action is returned under the same data key as in handleCtaClick, so the parent reads
        // both paths the same way.
        viewModel.ctaActionEvent.observe(viewLifecycleOwner){ action ->
            val result = Bundle().apply {
                putParcelable("bs_hp_generic_input_data_key",action)
            }
            this.parentFragmentManager.setFragmentResult("bs_hp_generic_input_request_key", result)
            dismiss()
        }

    }

    /**
     * Picks one of three paths. ENDPOINT goes to the view model and keeps the sheet open. DISMISS
     * with actionData shows an optional toast and closes without a result. Anything else, null
     * included, is parcelled under the data key, sent to the parent and followed by a dismiss.
     */
    private fun handleCtaClick(actionItem: CTAAction?) {
        if (actionItem?.actionType == "ENDPOINT") {
            viewModel.handleEndpoint(actionItem)
            return
        }
        if (actionItem?.actionType == "DISMISS" &&
            actionItem.actionData != null
        ) {
            // actionData is serialised to JSON and read back as DismissActionData. A failed
            // conversion or parse gives null, and the sheet still closes, just without a toast.
            val dismissDataStr = JsonUtils.toJson(actionItem.actionData)
            val dismissData: DismissActionData? = if (dismissDataStr != null) {
                try {
                    GsonProvider.getGson()
                        .fromJson<DismissActionData>(dismissDataStr, object : TypeToken<DismissActionData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            dismissData?.let { data ->
                data.toast?.let {
                    showToast(it)
                }
            }
            dismiss()
            return
        }

        val result = Bundle().apply {
            putParcelable("bs_hp_generic_input_data_key", actionItem)
        }
        this.parentFragmentManager.setFragmentResult("bs_hp_generic_input_request_key", result)
        dismiss()
    }


    // Opens the camera to capture a photo into the prepared file
    private fun launchCamera() {
        try {
            // Without a file prepared by startCameraCapture, only a generic error toast is shown.
            val file = capturedImageFile ?: return run {
                showToast(
                    HPToastPOJO(
                        getString(StringRes.genericError)
                    )
                )
            }
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app, or getUriForFile throws and the catch below swallows it.
            val imageUri: Uri = FileProvider.getUriForFile(
                requireContext().applicationContext,
                requireContext().packageName + ".provider", file
            )


            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }

            // When no app handles the capture intent, nothing is launched and no message is shown.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                cameraLauncher.launch(intent)
            }
        } catch (ex: Exception) {
            if (ErrorLogger.isLoggingEnabled()) {
                ex.printStackTrace()
            }
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        // A cancelled capture is ignored. On success the captured file is processed, and its
        // outcome arrives in onImageSaved.
        if (result.resultCode == Activity.RESULT_OK) {
            FileUtils.processCapturedImage(
                requireActivity(),
                capturedImageFile?.absolutePath
            ) { file ->
                onImageSaved(file)
            }
        }
    }

    private fun onImageSaved(file: File?) {
        if (file != null) {
            // The view model is only told that the capture succeeded, because it already knows the
            // file it handed out.
            viewModel.onCameraPhotoSelected()
        } else {
            showToast(HPToastPOJO(getString(StringRes.genericError)))
        }
    }


    private fun startCameraCapture(file: File?) {
        // A null file from the view model starts nothing, and the previously stored file is kept.
        if (file == null) return
        capturedImageFile = file

        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun openGallery() {
        try {
            // ACTION_GET_CONTENT with the OPENABLE category asks for a picker that returns a
            // readable content URI limited to images.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/*")
                )
            }


            // Returns quietly when the fragment has no activity or no app can handle the intent.
            intent.resolveActivity(activity?.packageManager ?: return) ?: return
            galleryLauncher.launch(intent)
        } catch (ex: Exception) {
            if (ErrorLogger.isLoggingEnabled()) {
                ex.printStackTrace()
            }
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // RESULT_OK without a URI counts as a failure and shows the generic error.
            if (result.data?.data != null) {
                viewModel.onGalleryPhotoSelected(result.data?.data)
            } else {
                showToast(HPToastPOJO(getString(StringRes.genericError)))
            }
        }
    }

    companion object {
        private val TAG: String? = HPGenericInputBottomSheet::class.java.canonicalName
        val tag: String? get() = TAG

        /**
         * Only the raw JSON string is stored. Nothing is parsed until the view is created.
         */
        fun newInstance(
            data: String?
        ) = HPGenericInputBottomSheet().apply {
            // setData reads this key.
            arguments = Bundle().apply {
                putString("data_key", data)
            }
        }
    }

    private fun createAdapter(): HPWidgetAdapter = HPWidgetAdapter()

    /** Sets the list's margins in pixels; a null side keeps its margin. */
    private fun setupRecyclerViewMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        // The call does nothing when the list's layout params do not carry margins. Reassigning
        // the params afterwards makes the new margins take effect.
        val params = binding.widgetsRv.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(
            left ?: params.leftMargin, top ?: params.topMargin,
            right ?: params.rightMargin, bottom ?: params.bottomMargin
        )
        binding.widgetsRv.layoutParams = params
    }

    /** Edges the button with its border colour, else its text colour, its corners rounded by [radiusDp]. */
    private fun setButtonStroke(button: MaterialButton, borderColor: String?, textColor: String?, radiusDp: Float) {
        // The radius is always applied. The stroke changes only when a colour parses: for example,
        // an unparsable border with textColor "#FF0000" gives a 1dp red stroke, and two unparsable
        // colours leave the stroke unchanged.
        button.cornerRadius = AtomicViewUtils2.dpToPx(radiusDp)
        val color = ViewUtils2.parseColorOrNull(borderColor) ?: ViewUtils2.parseColorOrNull(textColor) ?: return
        button.strokeColor = ColorStateList.valueOf(color)
        button.strokeWidth = AtomicViewUtils2.dpToPx(1)
    }
}
