/*
 * Runs the order-scheduling flow by swapping three scheduling fragments in one container and
 * drawing a toolbar from server-supplied data. On creation it reads a page identifier from the
 * launching intent and shows the matching fragment without a back stack entry. Later CTA actions
 * carry JSON that names the next page, which is pushed onto the back stack. Toolbar data is kept
 * in the view model so the suffix-icon click can hand that icon's action back to it. goBack pops
 * fragments before using default back handling, and a result with request code 12 reloads the
 * payment fragment found by its tag.
 */
package com.elsavo.app.v2.orderscheduling.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.elsavo.app.R
import com.elsavo.app.databinding.ShortcutAeroBarItemView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconFont
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.orderscheduling.itemlisting.HPItemsListingScheduleFragment
import com.elsavo.app.v2.orderscheduling.itemschedule.HPItemScheduleFragment
import com.elsavo.app.v2.orderscheduling.payment.HPSchedulePaymentFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class HPOrderSchedulingActivity : BaseHPActivity() {

    // ---------------- VIEWS & DATA ----------------
    private lateinit var viewModel: HPOrderSchedulingViewModel
    /**
     * Lazy so inflation waits until onCreate first reads it, when the activity's layoutInflater is
     * usable.
     */
    private val binding by lazy { inflateBinding(this) }
    private var pageIdentifier: String? = null

    /**
     * viewModel is lateinit, so calling this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModels(): List<BaseHPVM<*, *>> = listOf(viewModel)

    // ---------------- LIFECYCLE ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Toolbar setup
        val toolbarLayout = binding.toolbar
        applyWindowInsets(toolbarLayout)

        // ViewModel & Data
        viewModel = ViewModelProvider(this).get(HPOrderSchedulingViewModel::class.java)
        // Must run before showInitialFragment, which reads the pageIdentifier this sets.
        unpackArguments()
        showInitialFragment(pageIdentifier)

        initAnalytics()
        bindClickListeners()
    }

    /**
     * The data is stored in the view model before the null check, so a null clears what onCtaClick
     * later reads; a null also hides the toolbar and returns, leaving the old styling on the
     * hidden views.
     */
    fun updateToolbar(data: OrderSchedulingToolbarData?) {
        viewModel.updateToolbarData(data)

        // Toolbar visibility based on data presence
        binding.toolbar.visibility = ViewUtils2.toVisibility(data != null)
        if (data == null) return

        // -----------------------
        // Status bar color
        if (window != null) {
            // A missing or unresolved color falls back to atomic_black for the status bar, while
            // the toolbar background below falls back to toolbar_background instead.
            val bgColor = data.bgColor?.let {
                resolveColor(this, it)
            } ?: ContextCompat.getColor(this, R.color.atomic_black)
            window.statusBarColor = bgColor
        }

        // -----------------------
        // Title
        binding.tvSchedule.setTextData(
            TextData2.create(25, data.title)
        )

        // -----------------------
        // Corner radius handling
        val radiusParams = data.radiusParams
        // Radii arrive in dp and are converted to pixels; a missing radiusParams or corner gives
        // 0, a square corner.
        val bottomLeftRadius = floatDpToPx(radiusParams?.bottomLeftRadius ?: 0f)
        val bottomRightRadius = floatDpToPx(radiusParams?.bottomRightRadius ?: 0f)
        val topLeftRadius = floatDpToPx(radiusParams?.topLeftRadius ?: 0f)
        val topRightRadius = floatDpToPx(radiusParams?.topRightRadius ?: 0f)

        val bgColorInt = resolveColor(
            binding.toolbar.context,
            data.bgColor
        ) ?: ContextCompat.getColor(binding.suffixIcon.context, R.color.toolbar_background)

        // The eight values are x/y pairs, clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        binding.toolbar.setRoundedBackground(
            bgColorInt,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
        )

        // -----------------------
        // Top Container
        val topContainerData = data.topContainer
        if (topContainerData != null) {
            binding.topContainer.visibility = ViewUtils2.toVisibility(true)

            binding.ivSuffixIcon.setImageData(topContainerData.image)

            // Image size
            val icon = topContainerData.image
            // The size is replaced only when both width and height are present; otherwise the
            // image keeps its layout size.
            if (icon?.width != null && icon.height != null) {
                binding.ivSuffixIcon.layoutParams = LinearLayoutCompat.LayoutParams(
                    icon.width?.let { dpToPx(it) }
                        ?: AtomicLibInit.getDimensionPixelOffset(R.dimen.top_container_image_size),
                    icon.height?.let { dpToPx(it) }
                        ?: AtomicLibInit.getDimensionPixelOffset(R.dimen.top_container_image_size)
                )
            }

            // Title & Subtitle
            binding.tvTitle.setTextData(
                TextData2.create(25, topContainerData.title)
            )
            binding.tvSubTitle.setTextData(
                TextData2.create(14, topContainerData.subTitle)
            )

            // Suffix icon button
            val suffixIcon = topContainerData.suffixIcon
            val hpIconFont: HPIconFont? = suffixIcon?.iconFont
            // safeString turns a missing icon into text, and the visibility line below hides the
            // button when that text is blank.
            binding.suffixIcon.text = ViewUtils2.safeString(hpIconFont?.iconUnicode)

            // Icon color
            ViewUtils2.parseColorSafe(hpIconFont?.color)?.let {
                binding.suffixIcon.setTextColor(it.toInt())
            }

            binding.suffixIcon.visibility = ViewUtils2.toVisibility(ViewUtils2.safeString(hpIconFont?.iconUnicode).isNotBlank())

            // A 1dp stroke in pixels, truncated to Int when passed on; at 2.75 density 2.75f
            // becomes 2.
            val strokeWidth = floatDpToPx(1f)
            // Missing colors default to fully transparent; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            val colorBorder = suffixIcon?.borderColor ?: "#00000000"
            val colorBackground = suffixIcon?.bgColor ?: "#00000000"
            binding.suffixIcon.setRoundedBackground(
                Color.parseColor(colorBackground),
                binding.suffixIcon.context.resources.getDimension(R.dimen.suffix_icon_corner_radius),
                Color.parseColor(colorBorder),
                strokeWidth.toInt()
            )

            // Top container background & corner
            val bgColorTop = resolveColor(
                binding.topContainer.context,
                topContainerData.bgColor
            ) ?: ContextCompat.getColor(binding.suffixIcon.context, R.color.aero_grey_sub)

            // Only the top four radius values are set, so the container's bottom corners stay
            // square against the rest of the toolbar.
            val topRadius = floatDpToPx(topContainerData.cornerRadius ?: 0f)
            binding.topContainer.setRoundedBackground(
                bgColorTop,
                floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
            )
        } else {
            binding.topContainer.visibility = ViewUtils2.toVisibility(false)
        }
    }


    // ---------------- FRAGMENT LOGIC ----------------
    private fun showInitialFragment(pageIdentifier: String?) {
        // A null or unknown identifier falls back to the item schedule page; the first page is
        // never added to the back stack, so back from it leaves the activity.
        when (pageIdentifier) {
            "ITEM_SCHEDULE_PAGE" -> {
                replaceFragment(HPItemScheduleFragment.newInstance(intent?.extras), "HPItemScheduleFragment", false)
            }
            "ITEMS_LISTING_SCHEDULE_PAGE" -> {
                replaceFragment(HPItemsListingScheduleFragment.newInstance(intent?.extras), "HPItemsListingScheduleFragment", false)
            }
            "PAYMENTS_SCHEDULE_PAGE" -> {
                replaceFragment(HPSchedulePaymentFragment.newInstance(intent?.extras), "HPSchedulePaymentFragment", false)
            }
            else -> {
                // fallback
                replaceFragment(HPItemScheduleFragment.newInstance(intent?.extras), "HPItemScheduleFragment", false)
            }
        }
    }

    private fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        // The fragment always gets the tag, so findFragmentByTag can locate it; with the back stack,
        // the tag also names the back stack entry.
        if (addToBackStack) {
            supportFragmentManager.beginTransaction()
                .replace(binding.shortcutContainer.id, fragment, tag)
                .addToBackStack(tag)
                .commit()
            // Runs the commit at once so the new fragment is attached before this returns and
            // findFragmentByTag can see it right away.
            supportFragmentManager.executePendingTransactions()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(binding.shortcutContainer.id, fragment, tag)
                .commit()
            supportFragmentManager.executePendingTransactions()
        }
    }

    // ---------------- INIT ----------------
    private fun inflateBinding(activity: HPOrderSchedulingActivity): ShortcutAeroBarItemView =
        ShortcutAeroBarItemView.inflate(activity.layoutInflater)

    private fun initAnalytics() {}

    private fun unpackArguments() {
        // Same key that openPageFromJson reads from the action JSON and writes into the fragment
        // bundle.
        val pageIdentifier = intent?.extras?.getString("PageIdentifier")
        this.pageIdentifier = pageIdentifier
    }

    // ---------------- NAVIGATION ----------------
    private fun openPageFromJson(jsonData: String?) {
        // Gson returns null for null input, so a missing payload gives null pageIdentifier and
        // postbackParams and ends in the fallback branch.
        val pageObject = HPNetworkUtil.getGson().fromJson(jsonData, JsonObject::class.java)
        val pageIdentifier = pageObject?.get("PageIdentifier")?.asString
        val postbackParams = pageObject?.get("PostbackParams")?.asString
        // Both keys are always written, even as null, so each fragment gets the same bundle shape
        // as an intent launch.
        val bundle = Bundle().apply {
            putString("PageIdentifier", pageIdentifier)
            putString("PostbackParams", postbackParams)
        }

        // Unlike the initial page, these are added to the back stack, so goBack returns to the
        // page that raised the action.
        when (pageIdentifier) {
            "ITEM_SCHEDULE_PAGE" -> {
                replaceFragment(HPItemScheduleFragment.newInstance(bundle), "HPItemScheduleFragment", true)
            }
            "ITEMS_LISTING_SCHEDULE_PAGE" -> {
                replaceFragment(HPItemsListingScheduleFragment.newInstance(bundle), "HPItemsListingScheduleFragment", true)
            }
            "PAYMENTS_SCHEDULE_PAGE" -> {
                replaceFragment(HPSchedulePaymentFragment.newInstance(bundle), "HPSchedulePaymentFragment", true)
            }
            else -> {
                replaceFragment(HPItemScheduleFragment.newInstance(bundle), "HPItemScheduleFragment", true)
            }
        }
    }

    /**
     * Tracking is reported before navigating; navigation runs whatever the tracking result is, and
     * action data without a known page identifier opens the item schedule page.
     */
    fun handleCtaAction(ctaAction: CTAAction?) {
        val actionData = JsonUtils.toJson(ctaAction?.actionData)
        val trackingData = JsonUtils.toJson(ctaAction?.trackingParams)

        if (trackingData != null) {
            AnalyticsTracker.actionFromJson(trackingData)
        }

        openPageFromJson(actionData)
    }


    fun goBack() {
        // Pops one pushed page at a time; with nothing pushed, the activity's default back
        // handling runs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    // ---------------- CLICK ----------------
    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        // Suffix clicks read the action from the toolbar data stored in updateToolbar rather than
        // from the view.
        binding.suffixIcon.setOnClickListener {
            onCtaClick(it)
        }
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onCtaClick(view: View) {
        // Null until updateToolbar has run with data, in which case a null action is passed on.
        val data = viewModel.getToolbarData()
        val action = data?.topContainer?.suffixIcon
        viewModel.onCtaClick(action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with code 12 are handled here and never reach super; the payment fragment is
        // reloaded whatever resultCode is, and nothing happens if no fragment holds that tag.
        if (requestCode == 12) {
            val hpSchedulePaymentFragment = supportFragmentManager.findFragmentByTag("HPSchedulePaymentFragment")
            if (hpSchedulePaymentFragment is HPSchedulePaymentFragment) {
                hpSchedulePaymentFragment.reload()
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object Companion
}
