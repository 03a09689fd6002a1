/*
 * Shows the details screen for one product: a swipeable media pager, price and offer rows, an
 * add-to-cart counter, a description web view, an ingredient card, a horizontal widget strip and a
 * similar-products list, plus a toolbar with back, search and cart buttons. onViewCreated fetches
 * the activity-scoped HPProductDetailsVM. setupViews then attaches adapters, and observeViewModel
 * connects each LiveData to an update method. Only after that are initArguments and resume called.
 * User input goes back the other way: click and counter listeners call view model methods, passing
 * quantities and input sources read from product and CTA action data.
 */
package com.elsavo.app.v2.productdetails

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.AppAnimations
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.FragmentHpProductDetailsBinding
import com.elsavo.app.databinding.ItemUnderlineBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.clipCorners
import com.elsavo.app.hpuikit.utilities.setBackgroundWithRadii
import com.elsavo.app.hpuikit.utilities.setClickableText
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.setTintColor
import com.elsavo.app.hpuikit.utilities.setTintRes
import com.elsavo.app.hpuikit.utilities.toHexColorString
import com.elsavo.app.hpuikit.utilities.toIconText
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.notification.utilities.RedirectionController
import app.elsavo.utilities.DampedCosineInterpolator
import com.elsavo.app.v2.utilities.ScreenUtils
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.utilities.UiUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.elsavo.app.v2.utilities.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class HPProductDetailsFragment : BaseHPFragment() {

	companion object {
		/**
		 * onActivityResult checks for this request code; a result carrying it triggers a product
		 * refresh whatever the result code or data.
		 */
		private const val UPDATE_REQUEST_CODE = 566
	}

	/**
	 * Stays uninitialised when onCreateView falls back after a webview inflation failure, which is
	 * why later lifecycle methods check isInitialized.
	 */
	private lateinit var binding: FragmentHpProductDetailsBinding
	lateinit var viewModel: HPProductDetailsVM

	/**
	 * Created once per fragment instance and kept across view recreations; onDestroyView detaches
	 * it from the pager.
	 */
	private val mediaAdapter: MediaPagerAdapter by lazy { createMediaAdapter() }
	/**
	 * Despite its name, this animation plays only on the cart count badge in updateCartView, when
	 * an event changes the shown count.
	 */
	private val mediaAnim: Animation by lazy {
		AnimationUtils.loadAnimation(
			activity,
			AppAnimations.cartBounce
		).apply {
			val height = 20.0
			val amp = 0.4
			interpolator = DampedCosineInterpolator(amp, height)
		}
	}
	private val productWidgetsAdapter by lazy { HPWidgetAdapter() }
	/**
	 * Horizontal manager for rvWidget, held across view recreation; onDestroyView detaches it
	 * because a layout manager can belong to only one RecyclerView at a time.
	 */
	private val layoutManager by lazy {
		LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
	}
	/**
	 * One shared scroller whose target position is reset before each smooth scroll in
	 * scheduleScroll.
	 */
	private val productDetailsSmoothScroller by lazy { ProductDetailsSmoothScroller(context) }
	private val similarProductsWidgetsAdapter by lazy { HPWidgetAdapter() }


	/**
	 * Media pages are created with zoom and interactivity both turned off.
	 */
	private fun createMediaAdapter(): MediaPagerAdapter {
		return MediaPagerAdapter(this, false, false)
	}

	private fun setupViews() {
		binding.apply {

			// Product Media
			viewPagerProductImages.apply {
				adapter = mediaAdapter
				// Each page selection is reported to the view model with its position.
				registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
					override fun onPageSelected(position: Int) {
						super.onPageSelected(position)
						viewModel.handleProductBigImageSwipe(position)
					}
				})
			}

			// Product Widgets
			rvWidget.apply {
				// Uses the fragment-held horizontal manager. Change animations are switched off
				// just below, so re-submitted widgets update in place without the default change
				// fade.
				layoutManager = this@HPProductDetailsFragment.layoutManager
				adapter = productWidgetsAdapter
				(itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
			}

			rvSimilarProduct.apply {
				// Similar products get a fresh vertical manager on each view creation, unlike
				// rvWidget.
				layoutManager =
					LinearLayoutManager(context)
				adapter = similarProductsWidgetsAdapter
			}
		}
	}

	private fun applyToolbarStyle(appModeInfo: AppModeInfo?) {
		binding.apply {
			// Backgrounds are applied only while the fragment is added and its activity is alive
			// and not destroyed, because the gradient needs a context.
			if (isAdded && isActivityAlive()) {
				val activity = activity

				if (activity != null && !activity.isDestroyed) {
					val gradient = appModeInfo?.bgGradient

					// The server gradient is used only when both the mode info and its gradient
					// are present, and its corners are clipped to cornerRadius, 24dp by default.
					// Otherwise a one-colour fallback gradient is applied with no clipping.
					if (appModeInfo != null && gradient != null) {
						val drawable = gradient.getGradientDrawable(requireContext())
						toolbarCl.background = drawable
						toolbarCl.clipCorners(HeaderUtils.dpToPx(appModeInfo.cornerRadius ?: 24f))
					}
					else {
						val fallbackGradient = GradientColorData(
							listOf(
								ColorData("white", "50")
							)
						)
						toolbarCl.background = context?.let { fallbackGradient.getGradientDrawable(it) }
					}
				}
			}

			// Header listeners and colours are bound even when the background step above was
			// skipped.
			bindHeader(appModeInfo)
		}
	}

	/**
	 * Restyles the toolbar cart button from the interactor's cartContainer: the filled look when
	 * the signed-in user's cart count is above zero, the empty look otherwise. Each colour, width
	 * and radius falls back to a resource or dp default when the server value is missing. isEvent
	 * is true for view-model toggle events and false from bindHeader, and only events can animate
	 * the badge.
	 */
	private fun updateCartView(isEvent: Boolean) {
		val response =
			(viewModel.interactor as HPProductDetailsInteractor).productDetailsResponse
		val cartContainer = response?.appModeInfo?.cartContainer
		binding.apply {
			val userResponse = UserSession.getSignedInUser()
			val count = userResponse?.cartProductsCount ?: 0
			// Zero, or no signed-in user, gives an empty label. For example, count 3 shows "3",
			// while count 0 shows nothing and hides the badge.
			val countDisplay = if (count > 0) count.toString() else ""

			// Compared before the new text is set, so it tells whether this call changes the
			// visible count.
			val isCartCountChanged = tvCartAmount.text.toString() != countDisplay
			if (countDisplay.isBlank()) {
				// Stops any running bounce when the badge is about to be hidden.
				tvCartAmount.clearAnimation()
			}

			tvCartAmount.setIconTextData(
				text = countDisplay,
				isVisible = countDisplay.isNotBlank()
			)
			// The text colour is overridden only when the badge colour data resolves; otherwise
			// the current colour stays.
			context?.let { getColorFromData(it, cartContainer?.badgeState?.textColor) }?.let {
				tvCartAmount.setTextColor(it)
			}

			if (count > 0) {
				val url = cartContainer?.filledState?.image?.url
				// A server image is used only when its URL passes getValidUrl. Otherwise the
				// bundled cart icon is shown and tinted.
				if (url != null && HeaderUtils.getValidUrl(url) != null) {
					cartIconHpiv.setImageData(cartContainer?.filledState?.image)
				} else {
					cartIconHpiv.setImageDrawable(
						ContextCompat.getDrawable(
							requireContext(),
							DrawableIds.cartIcon
						)
					)
					cartIconHpiv.setTintRes(ColorRes.cardBackground)
				}

				val defaultCartViewBgColor =
					ContextCompat.getColor(requireContext(), ColorRes.cartFilledBackground)
				// Both defaults use the same resource, so without server data the border matches
				// the fill.
				val defaultCartViewBorderColor =
					ContextCompat.getColor(requireContext(), ColorRes.cartFilledBackground)

				cvCartAnchorBg.setCardBackgroundColor(
					context?.let {
						getColorFromData(it, cartContainer?.filledState?.bgColor)
					} ?: defaultCartViewBgColor
				)

				cvCartAnchorBg.setStrokeColor(
					context?.let {
						getColorFromData(it, cartContainer?.filledState?.border?.strokeColor)
					} ?: defaultCartViewBorderColor
				)

				// Dimensions arrive in dp and are converted here; a missing stroke width means 1dp
				// and a missing radius means 24dp.
				cvCartAnchorBg.setStrokeWidth(
					dpToPx(cartContainer?.filledState?.border?.strokeWidth ?: 1f)
				)

				cvCartAnchorBg.setRadius(
					dpToPxFloat(cartContainer?.filledState?.border?.cornerRadius ?: 24f)
				)

				cvCartAmount.setCardBackgroundColor(
					context?.let {
						getColorFromData(it, cartContainer?.badgeState?.bgColor)
					} ?: ContextCompat.getColor(
						requireContext(),
						ColorRes.cartBadgeBackground
					)
				)

				cvCartAmount.setStrokeColor(
					context?.let {
						getColorFromData(it, cartContainer?.badgeState?.border?.strokeColor)
					} ?: ContextCompat.getColor(
						requireContext(),
						ColorRes.cardBackground
					)
				)

				cvCartAmount.setStrokeWidth(
					dpToPx(cartContainer?.badgeState?.border?.strokeWidth ?: 1f)
				)
				// The badge radius defaults to 10dp, smaller than the anchor's 24dp.
				cvCartAmount.setRadius(
					dpToPxFloat(cartContainer?.badgeState?.border?.cornerRadius ?: 10f)
				)

			}
			else {
				val url = cartContainer?.emptyState?.image?.url
				if (url != null && HeaderUtils.getValidUrl(url) != null) {
					cartIconHpiv.setImageData(cartContainer?.emptyState?.image)
				} else {
					cartIconHpiv.setImageDrawable(
						ContextCompat.getDrawable(
							requireContext(),
							DrawableIds.cartIcon
						)
					)
					cartIconHpiv.setTintRes(ColorRes.cartBadgeBackground)
				}

				cvCartAnchorBg.setCardBackgroundColor(
					context?.let {
						getColorFromData(it, cartContainer?.emptyState?.bgColor)
					} ?: ContextCompat.getColor(
						requireContext(),
						ColorRes.cardBackground
					)
				)

				cvCartAnchorBg.setStrokeColor(
					context?.let {
						getColorFromData(it, cartContainer?.emptyState?.border?.strokeColor)
					} ?: ContextCompat.getColor(
						requireContext(),
						ColorRes.cardStroke
					)
				)

				cvCartAnchorBg.setStrokeWidth(
					cartContainer?.emptyState?.border?.strokeWidth?.let {
						dpToPx(it)
					} ?: dpToPx(1f)
				)

				cvCartAnchorBg.setRadius(
					cartContainer?.emptyState?.border?.cornerRadius?.let {
						dpToPxFloat(it)
					} ?: dpToPxFloat(24f)
				)
			}

			// The bounce runs only on events that show a non-empty count different from before.
			// The start is posted to the badge's message queue, and any failure to start it is
			// ignored.
			if (isEvent && countDisplay.isNotBlank()) {
				if (isCartCountChanged && isActivityAlive()) {
					tvCartAmount.post {
						try {
							tvCartAmount.startAnimation(mediaAnim)
						}
						catch (e: Exception) {
						}
					}
				}
			}
		}
	}

	private fun updateRecommendations(data: List<HPWidgetConfig>) {
		// The submission is posted to the RecyclerView's queue rather than done inline.
		binding.rvSimilarProduct.post {
			similarProductsWidgetsAdapter.submitList(data)
		}
	}

	private fun updateMedia(data: List<ProductMedia>?) {
		// submitMedia bumps the adapter's generation, so no existing page id matches any more and
		// every page fragment is rebuilt, even when the list keeps its size.
		mediaAdapter.submitMedia(data)
		mediaAdapter.notifyDataSetChanged()
	}

	private fun scrollToPage(data: Int?) {
		data?.let {
			// Posted so the jump runs after work already queued on the pager; a null index does
			// nothing.
			binding.viewPagerProductImages.post {
				binding.viewPagerProductImages.setCurrentItem(it, true)
			}
		}
	}

	private fun updateDescription(descInfo: HPProductDetailsInteractor.ProductDescriptionInfo?) {
		binding.apply {
			val desc = descInfo?.productDescription
			// The description block and hero banner show only when there is non-blank HTML; a
			// heading alone does not make them visible.
			val containerVisibility = visibilityOf(!desc?.getHtmlDescription().isNullOrBlank())
			ctlDescContainer.visibility = containerVisibility
			tvTitleDesc.setIconTextData(
				text = desc?.heading
			)

			/**
			 * HTML Description
			 */
			val html = desc?.getHtmlDescription()
			// When HTML exists, completion is left to PageFinishedWebViewClient. When it doesn't,
			// the completion callback is invoked right away so it is still called. A null descInfo
			// does neither.
			if (desc != null && html != null) {
				wvDescription.webViewClient =
					PageFinishedWebViewClient(descInfo)
				// With a null base URL, WebView loads the string as an about:blank document.
				wvDescription.loadDataWithBaseURL(
					null,
					html,
					"text/html",
					"UTF-8",
					null
				)
			}
			else if (descInfo != null) {
				descInfo.webPageProcessingCompletedCallback?.invoke()
			}
			cvHeroBanner.visibility = containerVisibility
		}
	}

	/**
	 * Binds every product-level view from one ProductInfo emission. A null info or a null product
	 * leaves the screen untouched; otherwise the scroll root is made visible.
	 */
	private fun updateProductInfo(productInfo: HPProductDetailsInteractor.ProductInfo?) {
		if (productInfo == null) return
		productInfo.product?.let { product ->
			binding.apply {
				nsvRoot.visibility = View.VISIBLE
				// Only an explicit true disables add-to-cart. Disabled products dim the title,
				// unit price and quantity to 60% opacity.
				val isAddToCartDisabled = product.disableAddToCart == true

				contentMcv.setRoundedBackground(
					backgroundColor = "#FFFFFF",
					topLeft = HeaderUtils.dpToPx(20f),
					topRight = HeaderUtils.dpToPx(20f)
				)

				// The offer side tag has rounded top corners only and is hidden when its text is
				// blank.
				val splitUpperSection = product.offerV2?.sideTag
				tvOfferNudge.setIconTextData(
					text = splitUpperSection?.text,
					textColor = splitUpperSection?.textColor,
					gradientColors = splitUpperSection?.gradientColors,
					topLeftRadius = 6f,
					topRightRadius = 6f,
					bottomRightRadius = 0f,
					bottomLeftRadius = 0f,
					isVisible = !splitUpperSection?.text.isNullOrBlank()
				)

				val tag = product.tag
				cvBestSeller.visibility =
					visibilityOf(!tag?.text.isNullOrBlank())
				tvBestSellerTag.setIconTextData(
					text = tag?.text,
					textColor = tag?.textColor,
					startIconUrl = tag?.imageUrl,
					bgColor = tag?.bgColor,
					borderColor = tag?.borderColor,
					gradientColors = tag?.gradientColors,
					topLeftRadius = 6f,
					topRightRadius = 6f,
					bottomRightRadius = 6f,
					bottomLeftRadius = 6f,
					isVisible = !tag?.text.isNullOrBlank()
				)

				// Flipper children are rebuilt on every bind. The flipper is stopped and emptied
				// first so repeated emissions do not stack duplicate items.
				product.viewFlipper?.let { viewFlipper ->

					flipperBrand.visibility = visibilityOf(true)
					flipperBrand.stopFlipping()
					flipperBrand.removeAllViews()

					viewFlipper.textViewList?.forEach {
						val itemCategoryBinding = ItemUnderlineBinding.inflate(
							LayoutInflater.from(context),
							flipperBrand,
							false
						)
						itemCategoryBinding.titleText.setTextData(
							TextData2.create(14, it.heading)
						)
						itemCategoryBinding.iconImage.setImageData(it.image)

						// The radius is written onto the item's own underlineGradient object
						// before the background is built from it.
						it.underlineGradient?.cornerRadius = HeaderUtils.dpToPx(100f)

						itemCategoryBinding.underlineView.setGradientBackground(
							it.underlineGradient,
							orientation = GradientDrawable.Orientation.LEFT_RIGHT
						)

						flipperBrand.addView(
							itemCategoryBinding.root,
							FrameLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT
							).apply {
								gravity = Gravity.START
							})
					}
					flipperBrand.setInAnimation(context, AppAnimations.flipperSlideIn)
					flipperBrand.setOutAnimation(context, AppAnimations.flipperSlideOut)
					// The interval defaults to 3000ms, and flipping starts unless the server time
					// is exactly 0. For example, null gives 3000ms and starts, 2000 starts at
					// 2000ms, and 0 sets a zero interval and stays on the first child.
					flipperBrand.flipInterval = viewFlipper.viewFlipperTimeInMs ?: 3000
					if (viewFlipper.viewFlipperTimeInMs == null || viewFlipper.viewFlipperTimeInMs != 0) {
						flipperBrand.startFlipping()
					}
				} ?: run {
					flipperBrand.visibility = visibilityOf(false)
				}

				product.pdpModeIcon?.let {
					ivPdpMode.visibility = visibilityOf(true)
					ivPdpMode.setImageData(it)
					// Custom layout params, converted from dp, are set only when both dimensions
					// are given; otherwise the view keeps its existing params.
					if (it.width != null && it.height != null) {
						val width = it.width
						val height = it.height
						val layoutParams =
							LinearLayoutCompat.LayoutParams(
								width?.let { dim -> dpToPx(dim) }
									?: AtomicLibInit.getDimensionPixelSize(
										AppDimens.pdpModeIconSize
									),
								height?.let { dim -> dpToPx(dim) }
									?: AtomicLibInit.getDimensionPixelSize(
										AppDimens.pdpModeIconSize
									)
							)
						layoutParams.gravity = Gravity.CENTER
						ivPdpMode.layoutParams = layoutParams
					}
				} ?: run {
					ivPdpMode.visibility = visibilityOf(false)
				}

				tvProductTitle.apply {
					text = product.productName
					alpha = if (isAddToCartDisabled) 0.6f else 1f
				}

				product.topNudgeInfo?.let { nudgeTag ->
					cvLaunchingSoon.visibility = View.VISIBLE
					ivLaunchingSoon.visibility = View.VISIBLE

					// The background changes only when the colour string parses; an unparsable
					// value keeps the previous colour.
					nudgeTag.bgColor?.let { bgColor ->
						bgColor.parseColorOrNull()?.let {
							cvLaunchingSoon.setCardBackgroundColor(
								it.toInt()
							)
						}
					}

					// The start and end icons default to 16dp square when iconParams are missing.
					tvLaunchingSoonNudge.setIconTextData(
						text = nudgeTag.text,
						startIconUrl = nudgeTag.imageUrl,
						endIconUrl = nudgeTag.endImageUrl,
						iconWidth = nudgeTag.iconParams?.width?.let {
							dpToPx(it)
						} ?: dpToPx(16f),
						iconHeight = nudgeTag.iconParams?.height?.let {
							dpToPx(it)
						} ?: dpToPx(16f)
					)
					val cta = nudgeTag.cta
					val ctaActionType = cta?.action?.actionType

					// Only the NOTIFY_OOS and ENDPOINT action types react to a tap; any other
					// type, or no CTA, makes the tap a no-op.
					tvLaunchingSoonNudge.setOnClickListener {
						when (ctaActionType) {
							"NOTIFY_OOS" -> {
								viewModel.handleOutOfStockNotifyMe()
							}

							"ENDPOINT" -> {
								val ctaAction = nudgeTag.cta?.action
								if (ctaAction != null) {
									viewModel.onCtaClick(ctaAction)
								}
							}
						}
					}
				} ?: run {
					// Without top nudge info, both the card and its icon are hidden.
					cvLaunchingSoon.visibility = View.GONE
					ivLaunchingSoon.visibility = View.GONE
				}

				val unitPriceData = product.unitPrice
				tvUnitPrice.apply {
					// Price and unit are joined with no separator, so price "120" and unit "/kg"
					// give "120/kg". Visibility depends only on the price.
					text = StringBuilder().append(unitPriceData?.price)
						.append(unitPriceData?.unit).toString()
					visibility =
						ScreenUtils.toVisibility(
							!unitPriceData?.price.isNullOrBlank()
						)
					alpha = if (isAddToCartDisabled) 0.6f else 1f

					unitPriceData?.color.parseColorOrNull()?.let { color ->
						setTextColor(color.toInt())
					}
				}

				tvAmount.apply {
					text = unitPriceData?.compareAtPrice
					// The strike-through flag is ORed onto the existing flags, so the compare-at
					// price is drawn crossed out.
					paintFlags = tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

					visibility = ScreenUtils.toVisibility(
						!unitPriceData?.compareAtPrice.isNullOrBlank()
					)
				}

				tvOrderNowAtDiscount.apply {
					val iconFont = product.orderSchedulingCTA?.iconFont
					// The CTA shows an icon-font glyph and is visible only when the converted
					// glyph text is not blank. Its rounded background defaults to white when no
					// colour is sent.
					text = iconFont?.iconUnicode.toIconText()

					iconFont?.color.parseColorOrNull()?.let { color ->
						setTextColor(color.toInt())
					}

					visibility = visibilityOf(
						!iconFont?.iconUnicode.toIconText().isBlank()
					)

					setRoundedBackground(
						this,
						Color.parseColor(product.orderSchedulingCTA?.bgColor ?: "#FFFFFF"),
						HeaderUtils.dpToPx(10f)
					)

					setOnClickListener {
						viewModel.handleEndpointAction(product.orderSchedulingCTA?.action)
					}
				}

				tvSubHeading.apply {
					text = unitPriceData?.subHeading
					visibility = ScreenUtils.toVisibility(
						!unitPriceData?.subHeading.isNullOrBlank()
					)
					unitPriceData?.subHeading.parseColorOrNull()
						?.let {
							setTextColor(it.toInt())
						}
				}

				val offerV2 = product.offerV2
				// The offer card shows when at least one offer exists, and the gradient overlay
				// only when there are two or more.
				offerContainer.visibility = visibilityOf(!offerV2?.offers.isNullOrEmpty())

				offerContainer.setRoundedBackground(
					backgroundColor = offerV2?.offersBgColor,
					topLeft = HeaderUtils.dpToPx(12f),
					topRight = HeaderUtils.dpToPx(12f),
					bottomRight = HeaderUtils.dpToPx(12f),
					bottomLeft = HeaderUtils.dpToPx(12f)
				)

				fullGradientView.visibility = visibilityOf((offerV2?.offers?.size ?: 0) > 1)

				val productOffers = offerV2?.offers
				// At most the first two offers are bound. Each offer's add button is hidden when
				// its CTA text is empty, and a tap sends that offer through nudgeIncrement.
				if (productOffers != null && productOffers.size > 0) {

					val firstTag = productOffers[0]
					tvFirstOfferTitle.setIconTextData(
						text = firstTag?.text,
						textColor = firstTag?.textColor,
						endIconUrl = firstTag?.imageUrl
					)
					tvFirstOfferAddSlab.apply {
						setIconTextData(
							text = firstTag?.cta?.text,
							textColor = firstTag?.cta?.textColor
						)
						visibility =
							visibilityOf(!firstTag?.cta?.text.isNullOrEmpty())
						setOnClickListener {
							nudgeIncrement(firstTag, productInfo)
						}
					}

					// With one offer the second row is hidden. With none, the rows keep whatever
					// they showed before, but the container is already hidden above.
					if (productOffers.size == 1) {
						tvSecondOfferTitle.visibility = View.GONE
						tvSecondOfferAddSlab.visibility = View.GONE
					}
					if (productOffers.size > 1) {
						val secondTag = productOffers[1]
						tvSecondOfferTitle.setIconTextData(
							text = secondTag?.text,
							textColor = secondTag?.textColor,
							endIconUrl = secondTag?.imageUrl
						)
						tvSecondOfferAddSlab.apply {
							setIconTextData(
								text = secondTag?.cta?.text,
								textColor = secondTag?.cta?.textColor
							)
							visibility =
								visibilityOf(!secondTag?.cta?.text.isNullOrEmpty())
							setOnClickListener {
								nudgeIncrement(secondTag, productInfo)
							}
						}
					}
				}

				val syreTraSlab = product.syreTraSlab
				// A present slab binds a title nudge, whose first four of eight radii are 8dp and
				// last four are 0, and a body with its top-left corner square. Both are hidden
				// when the slab is absent.
				if (syreTraSlab != null) {
					val ctaSuperSlab = syreTraSlab.titleTag

					ctaSuperSlab?.bgColor.parseColorOrNull()?.let {
						setBackgroundWithRadii(
							cvSyreTraNudge,
							it.toInt(),
							floatArrayOf(
								HeaderUtils.dpToPx(8f),
								HeaderUtils.dpToPx(8f),
								HeaderUtils.dpToPx(8f),
								HeaderUtils.dpToPx(8f),
								0f,
								0f,
								0f,
								0f
							),
							null,
							0
						)
					}

					cvSyreTraNudge.setIconTextData(
						text = ctaSuperSlab?.text,
						textColor = ctaSuperSlab?.textColor,
						startIconUrl = ctaSuperSlab?.imageUrl,
						isVisible = !ctaSuperSlab?.text.isNullOrBlank()
					)

					syreTraOfferLlc.visibility = View.VISIBLE
					val syreTraAddColor = ContextCompat.getColor(
						requireContext(),
						ColorRes.syreTraBackground
					)
					syreTraOfferLlc.setRoundedBackground(
						backgroundColor = syreTraSlab.bgColor
							?: syreTraAddColor.toHexColorString(requireContext()),
						topLeft = HeaderUtils.dpToPx(0f),
						topRight = HeaderUtils.dpToPx(8f),
						bottomRight = HeaderUtils.dpToPx(8f),
						bottomLeft = HeaderUtils.dpToPx(8f)
					)
					tvSyreTraText.setIconTextData(
						text = syreTraSlab.text,
						textColor = syreTraSlab.textColor,
						endIconUrl = syreTraSlab.imageUrl
					)

					tvSyreTraPlus.apply {
						setIconTextData(
							text = syreTraSlab.cta?.text,
							textColor = syreTraSlab.cta?.textColor,
							isVisible = !syreTraSlab.cta?.text.isNullOrBlank()
						)
						// The plus button adds the quantity named in the slab's own CTA action
						// data.
						setOnClickListener {
							syreTraIncrement(syreTraSlab, productInfo)
						}
					}
				}
				else {
					cvSyreTraNudge.visibility = View.GONE
					syreTraOfferLlc.visibility = View.GONE
				}

				tvQuantity.apply {
					text =
						product.quantity?.displayValue.toString()
					alpha = if (isAddToCartDisabled) 0.6f else 1f
				}

				hpRichTextView.setIconTextData(
					text = product.offerExclusionText,
					isVisible = !product.offerExclusionText.isNullOrBlank()
				)

				// Launching soon nudge
				val rtvLaunchingSoonText = productInfo.launchingSoonText
				// A non-blank launching-soon text shows a fixed grey chip and also suppresses the
				// view-similar CTA below.
				val isLaunchingSoon = !rtvLaunchingSoonText.isNullOrBlank()

				rtvLaunchingSoon.setIconTextData(
					text = rtvLaunchingSoonText,
					textColor = "#9C9C9C",
					bgColor = "#FBFBFB",
					borderColor = "#9C9C9C",
					borderWidth = 1,
					topLeftRadius = 6f,
					topRightRadius = 6f,
					bottomRightRadius = 6f,
					bottomLeftRadius = 6f,
					isVisible = isLaunchingSoon
				)

				val viewSimilarCta = product.viewSimilarCTA
				// View similar replaces the add-to-cart control. It shows when a CTA exists, it is
				// not force-disabled and the product is not launching soon. For example, a CTA
				// with isForceViewSimilarDisabled null and no launching text shows view similar
				// and hides add-to-cart.
				val shouldShowViewSimilar =
					viewSimilarCta != null && productInfo.isForceViewSimilarDisabled != true && !isLaunchingSoon
				tvViewSimilar.apply {
					setIconTextData(
						text = viewSimilarCta?.text,
						textColor = viewSimilarCta?.textColor,
						endIconUrl = viewSimilarCta?.imageUrl,
						bgColor = viewSimilarCta?.bgColor,
						borderColor = viewSimilarCta?.textColor,
						borderWidth = 1,
						topLeftRadius = 6f,
						topRightRadius = 6f,
						bottomRightRadius = 6f,
						bottomLeftRadius = 6f,
						isVisible = shouldShowViewSimilar
					)
					setDebouncedClickListener {
						viewModel.handleViewSimilarCta()
					}
				}

				cvAddToCartMolecule.apply {
					visibility = visibilityOf(!shouldShowViewSimilar)
					// The minimum order quantity defaults to 1 when the product has none.
					setMinOrderQuantity(product.quantity?.minimumOrderQuantity ?: 1)

					productInfo.addToCartState?.let {
						setState(it)
					}

					// Counter callbacks map one to one onto Action types that carry the same
					// value; any other counter action is dropped before reaching the view model.
					setCounterUpdate { counterAction ->
						val action = when (counterAction) {
							is HPAddToCartViewV2.CounterAction.AddAction -> HPAddToCartViewV2.Action.IDEAL_STATE_CLICK(counterAction.value)
							is HPAddToCartViewV2.CounterAction.IncrementAction -> HPAddToCartViewV2.Action.INCREMENT_CLICK(counterAction.value)
							is HPAddToCartViewV2.CounterAction.DecrementAction -> HPAddToCartViewV2.Action.DECREMENT_CLICK(counterAction.value)
							is HPAddToCartViewV2.CounterAction.TextChangedAction -> HPAddToCartViewV2.Action.INPUT_BOX_EDIT(counterAction.value)
							is HPAddToCartViewV2.CounterAction.InputSubmitAction -> HPAddToCartViewV2.Action.INPUT_BOX_DONE(counterAction.value)
							else -> return@setCounterUpdate
						}
						onCounterUpdate(productInfo)(action)
					}
				}

				val minOrderQty = product.quantity?.minimumOrderQuantity
				if (minOrderQty != null) {
					// A minimum of 3 gives "Min Qty 3". The label shows only when add-to-cart is
					// enabled, view similar is hidden and the minimum is above 1. A null minimum
					// leaves the label untouched.
					val dynamicText = "Min Qty ${minOrderQty.toInt()}"
					tvMinOrderQty.text = dynamicText
					tvMinOrderQty.visibility =
						visibilityOf(
							product.disableAddToCart != true &&
									!shouldShowViewSimilar &&
									minOrderQty.toInt() > 1
						)
				}

				// View Details Layout
				if (product.offerDescriptionCTA == null && product.actionButtonCTA == null) {
					clViewDetails.visibility = View.GONE
				}
				else {
					clViewDetails.visibility = View.VISIBLE

					val offerDescriptionCta = product.offerDescriptionCTA
					if (offerDescriptionCta != null) {
						offerDescriptionHitv.setIconTextData(
							text = offerDescriptionCta.text,
							textColor = offerDescriptionCta.textColor,
							startIconUrl = offerDescriptionCta.imageUrl
						)
						offerDescriptionHitv.setDebouncedClickListener {
							onOfferDescriptionAction(product, productInfo)
						}
					}

					// When both CTAs exist, the action button rebinds the same view: its subtitle
					// replaces the offer text, and its text goes through setClickableText in its
					// own colour, or the view's current text colour if that doesn't parse. Only a
					// VIEW_SIMILAR action type reacts to that click.
					product.actionButtonCTA?.let { actionBtnData ->
						offerDescriptionHitv.setIconTextData(
							text = actionBtnData.subtitle,
							textColor = actionBtnData.subtextColor
						)

						offerDescriptionHitv.setClickableText(
							actionBtnData.text ?: "",
							false,
							actionBtnData.textColor.parseColorOrNull()
								?: offerDescriptionHitv.currentTextColor
						) {
							if (product.actionButtonCTA?.action?.actionType == "VIEW_SIMILAR") {
								viewModel.handleViewSimilarCta()
							}
						}
					}
				}
				// Ingredients are refreshed here from the product and also from the separate
				// ingredientListEvent.
				updateIngredients(product.ingredientListMeta)
			}
		}
	}

	private fun updateIngredients(data: IngredientListMeta?) {
		binding.apply {
			ingredientMediaView.setMedia(mediaUrl = data?.imageIcon)
			// The card is visible only with a non-blank image, but the click listener is attached
			// either way.
			cvIngredientInfo.visibility = visibilityOf(!data?.imageIcon.isNullOrBlank())
			cvIngredientInfo.setOnClickListener {
				viewModel.onProductIngredientListCTAClick()
			}
		}
	}

	/**
	 * Image widgets get a fixed size of 52dp, converted to pixels, before submission. The size is
	 * set on entries of the list returned by copyList rather than through the observed list
	 * itself. A null list is submitted as null.
	 */
	private fun updateWidgets(data: List<HPWidgetConfig>?) {
		val updatedConfigs =
			data?.let {
				it.copyList()
			}
		updatedConfigs
			?.filterIsInstance<HPProductImageWidgetConfig>()
			?.forEach { config ->
				config.size = ScreenUtils.dpToPx(
					requireContext(),
					52f
				)
			}

		productWidgetsAdapter.submitList(updatedConfigs)
	}

	private fun scheduleScroll(data: Int?) {
		data?.let { index ->
			binding.rvWidget.postDelayed({
				if (isActivityAlive()) {
					productDetailsSmoothScroller.targetPosition = index
					(binding.rvWidget.layoutManager as? LinearLayoutManager)
						?.startSmoothScroll(
							productDetailsSmoothScroller
						)
				}
			}, 500)
		}
	}

	private fun setupScrollListener() {
		binding.nsvRoot.setOnScrollChangeListener(
			ScrollChangeListener(
				binding,
				this
			)
		)
	}

	private fun registerFragmentResultListener() {
		// Listens on the child fragment manager, so a child fragment that sets a result under this
		// key has its parcelled CTAAction forwarded to onCtaClick. A bundle without the parcel is
		// ignored.
		childFragmentManager.setFragmentResultListener(
			"fragment_result_request_key",
			this
		) { _, bundle ->
			bundle.getParcelable<CTAAction>(
				"fragment_result_data_key"
			)?.let { ctaAction ->
				viewModel.onCtaClick(ctaAction)
			}
		}
	}

	/**
	 * Every subscription uses viewLifecycleOwner, so it stops when the view is destroyed and is
	 * added again on the next onViewCreated.
	 */
	private fun observeViewModel() {
		with(viewModel) {
			toastEvent.observe(
				viewLifecycleOwner,
				Observer { showToast(it) })
			errorEvent.observe(
				viewLifecycleOwner,
				Observer { showError(it) })
			// The loading dialog is shown or dismissed for each event; a null dialog makes this a
			// no-op.
			loadingEvent.observe(
				viewLifecycleOwner,
				Observer { isShow ->
					if (isShow) loadingDialog?.show() else loadingDialog?.dismiss()
				})
			apiErrorEvent.observe(
				viewLifecycleOwner,
				Observer { handleRetryableError(Bundle(), it) })
			// Hands the view model to the base class's own observeViewModel, alongside the
			// fragment's observers.
			observeViewModel(viewModel)
			redirectionEvent.observe(
				viewLifecycleOwner,
				Observer {
					// Redirections are dropped once the activity is no longer alive.
					if (!isActivityAlive()) return@Observer
					RedirectionController.redirectActionFromFragment(
						this@HPProductDetailsFragment,
						it
					)
				})
			mediaLiveData.observe(
				viewLifecycleOwner
			) { data: List<ProductMedia>? ->
				updateMedia(data)
			}
			swipePositionEvent.observe(
				viewLifecycleOwner
			) { data: Int? ->
				scrollToPage(data)
			}

			widgetListLiveData.observe(
				viewLifecycleOwner
			) {
				this@HPProductDetailsFragment.updateWidgets(it)
			}

			imageIndexLiveData.observe(
				viewLifecycleOwner
			) { data: Int? ->
				scheduleScroll(data)
			}

			productInfoEvent.observe(
				viewLifecycleOwner,
				Observer { updateProductInfo(it) })

			ingredientListEvent.observe(
				viewLifecycleOwner,
				Observer { updateIngredients(it) })

			productDescriptionEvent.observe(
				viewLifecycleOwner,
				Observer { updateDescription(it) })

			// The emitted value is cast unchecked to a widget config list for the similar-products
			// section.
			widgetListEvent.observe(
				viewLifecycleOwner,
				Observer { updateRecommendations(it as List<HPWidgetConfig>) })
			// Cart toggle events pass a Boolean to updateCartView, which decides whether the badge
			// may animate.
			getToggleEvent2Property().observe(viewLifecycleOwner, Observer {
				this@HPProductDetailsFragment.updateCartView(it)
			})
			getAppModeEventProperty().observe(viewLifecycleOwner, Observer {
				this@HPProductDetailsFragment.applyToolbarStyle(it)
			})
		}
	}

	private fun bindHeader(appModeInfo: AppModeInfo?) {
		with(binding) {
			backHiv.setOnClickListener {
				activity?.onBackPressed()
			}

			// The server back-icon colour is used when valid; otherwise the icon is white in dark
			// mode and black in light mode.
			backHiv.setTintColor(
				UiUtils.validColorOrNull(appModeInfo?.backIconColor)
					?: if (AppearanceProvider.isDarkMode()) "#FFFFFF" else "#000000"
			)

			cvSearchBox.setOnClickListener {
				viewModel.openSearchSuggestion()
			}

			// The cart view is restyled without animation whenever the header is bound.
			updateCartView(false)
			cvCartAnchorBg.setOnClickListener {
				viewModel.openCart()
			}

			val searchContainer = appModeInfo?.searchContainer
			cvSearchBox.setCardBackgroundColor(
				context?.let {
					getColorFromData(it, searchContainer?.backgroundColor)
				}
					?: ContextCompat.getColor(
						requireContext(),
						ColorRes.cardBackground
					)
			)
			cvSearchBox.setStrokeColor(
				context?.let {
					getColorFromData(it, searchContainer?.border?.strokeColor)
				}
					?: ContextCompat.getColor(
						requireContext(),
						ColorRes.cardStroke
					)
			)

			// The search box radius defaults to 24dp and its stroke width to 1dp.
			cvSearchBox.setRadius(
				searchContainer?.border?.cornerRadius?.let {
					dpToPxFloat(it)
				} ?: dpToPxFloat(24f)
			)
			cvSearchBox.setStrokeWidth(
				dpToPx(searchContainer?.border?.strokeWidth ?: 1f)
			)

			ivSearchScanner.setIconData(searchContainer?.prefixIcon)
		}
	}

	/**
	 * Builds the handler for add-to-cart counter actions. Taps are tagged "CTA", keyboard input
	 * "KEYBOARD", and anything else gets an empty string. The action's count is written to the
	 * product as requiredQty before the view model call.
	 */
	private fun onCounterUpdate(productInfo: HPProductDetailsInteractor.ProductInfo): (HPAddToCartViewV2.Action) -> Unit {
		return {
			val ctaAction = when (it) {
				is HPAddToCartViewV2.Action.INCREMENT_CLICK -> "CTA"
				is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "CTA"
				is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "CTA"
				is HPAddToCartViewV2.Action.INPUT_BOX_EDIT,
				is HPAddToCartViewV2.Action.INPUT_BOX_DONE -> "KEYBOARD"
				else -> ""
			}

			productInfo.product?.requiredQty = it.count

			viewModel.onProductActionClick(it, ctaAction)
		}
	}

	// Reads "InputType" and "Quantity" from the CTA action data and adds that quantity to the cart
	private fun nudgeIncrement(
		it: Tag?,
		productInfo: HPProductDetailsInteractor.ProductInfo
	) {
		// Gson returns null for a null action-data string, and then both fields below stay null.
		// Each field read is wrapped so that a value that can't be read becomes null instead of
		// throwing.
		val commonItemArray = HPNetworkUtil.getGson().fromJson(
			it?.cta?.action?.actionData,
			JsonObject::class.java
		)
		val inputType = if (commonItemArray != null) {
			try {
				if (commonItemArray.has("InputType")) {
					HPNetworkUtil.getGson()
						.fromJson<String>(
							commonItemArray.get("InputType")?.asString,
							object : TypeToken<String>() {}.type
						)
				}
				else null
			}
			catch (e: Exception) {
				null
			}
		}
		else null

		val quantity = if (commonItemArray != null) {
			try {
				if (commonItemArray.has("Quantity")) {
					HPNetworkUtil.getGson()
						.fromJson<Int>(
							commonItemArray.get("Quantity")?.asString,
							object : TypeToken<Int>() {}.type
						)
				}
				else null
			}
			catch (e: Exception) {
				null
			}
		}
		else null

		// A missing or unreadable Quantity gives an increment of 0. For example,
		// {"InputType":"CTA","Quantity":"2"} gives INCREMENT_CLICK(2) with source "CTA".
		val actionType = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0)
		productInfo.product?.requiredQty = actionType.count
		viewModel.onProductActionClick(actionType, inputType)
	}

	/**
	 * Parses the same way as nudgeIncrement, but reads InputType and Quantity from the slab's own
	 * CTA action data; the tag is non-null here.
	 */
	private fun syreTraIncrement(
		it: Tag,
		productInfo: HPProductDetailsInteractor.ProductInfo
	) {
		val commonItemArray = HPNetworkUtil.getGson().fromJson(
			it.cta?.action?.actionData,
			JsonObject::class.java
		)
		val inputType = if (commonItemArray != null) {
			try {
				if (commonItemArray.has("InputType")) {
					HPNetworkUtil.getGson()
						.fromJson<String>(
							commonItemArray.get("InputType")?.asString,
							object : TypeToken<String>() {}.type
						)
				}
				else null
			}
			catch (e: Exception) {
				null
			}
		}
		else null

		val quantity = if (commonItemArray != null) {
			try {
				if (commonItemArray.has("Quantity")) {
					HPNetworkUtil.getGson()
						.fromJson<Int>(
							commonItemArray.get("Quantity")?.asString,
							object : TypeToken<Int>() {}.type
						)
				}
				else null
			}
			catch (e: Exception) {
				null
			}
		}
		else null

		val actionType = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0)
		productInfo.product?.requiredQty = actionType.count
		viewModel.onProductActionClick(actionType, inputType)
	}

	/**
	 * Parses the same way, but from the product's offerDescriptionCTA. The quantity is stored on
	 * productInfo's product, while the passed product only supplies the action data.
	 */
	private fun onOfferDescriptionAction(
		it: ProductV2,
		productInfo: HPProductDetailsInteractor.ProductInfo
	) {
		val commonItemArray = HPNetworkUtil.getGson().fromJson(
			it.offerDescriptionCTA?.action?.actionData,
			JsonObject::class.java
		)
		val inputType = if (commonItemArray != null) {
			try {
				if (commonItemArray.has("InputType")) {
					HPNetworkUtil.getGson()
						.fromJson<String>(
							commonItemArray.get("InputType")?.asString,
							object : TypeToken<String>() {}.type
						)
				}
				else null
			}
			catch (e: Exception) {
				null
			}
		}
		else null

		val quantity = if (commonItemArray != null) {
			try {
				if (commonItemArray.has("Quantity")) {
					HPNetworkUtil.getGson()
						.fromJson<Int>(
							commonItemArray.get("Quantity")?.asString,
							object : TypeToken<Int>() {}.type
						)
				}
				else null
			}
			catch (e: Exception) {
				null
			}
		}
		else null

		val actionType = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0)
		productInfo.product?.requiredQty = actionType.count
		viewModel.onProductActionClick(actionType, inputType)
	}

	/**
	 * The product id is ignored; any message update re-runs the view model's resume.
	 */
	override fun onMessageUpdated(productID: String?) {
		viewModel.resume()
	}

	override fun onProductUpdated(product: ProductV2) {
		viewModel.updateProduct(product)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == UPDATE_REQUEST_CODE) {
			viewModel.refreshProductDetails()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered once per fragment instance, before any view exists, and tied to this
		// fragment's lifecycle.
		registerFragmentResultListener()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Binding inflation failures are handled only when the message mentions "webview" in
		// any capitalisation; other failures are rethrown. In that case the user sees a
		// toast and the activity is finished.
		try {
			binding = FragmentHpProductDetailsBinding.inflate(
				inflateWithTheme(inflater),
				container,
				false
			)
		}
		catch (e: Exception) {
			val errorMsg = e.message
			if (errorMsg?.contains("webview", ignoreCase = true) == true) {
				showToast(
					HPToastPOJO("Something went wrong, please try again later")
				)
				activity?.finish()
				// An empty placeholder view is returned so the fragment still has a root while the
				// activity finishes; binding stays uninitialised.
				return FrameLayout(inflater.context)
			}
			throw e
		}
		return binding.root
	}

	override fun onDestroy() {
		// viewModel is assigned only in onViewCreated, so a fragment destroyed before that skips
		// clearing observers.
		if (::viewModel.isInitialized) {
			viewModel.clearObservers()
		}
		super.onDestroy()
	}

	override fun onDestroyView() {
		if (::binding.isInitialized) binding.apply {
			// The pager adapter and the held layout manager outlive this view, so they are
			// detached here and the next view can attach them again.
			viewPagerProductImages.adapter = null
			rvWidget.layoutManager = null
		}
		super.onDestroyView()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		// Scoped to the activity, so every fragment in the same activity shares this instance
		// and it outlives view recreation. It must be assigned before setupViews and
		// observeViewModel, which both read it, and before the base class's getViewModels.
		viewModel = ViewModelProvider(requireActivity()).get(
			HPProductDetailsVM::class.java
		)
		// Binding is uninitialised only when onCreateView returned the placeholder after a webview
		// failure; then nothing is wired up.
		if (!::binding.isInitialized) return
		binding.apply {
			// Views and observers must be in place before initArguments and resume produce the
			// first data.
			setupToolbarPadding(toolbarCl)
			setupScrollListener()
			setupViews()
			observeViewModel()
			viewModel.initArguments(arguments)
			viewModel.resume()
		}
	}

	fun onDefaultRefresh() {
		viewModel.refreshProductDetails()
	}

	/**
	 * Exposes the single activity-scoped view model to the base class; onViewCreated must have run
	 * first.
	 */
	override fun getViewModels(): List<HPProductDetailsVM> {
		return listOf(viewModel)
	}

	fun onRefreshScreen() {
		viewModel.refreshProductDetails()
	}

	//
	// Media Adapter
	//
	class MediaPagerAdapter(
		fragment: Fragment,
		private val isZoomEnabled: Boolean,
		private val isInteractive: Boolean = false
	) : FragmentStateAdapter(fragment) {
		private var mediaList: List<ProductMedia>? = null
		private var generation = 0L

		/**
		 * Item ids pack the generation into the upper 32 bits and the position into the lower 32.
		 * For example, generation 2 and position 3 give 2·2^32 + 3 = 8589934595.
		 */
		override fun getItemId(position: Int): Long = (generation shl 32) + position

		/**
		 * An id is kept only if it belongs to the current generation and its position is still in
		 * range, so after submitMedia no old page fragment is reused.
		 */
		override fun containsItem(itemId: Long): Boolean =
			(itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < itemCount

		override fun createFragment(position: Int): HPProductImageFragment {
			// Called only for positions below getItemCount, which is 0 while mediaList is null.
			val mediaInfo = mediaList!![position]

			return HPProductImageFragment.newInstance(
				HPProductImageFragment.HPProductImageInfo(
					mediaInfo,
					position,
					isZoomEnabled,
					isInteractive
				)
			)
		}

		/**
		 * The pager drops the previous generation's pages only after a data-set-changed
		 * notification follows, as updateMedia does.
		 */
		fun submitMedia(list: List<ProductMedia>?) {
			mediaList = list
			generation++
		}

		override fun getItemCount(): Int {
			return mediaList?.size ?: 0
		}
	}
}
