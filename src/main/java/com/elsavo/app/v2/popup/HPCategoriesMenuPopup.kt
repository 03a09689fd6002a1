/*
 * Shows a full-screen dialog pinned to the top of the window, with a four-column grid of category
 * widgets and a header holding a title, a back button, a search pill and a cart button.
 * newInstance stores the widget list, title and app-mode config in the fragment arguments and
 * keeps the listener in a field. onViewCreated sets up the window and the grid layout manager,
 * then calls refresh, which rebuilds every view from the arguments and from the current session's
 * cart count. Cart and search-icon taps report to the listener before dismissing; back, title and
 * overlay taps only dismiss.
 */
package com.elsavo.app.v2.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.ThemeIds
import com.elsavo.app.hpuikit.databinding.PopupCategoriesMenuBinding
import com.elsavo.app.hpuikit.utilities.tintWithColorRes
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartContainer
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData

class HPCategoriesMenuPopup : DialogFragment() {
	
	companion object {
		/**
		 * Nullable because canonicalName returns null for classes that have no canonical name.
		 */
		val TAG: String? = HPCategoriesMenuPopup::class.java.canonicalName

      /**
       * The keys "data", "toolbar_title" and "app_mode_info" must match the ones populateViews
       * reads. The list is wrapped in an ArrayList because putParcelableArrayList accepts only
       * that type. The listener is not stored in the Bundle, so it exists only on the instance
       * built here.
       */
      fun newInstance(
         subNav: List<HPWidgetConfig?>,
         title: String?,
         listener: PopupListener?,
         appModeInfo: AppModeInfo?
      ): HPCategoriesMenuPopup {
         	val categoriesMenuPopup = HPCategoriesMenuPopup()
         	val b = Bundle()
         	b.putParcelableArrayList("data", ArrayList(subNav))
         	b.putString("toolbar_title", title)
         	b.putParcelable("app_mode_info", appModeInfo)
         	categoriesMenuPopup.arguments = b
         	categoriesMenuPopup.listener = listener

         	return categoriesMenuPopup
      	}
   	}

   	/**
   	 * Each callback fires just before the popup dismisses itself.
   	 */
   	interface PopupListener {
      fun onCartClicked()
      fun onCloseClicked()
   	}

   	private var listener: PopupListener? = null
   	/**
   	 * One adapter per fragment, reused by every refresh; submitList replaces its contents instead
   	 * of adding a second adapter.
   	 */
   	private val adapter = HPWidgetAdapter()
   
   	/**
   	 * Stays null until onViewCreated creates it, and populateViews assigns whatever value it holds
   	 * at that moment.
   	 */
   	private var layoutManager: GridLayoutManager? = null
   
   	private lateinit var binding: PopupCategoriesMenuBinding
   
