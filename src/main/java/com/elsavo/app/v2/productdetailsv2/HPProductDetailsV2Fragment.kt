/*
 * Shows a product detail screen with a media pager, a horizontal widget strip, a vertical widget
 * list, a price and add-to-cart bottom bar, and a toolbar with back, search and a cart badge. All
 * data comes from an activity-scoped HPProductDetailsV2VM through LiveData observers set up in
 * setupObservers, and each observer passes its value to one bind or submit method that writes to
 * the view binding. User actions flow the other way: clicks, counter changes, bottom-sheet results
 * and picked or captured files go to view model methods. The view model must be assigned and the
 * observers attached before arguments are parsed and the first fetch starts, and onViewCreated
 * does these steps in that order. Camera and file picking run through result launchers that are
 * registered when the fragment is constructed.
 */
package com.elsavo.app.v2.productdetailsv2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.AppAnimations
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.FragmentProductDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2
import app.onboarding.FileUtils
import app.elsavo.utilities.DampedCosineInterpolator
import com.elsavo.app.hpuikit.utilities.setTintColor
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.setTextData
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.BottomContainer
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.File
import kotlin.math.abs

class HPProductDetailsV2Fragment : BaseHPFragment() {
    /**
     * Set in onCreateView. Every bind method reads it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentProductDetailsBinding
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider. The result listeners
     * registered in onCreate also read it, but results reach them only once the fragment is
     * started, which is after this assignment.
     */
    private lateinit var viewModel: HPProductDetailsV2VM

    /**
     * Built on first use because loading needs the attached activity, then reused for every later
     * badge bounce.
     */
    private val entranceAnimation by lazy { createEntranceAnimation() }

