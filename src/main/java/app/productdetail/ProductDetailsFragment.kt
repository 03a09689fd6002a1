/*
 * Drives a product detail screen: a swipeable pager of large images, a horizontal thumbnail strip,
 * a vertical related-items list, and sections for price and stock, an ingredient list and an HTML
 * description. onViewCreated wires the toolbar and lists, takes the activity-scoped
 * ProductDetailsViewModel, and registers LiveData observers before asking the ViewModel to read
 * the arguments and refresh. Each observer sends one stream to a bind or update method, and those
 * methods only write to views. User actions (toolbar taps, pager swipes, notify-me, add-to-cart,
 * CTA clicks) go back to the ViewModel, which can answer with new emissions such as an image index
 * to scroll to.
 */
package app.productdetail

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.databinding.FragmentHpProductDetailsBinding
import app.databinding.IconBinding2
import app.utilities.ViewUtils
import app.elsavo.utilities.copyList
import app.elsavo.utilities.parseColorOrNull
import app.elsavo.utilities.scaleIntToInt
import app.model2.IngredientListMeta
import app.model2.ProductV2
import app.resources.DrawableIds
import app.text.hapticFeedback
import app.text.onClickListener
import app.text.visibilityOf
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter
import app.widgets.productimage.ProductImageWidgetConfig
import coachmark.ProductDetailsCoachMarks

/**
 * Hooks inherited from BaseHPFragment do no UI work of their own; each forwards to the ViewModel,
 * except the update hook, which only refreshes the cart badge.
 */
