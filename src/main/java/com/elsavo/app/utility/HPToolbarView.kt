/*
 * Builds a toolbar from an inflated binding layout and shows or hides each of seven items from
 * boolean styleable attributes, each defaulting to visible. The init block reads those flags,
 * recycles the typed array and then wires each item's click to a nullable listener property, so
 * callers can assign or replace listeners at any time after construction. The bell and cart
 * listeners start with defaults that launch the notification and cart screens. The cart badge
 * takes its count from the signed-in user's session and the notification badge from an argument,
 * and each runs a damped bounce animation when the shown number changes.
 */
package com.elsavo.app.utility

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elsavo.app.hpuikit.atom.HPImageView
import app.databinding.OrderSummaryBinding3
import resources.AnimRes
import resources.Strings
import resources.Styleable
import app.elsavo.utilities.DampedCosineInterpolator
import com.elsavo.app.v2.utilities.UserSession
import app.utilities.ViewUtils
import com.elsavo.app.v2.notification.HPNotificationActivity
import com.elsavo.app.v2.cart.HPCartActivityV2

/**
 * Toolbar with back, logo, title, search, notification, cart and drawer items,
 * each shown according to its styleable flag.
 */
class HPToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true into this view on first access, which happens inside init
     * through setupClickListeners.
     */
    private val binding: OrderSummaryBinding3 by lazy {
        OrderSummaryBinding3.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Cart and notification keep separate Animation instances, loaded from the same resource with
     * the same interpolator, so each badge animates on its own object.
     */
    private val cartChangeAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, AnimRes.countChange).apply {
            interpolator = DampedCosineInterpolator(0.4, 20.0)
        }
    }

    private val notificationChangeAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, AnimRes.countChange).apply {
            interpolator = DampedCosineInterpolator(0.4, 20.0)
        }
    }

    // Configuration properties
    private val showBackButton: Boolean
    private val showLogo: Boolean
    private val showTitle: Boolean
    private val showSearch: Boolean
    private val showNotification: Boolean
    private val showCart: Boolean
    private val showDrawer: Boolean

    /**
     * Each click handler reads its property at tap time, so setting a listener after construction
     * takes effect without rewiring, and a null listener makes the tap do nothing.
     */
    var backClickListener: (() -> Unit)? = null
    var logoClickListener: (() -> Unit)? = null
    var titleClickListener: (() -> Unit)? = null
    var searchClickListener: (() -> Unit)? = null
    /** The bell opens the notifications, on whichever screen the toolbar stands. */
    var notificationClickListener: (() -> Unit)? = { context.startActivity(Intent(context, HPNotificationActivity::class.java)) }
    /** The cart icon opens the cart where its screen sets no other action, as the bell does. */
    var cartClickListener: (() -> Unit)? = { context.startActivity(Intent(context, HPCartActivityV2::class.java)) }
    var drawerClickListener: (() -> Unit)? = null

    /** The listeners' setters under the form that Kotlin callers write (the properties' own clash on the JVM). */
    @JvmName("setBackClickAction")
    fun setBackClickListener(listener: () -> Unit) { backClickListener = listener }
    @JvmName("setSearchClickAction")
    fun setSearchClickListener(listener: () -> Unit) { searchClickListener = listener }
    @JvmName("setCartClickAction")
    fun setCartClickListener(listener: () -> Unit) { cartClickListener = listener }
    @JvmName("setLogoClickAction")
    fun setLogoClickListener(listener: () -> Unit) { logoClickListener = listener }
    @JvmName("setDrawerClickAction")
    fun setDrawerClickListener(listener: () -> Unit) { drawerClickListener = listener }

    /**
     * The flags must be assigned before setupClickListeners reads them; any flag missing from the
     * XML defaults to true, so an item is shown unless the layout turns it off.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.HPToolbarView)
        showBackButton = typedArray.getBoolean(Styleable.showBackButton, true)
        showLogo = typedArray.getBoolean(Styleable.showLogo, true)
        showTitle = typedArray.getBoolean(Styleable.showTitle, true)
        showSearch = typedArray.getBoolean(Styleable.showSearch, true)
        showNotification = typedArray.getBoolean(Styleable.showNotification, true)
        showCart = typedArray.getBoolean(Styleable.showCart, true)
        showDrawer = typedArray.getBoolean(Styleable.showDrawer, true)
        typedArray.recycle()
        setupClickListeners()
    }

    /**
     * Applies each flag to its view's visibility only once, during init; later visibility changes
     * go through the exposed views or showCartIcon.
     */
    private fun setupClickListeners() {
        binding.backHiv.apply {
            visibility = ViewUtils.toVisibility(showBackButton)
            setOnClickListener { backClickListener?.invoke() }
        }
        binding.logoHiv.apply {
            visibility = ViewUtils.toVisibility(showLogo)
            setOnClickListener { logoClickListener?.invoke() }
        }
        binding.titleHitv.apply {
            visibility = ViewUtils.toVisibility(showTitle)
            setOnClickListener { titleClickListener?.invoke() }
        }
        binding.searchHiv.apply {
            visibility = ViewUtils.toVisibility(showSearch)
            setOnClickListener { searchClickListener?.invoke() }
        }
        binding.notificationCl.apply {
            visibility = ViewUtils.toVisibility(showNotification)
            setOnClickListener { notificationClickListener?.invoke() }
        }
        binding.cartCl.apply {
            visibility = ViewUtils.toVisibility(showCart)
            setOnClickListener { cartClickListener?.invoke() }
        }
        binding.drawerHiv.apply {
            visibility = ViewUtils.toVisibility(showDrawer)
            setOnClickListener { drawerClickListener?.invoke() }
        }
    }

    /**
     * These accessors expose the inner views so callers can restyle or reposition them directly.
     */
    val backButton: HPImageView get() = binding.backHiv
    fun getSearchButton(): HPImageView = binding.searchHiv
    fun getCartContainer(): ConstraintLayout = binding.cartCl
    fun getNotificationContainer(): ConstraintLayout = binding.notificationCl
    fun getDrawerButton(): HPImageView = binding.drawerHiv

    /** Shows the cart icon, also where the layout's showCart attribute hid it. */
    fun showCartIcon() {
        binding.cartCl.visibility = View.VISIBLE
    }

    /**
     * Reads the count from the signed-in user and treats no user as zero; for example, 3 gives the
     * text "3", a visible badge and the active tint, while 0 gives empty text, a hidden badge and
     * the inactive tint.
     */
    fun updateCartBadge(animate: Boolean = false) {
        val user = UserSession.getSignedInUser()
        val count = user?.cartProductsCount ?: 0
        val countText = if(count > 0) "$count" else ""
        val isCountChanged = binding.cartStv.text.toString() != countText
        binding.cartStv.text = countText
        binding.cartStv.visibility = ViewUtils.toVisibility(countText.isNotBlank())
        val tintColor = if(count > 0) Strings.cartIconActive else Strings.cartIconInactive
        binding.cartHiv.setColorFilter(ContextCompat.getColor(context, tintColor), PorterDuff.Mode.SRC_IN)
        // The animation runs only when it is requested and the text actually changed, and it is
        // posted to the container's queue rather than started at once.
        if(animate && isCountChanged) binding.cartCl.post { binding.cartCl.startAnimation(cartChangeAnim) }
    }

    /**
     * A zero or negative count empties and hides the badge and never animates; for example, going
     * from "2" to "5" animates, while repeating 5 does not.
     */
    fun updateNotificationBadge(count: Int) {
        val countText = if(count > 0) "$count" else ""
        val isCountChanged = if(countText.isNotBlank()) binding.notificationHtv.text.toString() != countText else false
        binding.notificationHtv.text = countText
        binding.notificationHtv.visibility = if(count <= 0) View.GONE else View.VISIBLE
        if(isCountChanged) binding.notificationCl.startAnimation(notificationChangeAnim)
    }

    /**
     * A null text clears the title.
     */
    fun setTitleText(text: String?) {
        binding.titleHitv.text = text
    }
}
