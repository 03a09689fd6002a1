/*
 * Shows a bottom sheet built from a JSON payload passed through newInstance. The payload is parsed
 * into UniversalListPopupData, which styles the header, texts, background images, call-to-action
 * buttons and bottom nudge; its widget list goes to WidgetBottomSheetVM, which fills the adapter.
 * onViewCreated runs setData, setListeners and setObservers in that order, and each parses the
 * same stored JSON string again. Button taps and many view-model events end in handleCtaClick,
 * which either hands the action to the view model or reports it to the parent as a fragment result
 * under "bs_widget_request_key" and closes the sheet. Gallery and camera images are copied to app
 * files and uploaded through the view model.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.elsavo.app.AppDimens
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.StringRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.WidgetBottomSheetBinding
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toVisibility
import app.onboarding.FileUtils as FileHelper
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.PopupLayoutType
import com.elsavo.app.v2.beans.ResponseDismissPOJO
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.UiUtils
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setMargins
import android.content.res.ColorStateList
import android.view.Gravity
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import java.io.File
import payments.zomato.paymentkit.models.PaymentInstrument

class WidgetBottomSheet : BaseHPBottomSheetFragment() {
    private lateinit var binding: WidgetBottomSheetBinding
    private lateinit var viewModel: WidgetBottomSheetVM
    /**
     * Raw popup JSON. setData fills it from the arguments, and onViewCreated fills it from saved
     * state. All three parse helpers read this field, so a missing or malformed payload leaves
     * their parsed data null and every view falls back to its defaults.
     */
    private var dataJson: String? = ""
    /**
     * The adapter is a fragment field, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val adapter by lazy {
        HPWidgetAdapter()
    }

    /**
     * Asks for any openable image; the picked Uri arrives in galleryLauncher's callback.
     */
    private fun openGallery() {
        val intent =  Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        }
        galleryLauncher.launch(intent)
    }

    /**
     * Routes one action by its actionType. "ENDPOINT" goes to the view model's endpoint handling,
     * and "DOWNLOAD" and "SHARE" go to its redirection; neither closes the sheet here. Any other
     * type, including a null action, posts the action to the parent and dismisses. For example, a
     * button whose CTA has no action calls this with null: every comparison fails, the last branch
     * runs, and the result Bundle holds a null parcelable.
     */
    private fun handleCtaClick(action: CTAAction?) {
        if (action?.actionType == "ENDPOINT") {
            viewModel.handleEndpoint(action)
        } else if (
            action?.actionType == "DOWNLOAD" ||
            action?.actionType == "SHARE"
        ) {
            viewModel.handleRedirection(action)
        } else if (
            action?.actionType == "DISMISS" &&
            action.actionData != null
        ) {
            // A DISMISS action carries its payload as arbitrary data, so it is serialised back to
            // JSON and re-read as ResponseDismissPOJO to pick out the toast and the refresh flag.
            val data = action.actionData.toJsonString()
            var resPojo: ResponseDismissPOJO? = null
            if (data != null) {
                try {
                    resPojo = GsonProvider.getGson().fromJson(
                        data,
                        object : TypeToken<ResponseDismissPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    // A payload that does not parse leaves resPojo null, so no toast and no
                    // refresh result are sent, but the sheet still closes below.
                    e.printStackTrace()
                }
            }
            resPojo?.toast?.let {
                showToast(it)
            }
            // The parent learns of a DISMISS only when the payload asks for a refresh; a plain
            // DISMISS closes silently.
            if (resPojo?.refreshPage == true) {
                parentFragmentManager.setFragmentResult(
                    "bs_widget_request_key",
                    Bundle().apply { putParcelable("bs_widget_data_key", action) }
                )
            }
            dismiss()
        } else {
            // The parent tells results apart by Bundle key; this branch always uses
            // "bs_widget_data_key" and passes the whole action.
            parentFragmentManager.setFragmentResult(
                "bs_widget_request_key",
                Bundle().apply { putParcelable("bs_widget_data_key", action) }
            )
            dismiss()
        }
    }

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * all of them are field initialisers and not set up in onViewCreated.
     */
    private val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled pick, or a result with no Uri, does nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.data?.let { uri ->
                    try {
                        // Get file name
                        val name = File(
                            FileHelper.getFileName(requireContext(), uri) ?: "logo"
                        ).name.takeUnless { it.isBlank() || it == "." || it == ".." } ?: "logo"

                        // Create app file
                        val file = File(
                            requireActivity().getExternalFilesDir(
                                Environment.DIRECTORY_PICTURES
                            ),
                            name
                        )

                        // Save selected image to file
                        FileHelper.copyFile(requireActivity(), uri, Uri.fromFile(file))

                        // Upload file
                        viewModel.uploadDocumentApi(file)

                    } catch (e: Exception) {
                        // Failures in naming, copying or starting the upload all end up here; the
                        // user sees one generic toast.
                        e.printStackTrace()
                        showToast(HPToastPOJO("Could not read the selected image, please try again"))
                    }
                }
            }
        }

    /**
     * Only a denial is acted on; a grant shows nothing, and recording is not started from here.
     */
    private val audioPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->

            if (!isGranted) {
                showToast(HPToastPOJO("Audio permission is required to record feedback, kindly provide it by going to settings"))
            }
        }

    /**
     * A grant goes straight to openCamera, so the capture starts without a second tap.
     */
    @SuppressLint("MissingPermission")
    private val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                openCamera()
            } else {
                showToast(HPToastPOJO("Camera permission is required to take photos, kindly provide it by going to settings"))
            }
        }

    /**
     * Shared between openCamera, which creates the file and passes its Uri as the capture output,
     * and cameraLauncher, which reads the image back from this path. openCamera must therefore set
     * it before the launch.
     */
    private var photoFile: File? = null

    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == Activity.RESULT_OK) {

                // The path can be null if no file was set up. Only the callback's file is
                // uploaded, and a null file shows the capture-failed toast.
                FileHelper.processCapturedImage(
                    requireActivity(),
                    photoFile?.absolutePath
                ) { file ->
                    if (file != null) {
                        viewModel.uploadDocumentApi(file)
                    } else {
                        showToast(HPToastPOJO(getString(StringRes.imageCaptureFailed)))
                    }
                }
            }
        }

    /**
     * The same "data_key" names the payload in the arguments and in the saved state.
     */
    companion object {

        private val TAG = WidgetBottomSheet::class.java.canonicalName

        fun getTag() = TAG

        /**
         * The payload is stored as a string and is not parsed until the view exists, so a null or
         * invalid payload still builds a sheet.
         */
        fun newInstance(data: String?) =
            WidgetBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("data_key", data)
                }
            }
    }

    /**
     * Parses the payload again instead of sharing setData's result. Each click handler captures
     * this local copy.
     */
    private fun setListeners() {
        val data = try {
            HPNetworkUtil.getGson().fromJson<UniversalListPopupData>(
                dataJson,
                object : TypeToken<UniversalListPopupData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A missing primary CTA cannot be tapped because setData hides the button, but a CTA
        // without an action passes null and takes handleCtaClick's last branch.
        binding.primaryButton.setOnClickListener {
            handleCtaClick(data?.primaryCTA?.action)
        }
        binding.secondaryButton.setOnClickListener {
            handleCtaClick(data?.secondaryCTA?.action)
        }
        // Both the close button and the dim area outside the content route through handleCtaClick
        // with a DISMISS action, then send the dismiss tracking params when the payload has them.
        binding.closeButton.setOnClickListener {
            handleCtaClick(CTAAction("DISMISS"))
            data?.dismissTrackingParams?.let {
                AnalyticsTracker.track(it)
            }
            dismiss()
        }
        binding.dismissView.setOnClickListener {
            handleCtaClick(CTAAction("DISMISS"))
            data?.dismissTrackingParams?.let {
                AnalyticsTracker.track(it)
            }
            dismiss()
        }
    }

    /**
     * Parsed only so that the enabled-state observer below can reuse the primary CTA's background
     * colour.
     */
    private fun setObservers() {
        val data = try {
            HPNetworkUtil.getGson().fromJson<UniversalListPopupData>(
                dataJson,
                object : TypeToken<UniversalListPopupData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // An empty list hides the card around the RecyclerView, so a sheet with no widgets shows
        // no empty card.
        viewModel.widgetConfigsLiveData.observe(viewLifecycleOwner) {
            binding.dataMcv.visibility = (it.size > 0).toVisibility()
            adapter.submitList(it)
        }

        // Widgets can raise CTA actions through the view model, and these follow the same routing
        // as button taps.
        viewModel.ctaActionEvent.observe(viewLifecycleOwner) {
            handleCtaClick(it)
        }

        // The elvis binds inside the else branch. A value other than true, null included, gives
        // the grey "#E6E9EF" and disables the button. A true value uses the CTA's bgColor, or
        // "#EF4F5F" when it is absent.
        viewModel.buttonEnabledEvent.observe(viewLifecycleOwner) {
            (if (it != true) "#E6E9EF" else data?.primaryCTA?.bgColor ?: "#EF4F5F")
                .parseColorOrNull()?.let { color ->
                    binding.primaryButton.setBackgroundColor(color.toInt())
                }
            binding.primaryButton.isEnabled = it == true
        }

        // This redirection closes the sheet before redirecting, while redirectionEvent3 below
        // redirects and leaves the sheet open.
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            dismiss()
            RedirectionController.redirectActionFromFragment(this, it)
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = it.toVisibility()
        }

        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }
        // Each result kind below uses the same request key with its own Bundle key, so the parent
        // can tell checkout, order-success and section results apart, and the sheet closes after
        // each.
        viewModel.checkoutItemsEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                "bs_widget_request_key",
                Bundle().apply { putParcelable("bs_widget_checkout_data_key", it) }
            )
            dismiss()
        }

        viewModel.textImageEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                "bs_widget_request_key",
                Bundle().apply { putParcelable("bs_widget_order_success_data_key", it) }
            )
            dismiss()
        }
        // The pair's first element is sent as the Parcelable result, and its second, read as a
        // Boolean, decides whether the sheet also closes.
        viewModel.sectionEvent.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult(
                "bs_widget_request_key",
                Bundle().apply { putParcelable("bs_widget_crystal_data_key", it.first as Parcelable) }
            )
            if (it.second as Boolean) dismiss()
        }

        viewModel.galleryEvent.observe(viewLifecycleOwner) {
            openGallery()
        }

        // With the camera permission already granted the capture starts at once; otherwise
        // cameraPermissionLauncher asks and opens the camera on a grant.
        viewModel.cameraEvent.observe(viewLifecycleOwner) {
            if (
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        viewModel.redirectionEvent3.observe(viewLifecycleOwner) {
            RedirectionController.redirectActionFromFragment(this, it)
        }

        viewModel.productEvent.observe(viewLifecycleOwner) {
            showFullImage(it)
        }

        // The popup is shown only when the host is an AppCompatActivity, and only then does the
        // sheet close; any other host ignores the event.
        viewModel.notificationEvent.observe(viewLifecycleOwner) {
            (activity as? AppCompatActivity)?.let { activity ->
                PopupController.showPopup(
                    it,
                    activity
                )
                dismiss()
            }

        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }

        // Only a true value closes the sheet; false or null leave it open.
        viewModel.reorderDetailEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                dismiss()
            }
        }

        viewModel.audioPermissionEvent.observe(viewLifecycleOwner) {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

    }

    private fun setData() {
        // The payload is removed from the arguments after it is read, so this field, kept in the
        // saved state, holds it. setListeners and setObservers parse this field again, so setData
        // must run before them.
        dataJson = arguments?.getString("data_key") ?: dataJson
        arguments?.remove("data_key")

        // On a parse failure data stays null; every use below reads it through safe calls, so the
        // sheet still shows its default colours and hides the optional parts.
        val data = try {
            HPNetworkUtil.getGson().fromJson<UniversalListPopupData>(
                dataJson,
                object : TypeToken<UniversalListPopupData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A colour rejected by validColorOrNull, or a missing one, falls back to the
        // popupBackground resource.
        val bgColor =
            UiUtils.validColorOrNull(data?.backgroundColor)?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(requireContext(), ColorRes.popupBackground)

        // The first four radii are 24 dp and the last four are zero.
        binding.contentCl.setRoundedBackground(
            bgColor,
            floatArrayOf(
                24.0f.dpToPxFloat(), 24.0f.dpToPxFloat(), 24.0f.dpToPxFloat(), 24.0f.dpToPxFloat(),
                0.0f, 0.0f, 0.0f, 0.0f
            )
        )

        // For the Normal layout type the widget card loses its stroke and margins and takes the
        // sheet's colour, so it merges with the content behind it.
        if(data?.layoutConfig?.layoutTypeInstance is PopupLayoutType.Normal) {
            binding.dataMcv.strokeWidth = 0
            val bgParams = binding.dataMcv.layoutParams as ViewGroup.MarginLayoutParams
            bgParams.setMargins(0, 0, 0, 0)
            binding.dataMcv.layoutParams = bgParams
            binding.dataMcv.setCardBackgroundColor(bgColor)
        }

        // The Info object's url wins over the plain field, and a blank or null result hides the
        // whole background image card.
        val imgUrl = data?.backgroundImageInfo?.url ?: data?.backgroundImage
        Glide.with(requireContext()).load(
            imgUrl
        ).into(binding.backgroundImageView)
        binding.backgroundImageCard.setCardBackgroundColor(bgColor)
        binding.backgroundImageCard.visibility = (!imgUrl.isNullOrBlank()).toVisibility()

        val foregroundUrl = data?.foregroundImageInfo?.url ?: data?.foregroundImage
        binding.foregroundMedia.setMedia(foregroundUrl)
        binding.foregroundMedia.visibility = (!foregroundUrl.isNullOrBlank()).toVisibility()

        binding.headerImageView.setImageData(data?.headerImage)

        // The header view is resized only when both sizes are set; the values are dp and are
        // converted to pixels.
        if (data?.headerImage?.width != null && data.headerImage?.height != null) {
            binding.headerImageView.layoutParams =
                ConstraintLayout.LayoutParams(
                    data.headerImage?.width?.dpToPx() ?: AtomicLibInit.getDimenPixels(AppDimens.headerImageDefaultSize),
                    data.headerImage?.height?.dpToPx() ?: AtomicLibInit.getDimenPixels(AppDimens.headerImageDefaultSize)
                )
        }

        // The margins are applied after any layout-param replacement above, because the new
        // LayoutParams carry no margins and would erase them if set later.
        16.0f.dpToPx().let { binding.headerImageView.setMargins(it, it, it, it) }

        // Align the view to the start of the anchor, vertically centred on it
        val set = HPConstraintSet()
        // Cloning first keeps the constraints the layout already has, so applying the set changes
        // only the connections made in the block.
        set.cloneFrom(binding.contentCl)
        set.invokeWithValue(AppIds.alignedView) { viewId ->
            set.connectTopToTop(viewId, AppIds.anchorView)
            set.connectEndToStart(viewId, AppIds.anchorView)
            set.connectBottomToBottom(viewId, AppIds.anchorView)
            set.connectStartToStart(viewId, ConstraintSet.PARENT_ID)
        }
        set.applyToLayout(binding.contentCl)

        // Headings are forced to upper case whatever case the payload sends.
        binding.headingText.isAllCaps = true
        binding.headingText.bindText(
            data?.heading,
            isVisible = !data?.heading.isNullOrBlank()
        )

        // The default is "start" for the heading and "center" for the sub-heading. For example,
        // "Right" is lower-cased to "right" and becomes END with CENTER_VERTICAL.
        binding.headingText.gravity = toGravity(data?.headingAlignment ?: "start")

        binding.subHeadingText.isAllCaps = true
        binding.subHeadingText.bindText(
            data?.subHeading,
            isVisible = !data?.subHeading.isNullOrBlank()
        )

        binding.subHeadingText.gravity = toGravity(data?.subHeadingAlignment ?: "center")

        // The item animator is removed so that list updates from submitList redraw without change
        // animations.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = null

        // Sides missing from rvPaddingConfig keep their current padding. With no config at all,
        // only the top and bottom are set, to 12 dp. The elvis fires only when the config is null,
        // because the let block yields Unit.
        data?.rvPaddingConfig?.let {
            val rv = binding.recyclerView
            rv.setPaddingRelative(
                it.marginLeft?.dpToPx() ?: rv.paddingStart,
                it.marginTop?.dpToPx() ?: rv.paddingTop,
                it.marginRight?.dpToPx() ?: rv.paddingEnd,
                it.marginBottom?.dpToPx() ?: rv.paddingBottom
            )
        } ?: binding.recyclerView.let { rv ->
            rv.setPaddingRelative(rv.paddingStart, 12.dpToPx(), rv.paddingEnd, 12.dpToPx())
        }

        // The adapter is attached before this call. setObservers registers its observer
        // afterwards, which still gets a value the LiveData already holds.
        viewModel.loadSections(
            data?.widgetList,
            data?.source
        )

        // A missing primary CTA hides the button; its text and colours are then left unset.
        val primaryCta = data?.primaryCTA
        binding.primaryButton.visibility = (primaryCta != null).toVisibility()
        binding.primaryButton.text = primaryCta?.text
        primaryCta?.textColor?.let {
            it.parseColorOrNull()?.let { color ->
                binding.primaryButton.setTextColor(color.toInt())
            }
        }

        binding.primaryButton.applyButtonStyle(
            primaryCta?.borderColor,
            primaryCta?.textColor,
            20.0f
        )

        // Only an explicit isDisabled of true disables the button; null means enabled.
        binding.primaryButton.isEnabled = !(primaryCta?.isDisabled == true)

        (if (primaryCta?.isDisabled == true) "#E6E9EF" else primaryCta?.bgColor ?: "#EF4F5F")
            .parseColorOrNull()?.let { color ->
                binding.primaryButton.setBackgroundColor(color.toInt())
            }

        // Unlike the primary button, the secondary button has no default background colour, so an
        // absent or unparsable bgColor keeps the layout's own.
        val secondaryCta = data?.secondaryCTA
        binding.secondaryButton.visibility = (secondaryCta != null).toVisibility()
        binding.secondaryButton.text = secondaryCta?.text
        secondaryCta?.textColor?.parseColorOrNull()?.let {
            binding.secondaryButton.setTextColor(it.toInt())
        }
        secondaryCta?.bgColor?.parseColorOrNull()?.let {
            binding.secondaryButton.setBackgroundColor(it.toInt())
        }
        binding.secondaryButton.applyButtonStyle(
            secondaryCta?.borderColor,
            secondaryCta?.textColor,
            20.0f
        )

        // The container is only ever hidden here, never shown, so its visibility otherwise comes
        // from the layout.
        if (primaryCta == null && secondaryCta == null) {
            binding.buttonsContainer.visibility = View.GONE
        }

        // The nudge container is visible exactly when the payload has a bottom nudge.
        binding.bottomNudgeContainer.visibility = (data?.bottomNudge != null).toVisibility()

        data?.bottomNudge?.let { nudge ->

            binding.bottomNudgeText.bindTextData(
                TextData2.create(46, nudge.text)
            )

            // A nudge without an image hides the image view. One with an image is resized, with 16
            // dp side margins, only when both its width and height are given.
            nudge.image?.let { image ->
                binding.bottomNudgeImageView.visibility = true.toVisibility()
                binding.bottomNudgeImageView.loadImage(image)
                if(image.width != null && image.height != null){
                    binding.bottomNudgeImageView.layoutParams = LinearLayoutCompat.LayoutParams(
                        image.width?.dpToPx() ?: AtomicLibInit.getDimenPixels(AppDimens.nudgeImageDefaultSize),
                        image.height?.dpToPx() ?: AtomicLibInit.getDimenPixels(AppDimens.nudgeImageDefaultSize)
                    ).apply {
                        marginStart = 16.dpToPx()
                        marginEnd = 16.dpToPx()
                    }
                }
            } ?: run {
                binding.bottomNudgeImageView.visibility = false.toVisibility()
            }

            // resolveColor returning null, or the fragment lacking a context, falls back to the
            // popupBackground resource for both the fill and the stroke.
            val bgColor = context?.let { ctx ->
                resolveColor(ctx, nudge.backgroundColor)
            } ?: ContextCompat.getColor(requireContext(), ColorRes.popupBackground)

            val strokeColor = context?.let { ctx ->
                resolveColor(ctx, nudge.borderData?.strokeColor)
            } ?: ContextCompat.getColor(requireContext(), ColorRes.popupBackground)

            // The radius defaults to 24 dp. The stroke width is converted from dp when given, but
            // the fallback of 1 is used as a raw pixel value. For example, a width of 2 becomes
            // 2.dpToPx(), while an absent width stays 1.
            val cornerRadius = nudge.borderData?.cornerRadius ?: 24.0f
            val strokWidth = nudge.borderData?.strokeWidth?.dpToPx() ?: 1

            binding.bottomNudgeLayout.setRoundedBackground(
                bgColor,
                floatArrayOf(
                    cornerRadius.dpToPxFloat(),
                    cornerRadius.dpToPxFloat(),
                    cornerRadius.dpToPxFloat(),
                    cornerRadius.dpToPxFloat(),
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f
                ),
                strokeColor,
                strokWidth
            )
        }

    }

    override fun getTheme(): Int = ThemeIds.bottomSheetDialogTheme

    /**
     * Back presses and outside taps end here and take the same DISMISS routing as the close
     * button. If that action's actionData is null, handleCtaClick's last branch posts it to the
     * parent.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleCtaClick(CTAAction("DISMISS"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opening fully expanded keeps tall content from starting in the half-collapsed peek
        // state.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    /**
     * The payment result is forwarded to the view model, which owns the chosen instrument.
     */
    override fun onPreferredPaymentSelected(instrument: PaymentInstrument?) {
        viewModel.selectPaymentInstrument(instrument)
    }

    /**
     * A null error message shows nothing.
     */
    override fun onPreferredPaymentError(s: String?) {
        if (s != null) {
            showToast(
                HPToastPOJO(s)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the dialog adds the root itself.
        binding = WidgetBottomSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here keeps the longer-lived adapter from holding on to the destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The payload key is removed from the arguments once read, so this copy is what lets a
        // recreated sheet rebuild.
        super.onSaveInstanceState(outState)
        outState.putString("data_key", dataJson)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved copy replaces the field before setData runs, so after recreation setData keeps
        // it because the argument is gone.
        savedInstanceState?.getString("data_key")?.let { dataJson = it }
        // Scoped to this fragment, so the view model and its loaded sections survive a
        // configuration change.
        viewModel = ViewModelProvider(this).get(WidgetBottomSheetVM::class.java)
        // When the base class reports missing data, nothing is bound: no data, listeners or
        // observers.
        if (!isRequiredDataAvailable()) return
        setData()
        setListeners()
        setObservers()
    }
    private fun openCamera() {
        // The current time in milliseconds prefixes the name, so successive captures get distinct
        // files.
        val fileName = "${System.currentTimeMillis()}-photo.jpg"

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        photoFile = FileHelper.createImageFile(
            requireActivity(),
            fileName
        )

        if (photoFile == null) {
            showToast(
                HPToastPOJO(getString(StringRes.imageCaptureFailed))
            )
            return
        }

        // The authority must match a FileProvider declared for "<package>.provider", and the file
        // must sit under its configured paths; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            "${context?.packageName}.provider",
            photoFile!!
        )

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

        val packageManager = requireActivity().packageManager
        // When no app can handle the capture intent, nothing is launched and no message is shown.
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            cameraLauncher.launch(intent)
        }
    }

    /** An alignment name ("start", "center", "end") as a gravity; anything else is start. */
    private fun toGravity(alignment: String): Int = when (alignment.lowercase()) {
        "center" -> Gravity.CENTER
        "end", "right" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.START or Gravity.CENTER_VERTICAL
    }

    /** Rounds the button's corners (in dp) and strokes it in its border colour; its text colour is kept. */
    private fun MaterialButton.applyButtonStyle(borderColor: String?, textColor: String?, radius: Float) {
        // The radius is in dp. The border is applied only when its colour parses, and its width is
        // fixed at 1 dp.
        cornerRadius = radius.dpToPx()
        textColor?.parseColorOrNull()?.let { setTextColor(it) }
        borderColor?.parseColorOrNull()?.let {
            strokeColor = ColorStateList.valueOf(it)
            strokeWidth = 1.dpToPx()
        }
    }
}