class ProductDetailsFragment : BaseHPFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHpProductDetailsBinding
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so every caller asking that
     * activity's provider for this class gets the same instance.
     */
    private lateinit var viewModel: ProductDetailsViewModel

    /**
     * Served through imagesRvAdapter() to the horizontal thumbnail strip imagesRv, not to the
     * related-items list.
     */
    private val relatedAdapter by lazy {
        ConfigAdapter()
    }

    /**
     * previewMode is false here, so the image pages are created with isZoomable false.
     */
    private val imagesAdapter by lazy {
        ImagesPagerAdapter(this, false)
    }

    /**
     * Horizontal, not reversed; reached through the layoutManager getter and attached to imagesRv.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    // Scrolls the target item to the center of the list
    private val viewPagerSnapHelper by lazy {
        // Ignores snapPreference and returns the shift that puts the child's center on the
        // parent's center. Example: box 0..1000 (center 500) and view 100..300 (center 200) give
        // 500 - 200 = 300, moving the view 300 px toward the end.
        object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }
        }
    }

    /**
     * Served through recommendedAdapter to relatedItemsRv.
     */
    private val relatedAdapterProvider by lazy {
        ConfigAdapter()
    }

    override fun onClearChanged() {
        viewModel.reloadProductDetails()
    }

    override fun onUpdateChanged() {
        binding.topBar.updateCartBadge(true)
    }

    /**
     * The message text is not used; any message only triggers a product refresh.
     */
    override fun onMessageChanged(message: String?) {
        viewModel.refreshProduct()
    }

    override fun onProductChanged(product: ProductV2) {
        viewModel.updateProduct(product)
    }

    /**
     * Depends on viewModel, so calling it before onViewCreated throws.
     */
    override fun getViewModels(): List<ProductDetailsViewModel> = listOf(viewModel)

    private val recommendedAdapter
        get() = relatedAdapterProvider

    private val imagesItemAdapter: ImagesPagerAdapter
        get() = imagesAdapter

    private fun imagesRvAdapter() = relatedAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentHpProductDetailsBinding.inflate(
            cloneInflater(inflater),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters are set up before the ViewModel exists; the listeners registered here
        // read viewModel only when they fire.
        setupToolbar()
        setupRecyclerViews()
        viewModel = ViewModelProvider(
            requireActivity(),
        )
            .get(ProductDetailsViewModel::class.java)
        // Observers are registered before the ViewModel reads the arguments and refreshes the
        // product.
        observeViewModel()
        viewModel.readScreenSource(arguments)
        viewModel.refreshProduct()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() {
        with(binding.topBar) {
            setBackClickListener {
                this.hapticFeedback()
                activity?.onBackPressed()
            }
            setSearchClickListener {
                this.hapticFeedback()
                viewModel.onSearchSuggestionClick()
            }
            showCartIcon()
            setCartClickListener {
                this.hapticFeedback()
                viewModel.handleCartClick()
            }
        }
    }

    private fun setupRecyclerViews() {
        with(binding) {
            productImagesVp.adapter = imagesItemAdapter
            // Fires for user swipes and also for the programmatic setCurrentItem in scrollToImage,
            // so both report the position to the ViewModel.
            productImagesVp.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.handleProductBigImageSwipe(position)
                }
            })
            with(imagesRv) {
                // The qualifier is required because inside with(imagesRv) a bare layoutManager
                // would name the RecyclerView's own property.
                layoutManager = this@ProductDetailsFragment.layoutManager
                adapter = imagesRvAdapter()
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }

            with(relatedItemsRv) {
                // Default vertical orientation.
                layoutManager = LinearLayoutManager(context)
                adapter = recommendedAdapter
            }
        }
    }

    private val layoutManager
        get() = linearLayoutManager

    private val snapHelper
        get() = viewPagerSnapHelper

    private fun updateRecommendations(recommendations: List<BaseConfig>?) {
        // Posting defers the submission until the message queue reaches it, after the work already
        // queued for relatedItemsRv.
        binding.relatedItemsRv.post {
            recommendedAdapter.submitList(recommendations)
        }
    }

    private fun updateImages(images: List<String>?) {
        // setImages bumps the adapter's generation, so every page gets a new ID;
        // notifyDataSetChanged then makes ViewPager2 drop the old page fragments.
        imagesItemAdapter.setImages(images)
        imagesItemAdapter.notifyDataSetChanged()
    }

    private fun scrollToImage(index: Int?) {
        if (index != null) {
            // Posted so the pager has taken the latest image list before it smooth-scrolls; a null
            // index does nothing.
            binding.productImagesVp.post {
                binding.productImagesVp.setCurrentItem(index, true)
            }
        }
    }

    // --- UI binding delegates ---

    private fun bindProductInfo(snapshot: AddToCartViewModel.ProductInfo) {
        // Without a product nothing is rebound, and the views keep their last state.
        val item = snapshot.product ?: return
        with(binding) {
            // Only an explicit false counts as out of stock; a null inStock is treated as in
            // stock.
            val isOutOfStock = item.inStock == false
            outOfStockCl.visibility = visibilityOf(isOutOfStock)
            outOfStockHitv.applyStyle(
                labelText = "OUT OF STOCK"
            )

            // A notified item shows no label and an 18-unit icon; otherwise it shows "Notify me"
            // with a 12-unit icon, both sizes passed through scaleIntToInt.
            val isNotified = snapshot.isNotified == true
            val message = if (isNotified) "" else "Notify me"
            val icon = if (isNotified) DrawableIds.iconNotified else DrawableIds.iconNotifyMe
            val iconSize = if (isNotified) 18 else 12

            notifyMeView.applyStyle(
                labelText = message,
                leftIcon = icon,
                iconWidth = iconSize.scaleIntToInt(),
                iconHeight = iconSize.scaleIntToInt()
            )
            // isNotified is captured at bind time, so taps do nothing until a snapshot with
            // isNotified false rebinds the view.
            notifyMeView.onClickListener {
                if (!isNotified) {
                    viewModel.handleOutOfStockNotifyMe()
                }
            }

            // Only the first offer tag is shown, and the view is hidden when that tag's text is
            // null or blank.
            val topTag = item.offerV2?.tags?.getOrNull(0)
            productTagView.applyStyle(
                labelText = topTag?.text,
                textColor = topTag?.textColor,
                gradientConfig = topTag?.gradient,
                leftPaddingInDP = 0f,
                rightPaddingInDP = 0f,
                topPaddingInDP = 4f,
                bottomPaddingInDP = 4f,
                isVisible = !topTag?.text.isNullOrBlank()
            )

            productName.text = item.productName
            // Out-of-stock items dim every price and quantity text to 0.6 alpha.
            productName.alpha = if (isOutOfStock) 0.6f else 1f

            val deliveryText = item.deliveryBy
            if (!deliveryText.isNullOrBlank()) {
                deliveryHitv.visibility = View.VISIBLE
                deliveryHitv.applyStyle(
                    labelText = deliveryText,
                    textColor = "#828282",
                    rightIcon = item.deliveryByIcon
                )
            } else {
                deliveryHitv.visibility = View.GONE
            }

            val price = item.price
            // Joins the amount and unit, e.g. price "99" with unit "/kg" gives "99/kg"; the view
            // is hidden when the amount is null or blank.
            priceText.text = "${price?.price}${price?.unit ?: ""}"
            priceText.visibility = ViewUtils.getVisibility(!price?.price.isNullOrBlank())
            priceText.alpha = if (isOutOfStock) 0.6f else 1f
            // If the color fails to parse, the text keeps whatever color it already had.
            price?.color.parseColorOrNull()?.let { priceText.setTextColor(it) }

            oldUnitPriceHtv.text = price?.compareAtPrice
            // Adding the flag with a bitwise or keeps it set on every rebind without disturbing
            // other paint flags.
            oldUnitPriceHtv.paintFlags = oldUnitPriceHtv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldUnitPriceHtv.visibility = ViewUtils.getVisibility(!price?.compareAtPrice.isNullOrBlank())

            val offerV2Section = item.offerV2

            // Cleared first so that rebinding does not stack a second copy of the offer rows.
            bogoSection.removeAllViews()
            offerV2Section?.offersBgColor?.let {
                it.parseColorOrNull()?.let { bgColor ->
                    bogoSection.setBackgroundColor(bgColor)
                }
            }
            bogoSection.visibility = visibilityOf(!offerV2Section?.offers.isNullOrEmpty())
            // Each offer inflates its own row and attaches it to bogoSection.
            offerV2Section?.offers?.forEach { offer ->
                IconBinding2.inflate(LayoutInflater.from(context), bogoSection, true).iconView.applyStyle(
                    labelText = offer.text,
                    labelSize = 13f,
                    textColor = offer.textColor,
                    rightIcon = offer.imagePath
                )
            }

            // The quantity group is hidden when displayValue is null or blank.
            quantityViewGp.visibility = ViewUtils.getVisibility(!item.quantity?.displayValue.isNullOrBlank())
            quantityLabel.text = "Qty"
            quantityLabel.alpha = if (isOutOfStock) 0.6f else 1f

            val quantity = item.quantity
            // Produces e.g. "500 g" from displayValue "500" and unit "g".
            val quantityText = "${quantity?.displayValue} ${quantity?.unit}"

            quantityValue.text = quantityText
            quantityValue.alpha = if (isOutOfStock) 0.6f else 1f

            val priceModel = item.unitPrice

            priceValue.text = priceModel?.label
            priceValue.alpha = if (isOutOfStock) 0.6f else 1f

            // Hidden in the next line whenever the unit price is null or blank.
            priceSuffix.text = priceModel?.price.toString()
            priceSuffix.visibility = ViewUtils.getVisibility(!priceModel?.price.isNullOrBlank())
            priceSuffix.alpha = if (isOutOfStock) 0.6f else 1f
            priceModel?.color.parseColorOrNull()?.let { priceSuffix.setTextColor(it) }

            val errorMsg = snapshot.errorMessage
            // A non-blank error message both shows statusTextView and suppresses the similar-items
            // button below.
            val showError = errorMsg.isNullOrBlank().not()

            statusTextView.applyStyle(
                labelText = errorMsg,
                textColor = "#9C9C9C",
                bgColor = "#FBFBFB",
                borderColor = "#9C9C9C",
                strokeWidth = 1,
                leftPaddingInDP = 6f,
                rightPaddingInDP = 6f,
                topPaddingInDP = 6f,
                bottomPaddingInDP = 6f,
                isVisible = showError
            )

            val cta = item.similarItemsCta

            val hideCta = snapshot.isForceViewSimilarDisabled == true
            // The button shows only with a CTA present, view-similar not force-disabled and no
            // error shown.
            val showBanner = (cta != null && !hideCta && !showError)

            similarItemsBtn.applyStyle(
                labelText = cta?.text,
                textColor = cta?.textColor,
                leftIconUrl = cta?.imageUrl,
                bgColor = cta?.bgColor,
                borderColor = cta?.textColor,
                strokeWidth = 1,
                leftPaddingInDP = 6f,
                rightPaddingInDP = 6f,
                topPaddingInDP = 6f,
                bottomPaddingInDP = 6f,
                isVisible = showBanner
            )
            similarItemsBtn.onClickListener {
                viewModel.handleCartItemClick()
            }

            // addToCartV2 is visible exactly when the similar-items button is hidden, so only one
            // of the two shows.
            addToCartV2.visibility = visibilityOf(showBanner.not())
            val addToCartState = snapshot.addToCartState
            addToCartState?.let { addToCartV2.setState(it) }

            // The counter value is written to the snapshot's product as requiredQty before the
            // action reaches the ViewModel.
            addToCartV2.setCounterUpdate { action ->
                snapshot.product?.requiredQty = action.value
                viewModel.handleAddToCartClick(action)
            }

            val launchingSoon = snapshot.launchingSoonText
            launchingSoonText.applyStyle(
                labelText = launchingSoon,
                leftIcon = DrawableIds.iconLaunchingSoon,
                isVisible = !launchingSoon.isNullOrBlank()
            )

            // This separator is shown on every bind with a product, unlike the description
            // separators.
            separator1.visibility = visibilityOf(true)
        }
    }

    private fun bindRegularOrder(model: IngredientListMeta?) {
        with(binding) {
            // The whole section is hidden when model is null, though its children are still styled
            // with null values.
            regularOrderListCl.visibility = visibilityOf(model != null)
            regularOrderTitle.applyStyle(labelText = model?.title)
            regularOrderIcon.setMedia(model?.imageIcon)
            regularOrderCta.applyStyle(
                labelText = model?.cta?.text,
                textColor = model?.cta?.textColor,
                rightIcon = model?.cta?.imageUrl
            )
            regularOrderCta.onClickListener {
                viewModel.onProductIngredientListCTAClick()
            }
        }
    }

    private fun bindDescription(description: AddToCartViewModel.ProductDescriptionInfo?) {
        with(binding) {
            val item = description?.productDescription
            // Visibility of the description block and of separators 2 and 3 depends only on
            // whether HTML is present.
            val hasHtml = !item?.htmlDescription.isNullOrBlank()
            val descriptionVisibility = visibilityOf(hasHtml)
            productDescriptionCl.visibility = descriptionVisibility
            productDescriptionHeading.applyStyle(labelText = item?.heading)
            item?.htmlDescription?.let { htmlContent ->
                productDescriptionWebView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        if (view?.progress == 100) {
                            description?.webPageProcessingCompletedCallback?.invoke()
                        }
                    }
                }
                // With a null base URL, relative links in the HTML have no base to resolve
                // against.
                productDescriptionWebView.loadDataWithBaseURL(
                    null,
                    htmlContent,
                    "text/html",
                    "UTF-8",
                    null
                )
            } ?: description?.webPageProcessingCompletedCallback?.invoke()
            separator2.visibility = descriptionVisibility
            separator3.visibility = descriptionVisibility
        }
    }

    private fun updateCartItems(items: List<BaseConfig>?) {
        // Thumbnail items of type ProductImageWidgetConfig in the copied list have their size set
        // to 52dp converted to pixels before submission.
        val copied = items?.copyList()
        copied?.filterIsInstance<ProductImageWidgetConfig>()?.forEach { config ->
            config.size = ViewUtils.dpToPx(requireContext(), 52f)
        }
        imagesRvAdapter().submitList(copied)
    }

    private fun scrollImagesRecycler(pos: Int?) {
        if (pos != null) {
            // The 500 ms delay runs the centering smooth scroll after the strip has had time to
            // take new items; it is skipped if the activity is no longer active.
            binding.imagesRv.postDelayed({
                if (!isActivityActive()) return@postDelayed
                snapHelper.targetPosition = pos
                (binding.imagesRv.layoutManager as? LinearLayoutManager)
                    ?.startSmoothScroll(snapHelper)
            }, 500)
        }
    }

    private fun observeViewModel() {
        viewModel.getSnackbarMessage().observe(viewLifecycleOwner) { message ->
            showToast(message)
        }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { message ->
            showSnackbarMessage(message)
        }
        viewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            val progressDialog = transparentDialog
            if (isLoading) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }
        viewModel.getError().observe(viewLifecycleOwner) { error ->
            handleError(Bundle(), error)
        }
        viewModel.getRefresh().observe(viewLifecycleOwner) {
            // Posted so that visibility set by other observers in the same pass is in place when
            // regularOrderListCl is checked; coach marks appear only while that section is
            // visible.
            binding.root.post {
                if (!isActivityActive()) return@post

                val isProductDetailSourceMode = binding.regularOrderListCl.visibility == View.VISIBLE
                if (isProductDetailSourceMode) {
                    ProductDetailsCoachMarks.show(
                        requireActivity(),
                        binding
                    )
                }
            }
        }
        observeViewModel(viewModel)
        viewModel.getPopupEvent().observe(viewLifecycleOwner) { event ->
            if (!isActivityActive()) return@observe
            ActionNavigator.handleFragmentAction(this, event)
        }

        // Suggestions carry the image URLs for the large pager.
        viewModel.getSuggestions().observe(viewLifecycleOwner) { suggestions ->
            updateImages(suggestions)
        }
        // This value is used as the pager index to scroll to.
        viewModel.getQuantity().observe(viewLifecycleOwner) { quantity ->
            scrollToImage(quantity)
        }

        // Image selection feeds the thumbnail strip, and the selected index below centers it.
        viewModel.getImageSelection().observe(viewLifecycleOwner) { imageConfigs ->
            updateCartItems(imageConfigs)
        }

        viewModel.getSelectedImageIndex().observe(viewLifecycleOwner) { index ->
            scrollImagesRecycler(index)
        }

        // Cart item state drives bindProductInfo, and cart summary below drives the HTML
        // description.
        viewModel.getCartItemState().observe(viewLifecycleOwner) { info ->
            bindProductInfo(info)
        }

        viewModel.getIngredientList().observe(viewLifecycleOwner) { ingredientList ->
            bindRegularOrder(ingredientList)
        }

        viewModel.getCartSummary().observe(viewLifecycleOwner) { desc ->
            bindDescription(desc)
        }

        viewModel.getRelatedProducts().observe(viewLifecycleOwner) { sections ->
            updateRecommendations(sections)
        }
    }

    /**
     * Pager adapter whose page IDs encode a generation counter, so that replacing the URL list
     * invalidates every existing page fragment.
     */
    class ImagesPagerAdapter(
        fragment: Fragment,
        private val previewMode: Boolean
    ) : FragmentStateAdapter(fragment) {

        private var imageUrls: List<String>? = null
        private var generation = 0L

        /**
         * Generation sits in the upper 32 bits and the position in the lower ones; generation 2 at
         * position 3 gives (2 shl 32) + 3 = 8589934595.
         */
        override fun getItemId(position: Int): Long = (generation shl 32) + position

        override fun containsItem(itemId: Long): Boolean =
            (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < itemCount

        fun setImages(images: List<String>?) {
            imageUrls = images
            generation++
        }

        /**
         * Null images count as zero pages.
         */
        override fun getItemCount(): Int = imageUrls?.size ?: 0

        override fun createFragment(position: Int): Fragment {
            // ViewPager2 asks only for positions below getItemCount, which is zero while imageUrls
            // is null.
            val url = imageUrls!![position]
            return ProductImageFragment2.newInstance(
                ProductImageFragment2.HPProductImageInfo(
                    url = url,
                    position = position,
                    isZoomable = previewMode
                )
            )
        }
    }
}
