/*
 * Runs the onboarding walkthrough. It pages through up to three fragments, one for each section
 * present in the `Sections` extra. The sign-up button and the sign-in title fade in shortly after
 * launch, and each opens `LoginActivity`, forwarding the referral code and the `FireBaseData`
 * extra. When a referral code is present, it is checked against the server and the returned
 * message is shown as a toast. `AppPreferences.isUserNew` is cleared either by reaching the last
 * page or by tapping either button.
 */
package com.elsavo.app.login

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.login.AuthenticationViewModel
import app.login.WalkthroughOneFragment
import app.login.WalkthroughThreeFragment
import app.login.WalkthroughTwoFragment
import app.base.BaseActivity2
import com.google.gson.Gson
import app.databinding.PagerBinding
import kotlinx.coroutines.launch
import app.model2.FireBaseData
import app.model2.ReferralResponse
import app.model2.Sections
import app.networking.ApiEndpoints
import res.AnimRes
import res.LayoutIds
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.nullIfBlank

class WalkThroughActivityV2 : BaseActivity2() {

    /**
     * The lazy delegate means `setContentView` runs only on first access, which is `binding.pager`
     * in `onCreate`, so the layout is inflated after the view model is obtained.
     */
    private val binding: PagerBinding by lazy {
        DataBindingUtil.setContentView<PagerBinding>(
            this,
            LayoutIds.WALK_THROUGH
        )
    }
    private lateinit var viewModel: AuthenticationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` makes a launch without the `intent_sections` extra crash here, before anything
        // is shown.
        val onboarding = intent?.getParcelableExtra<Sections>("intent_sections")!!
        viewModel = ViewModelProvider(this).get(AuthenticationViewModel::class.java)

        // For Branch deep link
        val branchReferralCode = intent.getStringExtra("branch_referral_code")

        val pager = binding.pager
        pager.adapter = SectionsPagerAdapter(supportFragmentManager, onboarding)
        // At most three pages exist, so a limit of 4 keeps every page alive once created.
        pager.offscreenPageLimit = 4
        pager.addOnPageChangeListener(PageChangeListener(pager, this, onboarding, branchReferralCode))
        binding.indicator.setViewPager(binding.pager)
        binding.title.visibility = View.INVISIBLE
        binding.button.visibility = View.INVISIBLE
        // Both views start INVISIBLE so they can fade in 300 ms after the pager is laid out.
        pager.postDelayed({ revealButtons() }, 300L)
        binding.button.setOnClickListener {
            AppPreferences.isUserNew = false
            val intent = Intent(this@WalkThroughActivityV2, LoginActivity::class.java)
            // Only this path sets `start_signup_flow`; the title's listener below opens the same
            // activity without it, giving the sign-in path.
            intent.putExtra("start_signup_flow", true)
            intent.putExtra("branch_referral_code", branchReferralCode)
            intent.putExtra("data", this@WalkThroughActivityV2.intent?.getParcelableExtra<FireBaseData>("data"))
            startActivity(intent)
            // `overridePendingTransition` is called right after `startActivity`/`finish` so the
            // custom animation replaces the default transition.
            finish()
            overridePendingTransition(AnimRes.ENTER, AnimRes.EXIT)
            viewModel.trackOnboardingSignupTap()

        }
        binding.title.setOnClickListener {
            AppPreferences.isUserNew = false
            val intent = Intent(this@WalkThroughActivityV2, LoginActivity::class.java)
            intent.putExtra("branch_referral_code", branchReferralCode)
            intent.putExtra("data", this@WalkThroughActivityV2.intent?.getParcelableExtra<FireBaseData>("data"))

            startActivity(intent)
            finish()
            overridePendingTransition(AnimRes.ENTER, AnimRes.EXIT)
            viewModel.trackOnboardingSigninTap()
        }

        // if we have a referral code, validate it and show its message
        branchReferralCode.nullIfBlank()?.let { referralValidation(it) }
        viewModel.trackOnboardingShown()
    }

    /**
     * Fades the button and title together from alpha 0 to 1 over 200 ms. Visibility is switched to
     * VISIBLE inside `apply`, before `start()`, so the animator has visible views to drive.
     */
    private fun revealButtons() {
        val buttonAnimator = ObjectAnimator.ofFloat(
            binding.button,
            View.ALPHA,
            0f, 1f
        )

        val titleAnimator = ObjectAnimator.ofFloat(
            binding.title,
            View.ALPHA,
            0f, 1f
        )

        AnimatorSet().apply {
            play(buttonAnimator).with(titleAnimator)
            duration = 200L
            binding.button.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE

        }.start()

    }

    /**
     * `launch` is called on the activity itself, which is therefore a coroutine scope, so the
     * request runs off the `onCreate` path. A null `response.first` or a parse failure shows
     * nothing. A toast appears only when `referralMessageApp` is non-empty.
     */
    private fun referralValidation(referralCode: String) {
        launch {
            val map = HashMap<String, Any>()
            map["referralCode"] = referralCode
            val response = doGet(url = ApiEndpoints.LoginEndpoint.referralUrl(), paramMap = map)

            response.first?.let { response ->
                try {
                    val res = Gson().fromJson(response, ReferralResponse::class.java)
                    val message = res?.response?.referralDetails?.referralMessageApp
                    if (!TextUtils.isEmpty(message)) {
                        this@WalkThroughActivityV2.showToast(message!!)
                    }
                } catch (e: Exception) {
                    //failed case
                }
            }
        }
    }

    private inner class SectionsPagerAdapter(
        fm: FragmentManager,
        private val sections: Sections
    ) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Pages follow the sections that are present, so a missing section leaves no gap.
            return when (sections.run { listOfNotNull(howItWorksSection?.let { 0 }, whatCanYouBuySection?.let { 1 }, referralSection?.let { 2 }) }[position]) {
                0 -> WalkthroughOneFragment.newInstance(sections.howItWorksSection!!)
                1 -> WalkthroughTwoFragment.newInstance(sections.whatCanYouBuySection!!)
                2 -> WalkthroughThreeFragment.newInstance(sections.referralSection!!)
                else -> {
                    WalkthroughOneFragment.newInstance(sections.howItWorksSection!!)
                }
            }
        }

        /**
         * Counts the same non-null sections that `getItem` lists, so every position the pager asks
         * for is a valid index into that list.
         */
        override fun getCount() = sections.run {
            var count = 0
            if (howItWorksSection != null) count++
            if (whatCanYouBuySection != null) count++
            if (referralSection != null) count++
            count
        }
    }

    /**
     * A nested, not inner, class, so it is handed the activity explicitly to reach its private
     * `viewModel`.
     */
    class PageChangeListener(
        private val pager: ViewPager,
        private val activity: WalkThroughActivityV2,
        onboarding: Sections,
        referralCode: String?,
    ) :
        ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            // Example: with three pages, selecting position 2 gives 3 == count and clears the
            // new-user flag. If the adapter is null, count is null and never matches.
            if (position + 1 == pager.adapter?.count) {
                AppPreferences.isUserNew = false
            }
        }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {
            // The event fires once per swipe or fling, when the pager settles, not on every drag
            // frame.
            if (state == ViewPager.SCROLL_STATE_SETTLING)
                (activity).viewModel.trackOnboardingScroll()
        }
    }
}