   	/**
   	 * Requires binding to be inflated, since a lateinit read before onCreateView throws. It can
   	 * run repeatedly: every value is re-read from the arguments and the session, and every
   	 * listener is set again.
   	 */
   	private fun populateViews() {
      with(binding) {
      	// Title
      	val title = arguments?.getString("toolbar_title")
      	this.toolbarTitleTv.setData(text = title, isVisible = !title.isNullOrBlank())
      // Data
          val data = arguments?.getParcelableArrayList<HPWidgetConfig?>("data")
          // The list stays in the arguments, so a later refresh() reads it again.

         // Configure the RecyclerView
         categoriesRv.layoutManager = layoutManager
         adapter.submitList(data)
         categoriesRv.adapter = adapter
         overlayView.setOnClickListener { onOverlayClick(it) }
         	backButton.setOnClickListener { onBackClick(it) }
         val config = arguments?.getParcelable<AppModeInfo?>("app_mode_info")
         val cartContainer: CartContainer? = config?.cartContainer
         val userCartInfo: SignedInUserResponse? = UserSession.getSignedInUser()
         // With no signed-in user, the count falls back to 0, so the empty-cart branch runs.
         val count = userCartInfo?.cartProductsCount ?: 0

         // A count of 3 gives "3" and a visible badge; 0 gives "" and hides it.
         val countText = if (count > 0) count.toString() else ""
         cartCountTv.setData(text = countText,
             isVisible = countText.isNotBlank(),
             colorData = cartContainer?.badgeState?.textColor)
         // Floating Cart Logic
         if (count > 0) {
            // Show Cart Item
            val cartItem = cartContainer?.filledState
            val icon = cartItem?.image
            val cartIcon = cartItem?.image?.url
            // The server image is used only when the image object and its URL are present and
            // HeaderUtils.getValidUrl accepts the URL. Otherwise the bundled cart drawable is
            // shown, tinted with the surface colour to stand out on the active-cart card.
            if (icon != null && cartIcon != null && HeaderUtils.getValidUrl(cartIcon) != null) {
                cartIconHpiv.setImageData(icon)
            } else {
               cartIconHpiv.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon))
               cartIconHpiv.tintWithColorRes(ColorRes.surface)
            }
            // Both colours start as activeCart and are replaced only when getColorFromData returns
            // a colour for the filled state.
            var cardBgColor: Int =
               ContextCompat.getColor(requireContext(), ColorRes.activeCart)
            var cardBorder: Int =
               ContextCompat.getColor(requireContext(), ColorRes.activeCart)
            context?.let {
               getColorFromData(
                  it,
                  cartContainer?.filledState?.bgColor
               )
            }
               ?.let { bgColor -> cardBgColor = bgColor }
           	context?.let {
               getColorFromData(
                  it,
                  cartContainer?.filledState?.border?.strokeColor
               )
           	}
               ?.let { strokeColor -> cardBorder = strokeColor }
           cartCardView.setCardBackgroundColor(cardBgColor)
           cartCardView.setStrokeColor(cardBorder)
           // Server widths and radii are in dp and converted to pixels; when they are missing, the
           // card uses 1dp and 24dp.
           cartCardView.setStrokeWidth(
           	cartContainer?.filledState?.border?.strokeWidth?.let {
                  dpToPx(it)
               }
               ?: dpToPx(1f))
           cartCardView.setRadius(
           	cartContainer?.filledState?.border?.cornerRadius?.let {
                  dpToPxFloat(it)
               }
               ?: dpToPxFloat(24f)
           )
           cartCountCardView.setCardBackgroundColor(context?.let {
               getColorFromData(
                  it,
                  cartContainer?.badgeState?.bgColor
               )
            } ?: ContextCompat.getColor(requireContext(), ColorRes.primary))
           cartCountCardView.setStrokeColor(context?.let {
               getColorFromData(
                  it,
                  cartContainer?.badgeState?.border?.strokeColor
               )
            } ?: ContextCompat.getColor(requireContext(), ColorRes.surface))
           cartCountCardView.setStrokeWidth(
           	cartContainer?.badgeState?.border?.strokeWidth?.let {
                  dpToPx(it)
               }
               ?: dpToPx(
                  1f
               )
           )
           // Unlike the other radii, the 10dp default is substituted before conversion, so it goes
           // through the same dpToPxFloat call.
           cartCountCardView.setRadius(
           	dpToPxFloat(
                  cartContainer?.badgeState?.border?.cornerRadius ?: 10f
               )
           )
         } else {
               // Show empty cart
               val bottomBarItem = cartContainer?.emptyState
               // The empty state follows the same image-or-fallback rule as the filled state. The
               // fallback icon here is tinted primary because the card defaults to the surface
               // colour.
               val icon = bottomBarItem?.image
               val cartIcon = bottomBarItem?.image?.url
               if (icon != null && cartIcon != null && HeaderUtils.getValidUrl(cartIcon) != null) {
                   cartIconHpiv.setImageData(icon)
               } else {
                  cartIconHpiv.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.cartIcon))
                  cartIconHpiv.tintWithColorRes(ColorRes.primary)
               }
           // Each colour falls back to a theme colour when there is no context or getColorFromData
           // yields null.
           cartCardView.setCardBackgroundColor(context?.let {
               getColorFromData(
                  it,
                  cartContainer?.emptyState?.bgColor
               )
            } ?: ContextCompat.getColor(requireContext(), ColorRes.surface))
           cartCardView.setStrokeColor(context?.let {
               getColorFromData(
                  it,
                  cartContainer?.emptyState?.border?.strokeColor
               )
            } ?: ContextCompat.getColor(requireContext(), ColorRes.stroke))
           cartCardView.setStrokeWidth(
           	cartContainer?.emptyState?.border?.strokeWidth?.let {
                  dpToPx(it)
               }
               ?: dpToPx(
                  1f
               )
           )
           cartCardView.setRadius(
           	cartContainer?.emptyState?.border?.cornerRadius?.let {
                  dpToPxFloat(it)
               }
               ?: dpToPxFloat(24f)
           )
         }

         // Search
         searchCardView.setCardBackgroundColor(context?.let {
            // The search pill takes its colours from searchContainer, with surface and stroke as
            // defaults.
            getColorFromData(
               it,
               config?.searchContainer?.backgroundColor
            )
         } ?: ContextCompat.getColor(requireContext(), ColorRes.surface))
           searchCardView.setStrokeColor(context?.let {
               getColorFromData(
                  it,
                  config?.searchContainer?.border?.strokeColor
               )
            } ?: ContextCompat.getColor(requireContext(), ColorRes.stroke))
           // Missing radius and width default to 24dp and 1dp, matching the cart card.
           searchCardView.setRadius(config?.searchContainer?.border?.cornerRadius?.let { dpToPxFloat(it) }
           	?: dpToPxFloat(
               24f
           )
           )
           searchCardView.setStrokeWidth(config?.searchContainer?.border?.strokeWidth?.let {
           	dpToPx(it)
            }
        ?: dpToPx(
           1f
        )
           )
         // The prefix icon comes straight from the app-mode config, with no bundled fallback.
         searchIconTv.setIconData(config?.searchContainer?.prefixIcon)

         // setOnClickListener replaces any earlier listener, so repeated refreshes do not stack
         // handlers.
         toolbarTitleTv.setOnClickListener { onTitleClick(it) }
           cartCardView.setOnClickListener { onCartClick(it) }
           searchIconTv.setOnClickListener { onIconClick(it) }
      }
   }

   /**
    * Reports onCloseClicked, not a search event, then dismisses.
    */
   private fun onIconClick(view: View) {
      listener?.onCloseClicked()
      dismiss()
   }

   	private fun onOverlayClick(view: View) {
    	dismiss()
   	}

   	private fun onBackClick(view: View) {
    	dismiss()
   	}

   private fun onTitleClick(view: View) {
      dismiss()
   }

   private fun onCartClick(view: View) {
      listener?.onCartClicked()
      dismiss()
   }

   	/**
   	 * Safe to call after the view exists, for example to update the cart badge once the session's
   	 * count changes.
   	 */
   	fun refresh() {
      populateViews()
   	}
   
   	override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   	): View? {
      // attachToRoot is false because the dialog framework adds the returned root itself.
      binding = PopupCategoriesMenuBinding.inflate(LayoutInflater.from(context), container, false)
      return binding.root
   	}
   
   	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      	super.onViewCreated(view, savedInstanceState)
      	// Without an activity, all window setup and the first refresh are skipped.
      	if (activity == null) return

      	// Four columns for the category grid.
      	layoutManager = GridLayoutManager(requireActivity(), 4)

      // Full-screen settings
      	dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
      	// The window background is transparent, so only the 0.65 dim and the layout's own overlay
      	// show behind the content.
      	dialog?.window?.setDimAmount(0.65f)
      	// Both outside touches and the back key dismiss the dialog without notifying the listener.
      	dialog?.setCanceledOnTouchOutside(true)
      	dialog?.setCancelable(true)

      // Set the dialog width and height to match the parent
      	dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 
                                    WindowManager.LayoutParams.MATCH_PARENT)

      // Position at the top
      	dialog?.window?.setGravity(Gravity.TOP)

      // Set enter and exit animations
      	dialog?.window?.attributes?.windowAnimations = ThemeIds.popupAnimation

      	// The first population of the views happens here, after the binding and the layout manager
      	// both exist.
      	refresh()
   	}
}