    /**
     * Target file for the camera app's output. launchCamera sets it just before the capture intent
     * starts, and the captureLauncher callback reads it back.
     */
    private var photoFile: File? = null
    /**
     * The launchers are field initializers because the Activity Result API requires registration
     * before the fragment is created. The picker result is handled in onFilePicked.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFilePicked(result)
    }

    /**
     * Receives the outcome of the permission dialog and hands it to onPermissionResult.
     */
    @SuppressLint("MissingPermission")
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }
    /**
     * Lazy, so the pager adapter is built with this fragment as host on first access in
     * setupRecyclerViews. As a FragmentStateAdapter it manages its pages through this fragment's
     * child fragment manager.
     */
    private val mediaAdapter by lazy { createMediaAdapter() }
    /**
     * Only RESULT_OK is handled, so a cancelled capture shows nothing. The absolute path of
     * photoFile goes to FileUtils.processCapturedImage, and the file from its callback goes to
     * uploadPickedFile.
     */
    private val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val path = photoFile?.absolutePath
            FileUtils.processCapturedImage(requireActivity(), path) {
                uploadPickedFile(it)
            }
        }
    }
    /**
     * Uploads the file through the view model, or shows the capture-failed toast when the
     * processing step produced no file.
     */
    private fun uploadPickedFile(file: File?) {
        if (file != null)
            viewModel.uploadFile(file)
        else {
            val pojo = HPToastPOJO(getString(StringRes.imageCaptureFailed))
            showToast(pojo)
        }
    }

    /**
     * Wires the media pager and both recycler views. onViewCreated calls it after viewModel is
     * assigned, because the page callback calls into the view model.
     */
    private fun setupRecyclerViews() {
        binding.mediaVp.adapter = mediaAdapter
        // Every page the pager settles on is reported, including moves made by scrollToPage, so
        // the view model keeps the selected media index.
        binding.mediaVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.onMediaPageSelected(position)
            }
        })

        val widgetAdapter = widgetAdapter
        val cta = binding.widgetsRv
        cta.layoutManager = createHorizontalLayoutManager()
        cta.adapter = widgetAdapter
        // Turning off change animations on a SimpleItemAnimator stops updated items from
        // cross-fading when the adapter rebinds them after a list update.
        var itemAnimator = cta.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        val listRv = binding.listRv
        itemAnimator = listRv.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // The vertical list gets a white background whose first four corner-radius entries are
        // 20dp and whose last four are 0dp.
        listRv.layoutManager = LinearLayoutManager(listRv.context)
        listRv.adapter = listAdapter
        ViewUtils2.setBackgroundWithCornerRadii(
            listRv, Color.parseColor("#FFFFFF"), floatArrayOf(
                HeaderUtils.dpToPx(20f),
                HeaderUtils.dpToPx(20f),
                HeaderUtils.dpToPx(20f),
                HeaderUtils.dpToPx(20f),
                HeaderUtils.dpToPx(0f),
                HeaderUtils.dpToPx(0f),
                HeaderUtils.dpToPx(0f),
                HeaderUtils.dpToPx(0f),
            )
        )
    }

    /**
     * Loads the cart-bounce animation and replaces its interpolator with a damped cosine one, so
     * the badge swings and settles instead of using the resource's own easing.
     */
    private fun createEntranceAnimation(): Animation {
        return AnimationUtils.loadAnimation(
            activity,
            AppAnimations.cartBounce
        ).apply {
            interpolator = DampedCosineInterpolator(0.4, 20.0)
        }
    }

    /**
     * Lazy centring scroller shared by every smooth scroll of the widget strip. smoothScrollTo
     * sets its target position before each use.
     */
    private val smoothScroller by lazy { createSmoothScroller() }

    /**
     * Binds the bottom bar from the latest product info. A null product hides the bar and returns,
     * so the other views keep whatever they showed before.
     */
    private fun bindProductInfo(it: HPProductDetailsV2Interactor.ProductInfo?) {
        val data = it?.product
        binding.bottomBarCl.visibility = ViewUtils2.toVisibility(data != null)
        data ?: return

        val disableAddToCart = data.disableAddToCart == true
        val price = data.unitPrice
        binding.priceTv.run {
            // Price and unit are joined directly: "120" and "/kg" give "120/kg", and a missing
            // unit adds nothing. The view is hidden when the price is null or blank, so the text
            // built in that case is not shown.
            text = "${price?.price}${price?.unit ?: ""}"
            visibility = ViewUtils2.toVisibility(price?.price.isNullOrBlank().not())
            // When add-to-cart is disabled, the price is dimmed to 60% opacity.
            alpha = if (disableAddToCart) 0.6f else 1f
            price?.color.parseColorOrNull()?.let {
                setTextColor(it)
            }
        }
        binding.comparePriceTv.run {
            text = price?.compareAtPrice
            price?.SubHeadingColor.parseColorOrNull()?.let {
                setTextColor(it)
            }
        }

        // The minimum-quantity line shows only when add-to-cart is enabled and the minimum is
        // above one: 5 gives "Min Qty 5", while 1 hides the line. When the product has no minimum,
        // this block is skipped and the line stays as it was.
        data.quantity?.minimumOrderQuantity?.let { t ->
            val minQty = t.toInt()
            binding.minQtyTv.apply {
                text = "Min Qty $minQty"
                visibility = ViewUtils2.toVisibility(
                    disableAddToCart == false && minQty > 1
                )
            }
        }
        // The stepper starts from the product's minimum order quantity, or 1 when none is given.
        // It takes its state from the product info only when one is present.
        binding.addToCartView.run {
            visibility = ViewUtils2.toVisibility(true)
            setMinOrderQuantity(data.quantity?.minimumOrderQuantity ?: 1)
            it?.addToCartState?.let {
                setState(it)
            }
            // The stepper's counter actions map to its cart actions, as the horizontal product
            // card does.
            setCounterUpdate { counterAction ->
                val action = when (counterAction) {
                    is HPAddToCartViewV2.CounterAction.AddAction -> HPAddToCartViewV2.Action.IDEAL_STATE_CLICK(counterAction.value)
                    is HPAddToCartViewV2.CounterAction.IncrementAction -> HPAddToCartViewV2.Action.INCREMENT_CLICK(counterAction.value)
                    is HPAddToCartViewV2.CounterAction.DecrementAction -> HPAddToCartViewV2.Action.DECREMENT_CLICK(counterAction.value)
                    is HPAddToCartViewV2.CounterAction.TextChangedAction -> HPAddToCartViewV2.Action.INPUT_BOX_EDIT(counterAction.value)
                    is HPAddToCartViewV2.CounterAction.InputSubmitAction -> HPAddToCartViewV2.Action.INPUT_BOX_DONE(counterAction.value)
                    else -> return@setCounterUpdate
                }
                // Each mapped action goes through onCounterUpdate together with the product bound
                // here. Counter actions of any other kind are dropped before this point.
                onCounterUpdate(action, data)
            }
        }
    }

    /**
     * Opens the system document picker for openable content, limited through EXTRA_MIME_TYPES to
     * images and PDFs. The choice comes back to onFilePicked. The method returns at once when the
     * activity is gone.
     */
    private fun openFilePicker() {
        if (!isActivityAlive()) return
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*|application/pdf"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "image/*",
                    "application/pdf",
                )
            )
        }
        filePickerLauncher.launch(intent)
    }

    /**
     * Tags the action as "CTA" for button taps, "KEYBOARD" for typed quantities, or an empty
     * string for null or other actions. It writes the requested count onto the product object
     * before passing the action and tag to the view model. A null action sets requiredQty to null.
     */
    private fun onCounterUpdate(action: HPAddToCartViewV2.Action?, it: ProductV2?) {
        val eventType = when (action) {
            is HPAddToCartViewV2.Action.INCREMENT_CLICK -> "CTA"
            is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "CTA"
            is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "CTA"
            is HPAddToCartViewV2.Action.INPUT_BOX_EDIT -> "KEYBOARD"
            is HPAddToCartViewV2.Action.INPUT_BOX_DONE -> "KEYBOARD"
            else -> ""
        }
        it?.requiredQty = action?.count
        viewModel.onCartCounterAction(action, eventType)
    }

    /**
     * Lazy adapter for the horizontal widget strip, attached in setupRecyclerViews.
     */
    private val widgetAdapter by lazy { createWidgetAdapter() }

    /**
     * Redraws the cart button and badge from the user's cart product count and the cart container
     * styling of the current product details. isFirstTime only decides whether the badge may
     * bounce: bindAppMode always passes false, while the cartUpdate observer passes the view
     * model's value.
     */
    private fun updateCartView(isFirstTime: Boolean) {
        val res = viewModel.productDetails.value
        val appModeInfo = res?.appModeInfo

        val cartContainer = appModeInfo?.cartContainer

        val pb = binding
        val productCount = UserSession.getUser()?.cartProductsCount ?: 0
        // A count of 0 gives an empty string, which hides the badge, and 3 gives "3". The change
        // check compares against the text still on screen, so going from "2" to "3" counts as a
        // change while binding "3" again does not.
        val newText = if (productCount > 0) productCount.toString() else ""
        val cartProductCountChanged = pb.cartCountTv.text.toString() != newText
        // Clearing the animation when the badge empties stops a bounce that is still running on a
        // view about to be hidden.
        if (newText.isBlank()) {
            pb.cartCountTv.clearAnimation()
        }

        pb.cartCountTv.run {
            text = newText
            visibility = ViewUtils2.toVisibility(newText.isBlank().not())
            context?.let { ViewUtils2.resolveColor(it, cartContainer?.badgeState?.textColor) }?.let { setTextColor(it) }
        }
        // Filled-cart styling, where each value falls back to a resource default when the server
        // styling lacks it. The server image is used only when the container exists and
        // HeaderUtils.getValidUrl accepts its URL. Otherwise the bundled cart icon is shown with a
        // tint.
        if (productCount > 0) {
            val imgUrl = cartContainer?.filledState?.image?.url
            if (cartContainer == null || imgUrl == null || HeaderUtils.getValidUrl(imgUrl) == null) {
                pb.cartIconHpiv.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon))
                ViewUtils2.setTintRes(pb.cartIconHpiv, ColorRes.cardBackground)
            } else {
                ViewUtils2.loadImage(pb.cartIconHpiv, cartContainer.filledState?.image)
            }
            // Both fallbacks come from the same filled-background colour resource and are used
            // only when the server colours do not resolve.
            var bgColor = ContextCompat.getColor(requireContext(), ColorRes.cartFilledBackground)
            var borderColor = ContextCompat.getColor(requireContext(), ColorRes.cartFilledBackground)

            pb.cartCv.run {
                setCardBackgroundColor(
                    this@HPProductDetailsV2Fragment.context?.let {
                        val colorData = cartContainer?.filledState?.bgColor
                        ViewUtils2.resolveColor(it, colorData)
                    } ?: bgColor
                )
                strokeColor = this@HPProductDetailsV2Fragment.context?.let {
                    val colorData = cartContainer?.filledState?.border?.strokeColor
                    ViewUtils2.resolveColor(it, colorData)
                } ?: borderColor
                // Widths are given in dp and converted to pixels. A missing width means 1dp, and
                // the card's corner radius defaults to 24dp.
                strokeWidth = cartContainer?.filledState?.border?.strokeWidth?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ViewUtils2.dpToPx(1f)
                radius = ViewUtils2.dpToPxFloat(cartContainer?.filledState?.border?.cornerRadius ?: 24f)
            }

            pb.cartCountCv.run {
                setCardBackgroundColor(
                    this@HPProductDetailsV2Fragment.context?.let {
                        val colorData = cartContainer?.badgeState?.bgColor
                        ViewUtils2.resolveColor(it, colorData)
                    } ?: ContextCompat.getColor(requireContext(), ColorRes.cartBadgeBackground)
                )
                strokeColor = this@HPProductDetailsV2Fragment.context?.let {
                    val colorData = cartContainer?.badgeState?.border?.strokeColor
                    ViewUtils2.resolveColor(it, colorData)
                } ?: ContextCompat.getColor(requireContext(), ColorRes.cardBackground)
                strokeWidth = cartContainer?.badgeState?.border?.strokeWidth?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ViewUtils2.dpToPx(1f)
                // The badge's corners default to 10dp, smaller than the cart card's 24dp default.
                radius = ViewUtils2.dpToPxFloat(cartContainer?.badgeState?.border?.cornerRadius ?: 10f)
            }
        } else {
            // Empty-cart styling uses the empty-state entries, with the card background and stroke
            // colours as fallbacks and the bundled icon tinted with the badge-background colour.
            val imgUrl = cartContainer?.emptyState?.image?.url
            if (cartContainer == null || imgUrl == null || HeaderUtils.getValidUrl(imgUrl) == null) {
                pb.cartIconHpiv.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon))
                ViewUtils2.setTintRes(pb.cartIconHpiv, ColorRes.cartBadgeBackground)
            } else {
                ViewUtils2.loadImage(pb.cartIconHpiv, cartContainer.emptyState?.image)
            }
            pb.cartCv.run {
                setCardBackgroundColor(
                    this@HPProductDetailsV2Fragment.context?.let {
                        val colorData = cartContainer?.emptyState?.bgColor
                        ViewUtils2.resolveColor(it, colorData)
                    } ?: ContextCompat.getColor(requireContext(), ColorRes.cardBackground)
                )
                strokeColor = this@HPProductDetailsV2Fragment.context?.let {
                    val colorData = cartContainer?.emptyState?.border?.strokeColor
                    ViewUtils2.resolveColor(it, colorData)
                } ?: ContextCompat.getColor(requireContext(), ColorRes.cardStroke)
                strokeWidth = cartContainer?.emptyState?.border?.strokeWidth?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ViewUtils2.dpToPx(1f)
                radius = cartContainer?.emptyState?.border?.cornerRadius?.let {
                    ViewUtils2.dpToPxFloat(it)
                } ?: ViewUtils2.dpToPxFloat(24f)
            }
        }

        // The badge bounces only when the caller allows it, the badge is visible, its text
        // actually changed and the activity is alive. For example, a call with isFirstTime true
        // that moves the count from empty to 1 animates, while the same call with an unchanged
        // count does not.
        if (isFirstTime && newText.isBlank().not() && cartProductCountChanged
            && isActivityAlive()
        ) {
            // Posting delays the start until the view's message queue has run the work already
            // queued.
            pb.cartCountTv.post {
                startEntranceAnimation(pb)
            }
        }
    }

    /**
     * Starts the shared entrance animation on the badge. Any exception is printed and swallowed,
     * so a failed bounce never breaks the cart update.
     */
    private fun startEntranceAnimation(pb: FragmentProductDetailsBinding) {
        try {
            pb.cartCountTv.startAnimation(entranceAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the bottom info text and CTA from the container. A null container hides both, but the
     * bar's background is still drawn using fallbacks. The CTA's colours are applied only when
     * they parse, and it gets 16dp padding on every side.
     */
    private fun bindBottomContainer(it: BottomContainer?) {
        val cta = it?.primaryCta
        binding.bottomInfoView.setTextData(it?.heading)
        binding.bottomCtaTv.run {
            val verticalPadding = ViewUtils2.dpToPx(16f)
            text = cta?.text
            cta?.textColor.parseColorOrNull()?.let { color -> setTextColor(color) }
            cta?.bgColor.parseColorOrNull()?.let { color -> setBackgroundColor(color) }
            setPadding(ViewUtils2.dpToPx(16f), verticalPadding, ViewUtils2.dpToPx(16f), verticalPadding)
            setOnClickListener {
                onCtaClick(cta, it)
            }
        }
        binding.bottomInfoView.visibility = ViewUtils2.toVisibility(it != null)
        binding.bottomCtaTv.visibility = ViewUtils2.toVisibility(it != null)
        // Border colour and width fall back to the card-stroke colour and the app's border-width
        // dimension. The corner radius, 0dp when absent, fills the first four radii entries and
        // zero fills the last four.
        val strokeColor =
            ViewUtils2.resolveColor(requireContext(), it?.borderData?.strokeColor)
                ?: ContextCompat.getColor(requireContext(), ColorRes.cardStroke)
        val strokeWidth =
            it?.borderData?.strokeWidth?.let {
                ViewUtils2.dpToPx(it)
            } ?: requireContext().resources.getDimensionPixelSize(AppDimens.borderWidth)

        val radius = HeaderUtils.dpToPx(it?.borderData?.cornerRadius ?: 0f)
        binding.bottomBarCl.apply {
            ViewUtils2.setRoundedBackground(
                this,
                ViewUtils2.resolveColor(
                    requireContext(),
                    it?.backgroundColor
                ) ?: ContextCompat.getColor(requireContext(), ColorRes.cardBackground),
                floatArrayOf(
                    radius, radius, radius, radius,
                    HeaderUtils.dpToPx(0f),
                    HeaderUtils.dpToPx(0f),
                    HeaderUtils.dpToPx(0f),
                    HeaderUtils.dpToPx(0f),
                ),
                strokeColor,
                strokeWidth,
            )
        }
    }

    /**
     * Builds a redirection action from the CTA's action type with no extra pass-through values.
     * When the CTA, its action or its action type is missing, null goes to RedirectionController
     * instead. The clicked view is not used.
     */
    private fun onCtaClick(
        cta: CTA?,
        it: View?
    ) {
        // The action's data is passed on as a JSON string.
        RedirectionController.redirectActionFromFragment(
            this, cta?.action?.let { action ->
                action.actionType?.let { type ->
                    RedirectionController.RedirectionAction2(
                        action = type,
                        actionData = JsonUtils.toJson(action.actionData),
                        dataPassing = arrayOf<Any>()
                    )
                }
            }
        )
    }

    /**
     * Replaces the pager's whole media list and rebinds every page, then reports page 0 as
     * selected for the new list. A null list leaves the pager empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun submitMedia(media: List<ProductMedia>?) {
        val adapter = mediaAdapter
        adapter.setMedia(media ?: listOf())
        adapter.notifyDataSetChanged()
        viewModel.onMediaPageSelected(0)
    }

    /**
     * Posts the move so it runs after pending pager work, and animates to the page. A null
     * position is ignored.
     */
    private fun scrollToPage(p: Int?) {
        p?.let {
            binding.mediaVp.post {
                scrollPagerTo(binding.mediaVp, it)
            }
        }
    }

    private fun scrollPagerTo(it: ViewPager2, p: Int) {
        it.setCurrentItem(p, true)
    }

    /**
     * Adjusts the widget configs through updateWidgets, then hands them to the strip adapter's
     * submitList.
     */
    private fun submitWidgets(widgets: List<HPWidgetConfig>?) {
        val updatedWidgets = updateWidgets(widgets)
        widgetAdapter.submitList(updatedWidgets)
    }

    /**
     * Works on the list returned by HeaderUtils.copyList and sets every product image widget's
     * size to 52dp in pixels, which is 156 at a density of 3. Other widget types pass through
     * unchanged, and a null input returns null.
     */
    private fun updateWidgets(widgets: List<HPWidgetConfig>?): List<HPWidgetConfig>? {
        val copiedWidgets = widgets?.let { HeaderUtils.copyList(it) }

        copiedWidgets?.filterIsInstance<HPProductImageWidgetConfig>()?.forEach {
            it.size = ScreenUtils.dpToPx(requireContext(), 52f)
        }
        return copiedWidgets
    }

    /**
     * Waits 500 ms before scrolling the strip to the given index. A null index is ignored.
     */
    private fun scrollToWidget(p: Int?) {
        p?.let {
            binding.widgetsRv.postDelayed({
                smoothScrollTo(this, p)
            }, 500)
        }
    }

    /**
     * Runs after the delay, so it checks again that the activity is alive. The shared centring
     * scroller gets the new target and starts only when the strip uses a LinearLayoutManager.
     */
    private fun smoothScrollTo(
        it: HPProductDetailsV2Fragment, integer: Int
    ) {
        if (!it.isActivityAlive()) return

        it.smoothScroller.targetPosition = integer
        (it.binding.widgetsRv.layoutManager as? LinearLayoutManager)?.startSmoothScroll(it.smoothScroller)
    }

    /**
     * The strip and the list each get their own HPWidgetAdapter instance.
     */
    private fun createWidgetAdapter() = HPWidgetAdapter()
    /**
     * Horizontal, non-reversed layout used by the widget strip.
     */
    private fun createHorizontalLayoutManager() = LinearLayoutManager(
        context,
        RecyclerView.HORIZONTAL,
        false
    )

    /**
     * Creates a JPEG file named from the current epoch milliseconds followed by "-photo.jpg",
     * keeps it in photoFile for the result callback, and gives it to the camera app through a
     * FileProvider URI. If the file cannot be created, the capture-failed toast is shown and
     * nothing is launched.
     */
    private fun launchCamera() {
        val fileName = "${System.currentTimeMillis()}-photo.jpg"
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoFile = FileUtils.createImageFile(requireActivity(), fileName)
        val photoFile = photoFile
        if (photoFile == null) {
            showToast(
                HPToastPOJO(
                    getString(StringRes.imageCaptureFailed)
                )
            )
            return
        }
        // The authority is the package name plus ".provider", so it has to match the FileProvider
        // declared for this package.
        val photoURI: Uri = FileProvider.getUriForFile(
            requireActivity(),
            "${context?.packageName}.provider", photoFile
        )
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        val packageManager = activity?.packageManager
        // The capture starts only when some activity can handle the intent. Otherwise nothing
        // happens and no message is shown.
        if (packageManager != null && cameraIntent.resolveActivity(packageManager) != null) {
            captureLauncher.launch(cameraIntent)
        }
    }

    /**
     * Copies a picked document into app storage and uploads the copy. Cancelled picks and a
     * missing URI are ignored. Any exception while naming, copying or uploading shows a generic
     * toast.
     */
    private fun onFilePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                try {
                    // Only the last path segment of the reported name is kept, so "a/b/scan.pdf"
                    // becomes "scan.pdf". A null, blank, "." or ".." name becomes "logo". The copy
                    // goes into the app-specific external pictures directory under that name.
                    val displayName = FileUtils.getFileName(requireContext(), uri)
                        ?.let { File(it).name }
                        ?.takeUnless { it.isBlank() || it == "." || it == ".." }
                        ?: "logo"
                    val destFile =
                        File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), displayName)
                    FileUtils.copyFile(requireContext(), uri, Uri.fromFile(destFile))
                    viewModel.uploadFile(destFile)
                } catch (e: Exception) {
                    showToast(HPToastPOJO("Something went wrong. Please try again."))
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Lazy adapter for the vertical list, filled by the listItems observer.
     */
    private val listAdapter by lazy { createListAdapter() }

    private fun createListAdapter(): HPWidgetAdapter {
        return HPWidgetAdapter()
    }

    // Scrolls so that the target item ends up centred in the list.
    class CenterSnapLayoutManager(context: Context?) : LinearSmoothScroller(context) {

        /**
         * Returns the offset that moves the view's centre onto the box's centre and ignores
         * snapPreference. For a box of 0..1000 and a view of 1200..1400, the centres are 500 and
         * 1300, giving -800, so the view moves 800 pixels toward the start.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            val boxCenter = boxStart + (boxEnd - boxStart) / 2
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            return boxCenter - viewCenter
        }
    }

    private fun createSmoothScroller(): CenterSnapLayoutManager {
        return CenterSnapLayoutManager(context)
    }

    /**
     * Pager adapter that creates one image page fragment per media item and passes it the position
     * and the zoom and size flags. Item ids come from each media item's hashCode, and containsItem
     * checks the same value. This lets FragmentStateAdapter match saved page fragments to the
     * current list.
     */
    class ProductMediaAdapter(
        private val hostFragment: Fragment,
        private val isZoomable: Boolean,
        private val isBigImage: Boolean = false
    ) : FragmentStateAdapter(hostFragment) {
        /**
         * setMedia replaces this list as a whole, and the caller must notify the adapter
         * afterwards, as submitMedia does.
         */
        private var media: List<ProductMedia> = listOf()

        override fun getItemCount(): Int = media.size

        override fun createFragment(position: Int): HPProductImageV2Fragment {
            return HPProductImageV2Fragment.newInstance(
                HPProductImageV2Fragment.HPProductImageInfo(
                    pm = media[position],
                    position = position,
                    isZoomable = isZoomable,
                    isBigImage = isBigImage
                )
            )
        }

        fun setMedia(it: List<ProductMedia>) {
            media = it
        }

        override fun getItemId(position: Int): Long {
            return media[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return media.any { it.hashCode().toLong() == itemId }
        }
    }

    /**
     * Pages on this screen are neither zoomable nor shown in big-image mode.
     */
    private fun createMediaAdapter(): ProductMediaAdapter {
        return ProductMediaAdapter(
            this,
            isZoomable = false,
            isBigImage = false
        )
    }

    /**
     * Only an explicit grant launches the camera. A denial or null result does nothing.
     */
    private fun onPermissionResult(isGranted: Boolean?) {
        if (isGranted == true) launchCamera()
    }

    /**
     * Listens for bottom-sheet results under the same key on both the child and the parent
     * fragment manager, so a sheet shown through either one reaches the view model. With this
     * fragment as lifecycle owner, results arrive once it is started and the listeners are removed
     * when it is destroyed. A bundle without a CTAAction is ignored.
     */
    private fun registerFragmentResultListeners() {
        // Results posted to the child fragment manager
        childFragmentManager.setFragmentResultListener("bs_widget_request_key", this) { _, bundle ->
            val data = bundle.getParcelable<CTAAction>("bs_widget_data_key")
            if (data != null) {
                viewModel.onBottomSheetAction(data)
            }
        }

        // Results posted to the parent fragment manager
        parentFragmentManager.setFragmentResultListener("bs_widget_request_key", this) { _, bundle ->
            val data = bundle.getParcelable<CTAAction>("bs_widget_data_key")
            if (data != null) {
                viewModel.onBottomSheetAction(data)
            }
        }
    }

    /**
     * Re-applies the product's gradient when there is one, and lifts the toolbar by 4dp once the
     * app bar has scrolled more than 8dp. At density 3 the threshold is 24px, so an offset of
     * -30px adds elevation while -10px does not.
     */
    private fun updateToolbarElevation(verticalOffset: Int) {
        var gradBg: GradientDrawable? = null
        val res = viewModel.productDetails.value
        res?.appModeInfo?.bgGradient?.let {
            gradBg = it.getGradientDrawable(requireContext())
        }

        if (abs(verticalOffset) > ViewUtils2.dpToPx(8f)) {
            gradBg?.let { binding.toolbarCl.background = it }
            binding.toolbarCl.elevation = HeaderUtils.dpToPx(4f)
        } else {
            gradBg?.let { binding.toolbarCl.background = it }
            binding.toolbarCl.elevation = HeaderUtils.dpToPx(0f)
        }
    }

    /**
     * Held in a field so that bindAppMode can remove this same instance before adding it again.
     */
    private val toolbarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        updateToolbarElevation(verticalOffset)
    }

    /**
     * Styles the toolbar, search box, back icon and cart button from the app mode info and wires
     * their clicks. Without a gradient, the toolbar gets a single-colour default gradient and its
     * corner radius is not changed.
     */
    private fun bindAppMode(it: AppModeInfo?) {
        val pb = binding
        val gradcd = it?.bgGradient
        if (gradcd != null) {
            pb.toolbarCl.background = gradcd.getGradientDrawable(requireContext())
            ViewUtils2.setCornerRadius(
                pb.toolbarCl,
                HeaderUtils.dpToPx(it?.cornerRadius ?: 24f)
            )
        } else {
            val defaultGradient = GradientColorData(
                listOf(
                    ColorData("white", "50")
                )
            )
            pb.toolbarCl.background = context?.let { defaultGradient.getGradientDrawable(it) }
        }
        pb.backHiv.setOnClickListener { onBackClick(it) }
        pb.searchCv.setOnClickListener { onSearchClick(it) }
        // Passing false redraws the cart without letting the badge bounce.
        updateCartView(false)
        pb.cartCv.setOnClickListener { onCartClick(it) }
        // The back icon uses the server colour only when it parses. Otherwise it is white in dark
        // mode and black in light mode.
        val backIcFallbackColor =
            if (AppearanceProvider.isDarkMode()) "#FFFFFF" else "#000000"
        pb.backHiv.setTintColor(
            it?.backIconColor?.takeIf { color -> color.parseColorOrNull() != null }
                ?: backIcFallbackColor
        )
        pb.searchCv.run {
            setCardBackgroundColor(
                this@HPProductDetailsV2Fragment.context?.let { ctx ->
                    ViewUtils2.resolveColor(ctx, it?.searchContainer?.backgroundColor)
                } ?: ContextCompat.getColor(requireContext(), ColorRes.cardBackground))
            setStrokeColor(
                this@HPProductDetailsV2Fragment.context?.let { ctx ->
                    ViewUtils2.resolveColor(ctx, it?.searchContainer?.border?.strokeColor)
                } ?: ContextCompat.getColor(requireContext(), ColorRes.cardStroke))
            radius = ViewUtils2.dpToPxFloat(it?.searchContainer?.border?.cornerRadius
                ?: 24f)
            strokeWidth = ViewUtils2.dpToPx(it?.searchContainer?.border?.strokeWidth
                ?: 1f
            ) }
        pb.searchIconTv.run {
            ViewUtils2.setIconData(this, it?.searchContainer?.prefixIcon)
        }

        // Removing the listener first stops repeated bindings from stacking duplicate offset
        // listeners.
        pb.appBarLayout.removeOnOffsetChangedListener(toolbarOffsetListener)
        pb.appBarLayout.addOnOffsetChangedListener(toolbarOffsetListener)
    }

    /**
     * Hands the press to the activity's back handling. Nothing happens when the fragment is
     * detached.
     */
    private fun onBackClick(it: View?) {
        activity?.onBackPressed()
    }

    private fun onSearchClick(it: View?) {
        viewModel.onSearchClicked()
    }

    private fun onCartClick(v: View?) {
        viewModel.onCartClicked()
    }

    /**
     * The result listeners are registered here, before any view exists, so they are already in
     * place when results arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragmentResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater is wrapped by inflateWithTheme before the binding is created, and the root
        // is not attached to the container.
        binding = FragmentProductDetailsBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    /**
     * Detaches the pager's FragmentStateAdapter while the view still exists, before the base class
     * tears the view down.
     */
    override fun onDestroyView() {
        binding.mediaVp.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTopInsets(binding.toolbarCl)
        // Scoped to the activity, so the same instance survives view recreation and is shared with
        // any other request for this class from the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(HPProductDetailsV2VM::class.java)
        setupRecyclerViews()
        setupObservers()
        // Observers are attached first so that values emitted while parsing arguments and fetching
        // are delivered. Then the details are fetched and the initial data loaded.
        viewModel.parseArguments(arguments)
        viewModel.fetchProductDetails()
        viewModel.loadInitialData()
    }

    /**
     * Connects each LiveData stream to its handler. All of them are tied to the view lifecycle, so
     * none fires after onDestroyView.
     */
    private fun setupObservers() {
        observeViewModel(viewModel)
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
        // When loadingDialog is null, both show and dismiss do nothing.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            val loader = loadingDialog
            if (isLoading) {
                loader?.show()
            } else {
                loader?.dismiss()
            }
        }
        viewModel.errorScreenEvent.observe(viewLifecycleOwner) { handleRetryableError(Bundle(), it) }
        viewModel.listItems.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { redirectionData ->
            if (!isActivityAlive()) return@observe
            RedirectionController.redirectActionFromFragment(this, redirectionData)
        }
        viewModel.mediaList.observe(viewLifecycleOwner) { submitMedia(it) }
        viewModel.selectedMediaPosition.observe(viewLifecycleOwner) { scrollToPage(it) }
        viewModel.widgets.observe(viewLifecycleOwner) { submitWidgets(it) }
        viewModel.scrollToWidgetPosition.observe(viewLifecycleOwner) { scrollToWidget(it) }
        viewModel.productInfo.observe(viewLifecycleOwner) { bindProductInfo(it) }
        viewModel.bottomContainer.observe(viewLifecycleOwner) { bindBottomContainer(it) }
        viewModel.cartUpdate.observe(viewLifecycleOwner) { updateCartView(it) }
        viewModel.openFilePickerEvent.observe(viewLifecycleOwner) { openFilePicker() }
        // Opens the camera at once when CAMERA is already granted. Otherwise it asks for the
        // permission and leaves the launch to onPermissionResult.
        viewModel.openCameraEvent.observe(viewLifecycleOwner) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchCamera()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        // Popups need an AppCompatActivity host. With any other host, or with null data, they are
        // skipped.
        viewModel.notificationEvent.observe(viewLifecycleOwner) { popupData ->
            val appCompatActivity = activity as? AppCompatActivity
            if (appCompatActivity != null && popupData != null) {
                PopupController.showPopup(popupData, appCompatActivity)
            }
        }
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                openUrl(url)
            }
        }
        viewModel.appModeInfo.observe(viewLifecycleOwner) { bindAppMode(it) }
        viewModel.tagEvent.observe(viewLifecycleOwner) { bindTag(it) }
    }

    /**
     * The tag is hidden when its text is null or blank, and its colour changes only when the value
     * parses.
     */
    private fun bindTag(tag: Tag?) {
        binding.tagTv.run {
            text = tag?.text
            tag?.textColor.parseColorOrNull()?.let { setTextColor(it) }
            visibility = ViewUtils2.toVisibility(!tag?.text.isNullOrBlank())
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. Failures, such as no app being able to
     * handle it, show a generic toast.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showToast(HPToastPOJO("Something went wrong. Please try again."))
            e.printStackTrace()
        }
    }

    /**
     * Any retry, whatever its request type or data, fetches the product details again.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        viewModel.fetchProductDetails()
    }

    /**
     * Passes product changes reported to this fragment on to the view model.
     */
    override fun onProductUpdated(product: ProductV2) {
        viewModel.updateProduct(product)
    }

    /**
     * Public refresh entry point that calls refreshDetails with true.
     */
    fun onRefresh() {
        viewModel.refreshDetails(true)
    }

    /**
     * Returns the single view model, which is only valid after onViewCreated has assigned it.
     */
    override fun getViewModels(): List<HPProductDetailsV2VM> {
        return listOf(viewModel)
    }
}
