/*
 * Runs a phone-number login screen with an auto-advancing intro carousel. onCreate either sends an
 * already logged-in user straight home and finishes, or builds the view model, styles, intro
 * pager, observers and click handling in that order. The introTabs observer fills pagerAdapter and
 * sets introCount, which the auto-scroll coroutine reads together with userScrolled. The continue
 * button validates a 10-digit number and hands it to the view model. A phone/password pair
 * returned to onActivityResult under request code 1 goes through HPLoginTask; on success the user
 * is marked logged in and saved, then redirected by the response's cta or to home.
 */
package com.elsavo.app.v2.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.elsavo.app.ColorRes
import com.elsavo.app.LayoutIds
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.HpLoginBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.setLoggedIn
import com.elsavo.app.v2.utilities.saveUser
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HpLoginActivity : BaseHPActivity() {

    /**
     * Assigned only after the isLoggedIn check in onCreate, so nothing that touches it may run on
     * the already-logged-in path.
     */
    private lateinit var viewModel: HpLoginVM

    /**
     * Created in setupIntroPager and nulled in onDestroy; callers use ?. so a late introTabs
     * emission after destroy adds nothing.
     */
    private var pagerAdapter: IntroPagerAdapter? = null
    private var autoScrollJob: Job? = null

    /**
     * Inflated once on the first getBinding call, so setContentView and every later lookup share
     * the same view tree.
     */
    private val bindingLazy by lazy {
        inflateBinding()
    }

    /**
     * Number of intro pages; it is the modulus for the auto-scroll index, and 0 keeps the loop
     * from running.
     */
    private var introCount = 0
    /**
     * Set on the first drag and never reset, so a later startAutoScroll call launches a loop that
     * exits immediately.
     */
    private var userScrolled = false

    /**
     * A toast appears only for a non-blank extra; removing the extra means later reads of this
     * intent no longer find the message.
     */
    private fun showLogoutMessage() {
        val logoutMsg = intent.getStringExtra("logoutMsg")
        logoutMsg?.takeIf { it.isNotBlank() }?.let {
            showToast(HPToastPOJO(it))
        }

        intent.removeExtra("logoutMsg")
    }

    /**
     * The token is force-unwrapped, so a success without a token throws. The logged-in flag is set
     * before the body is parsed, and saving the user and redirecting both happen only when a
     * response body is present.
     */
    private fun handleLoginSuccess(
        hpLoginTask: HPLoginTask,
        loginResponse: HPLoginTask.LoginResult
    ) {
        hpLoginTask.accessToken = loginResponse.token!!

        setLoggedIn(true)
        loginResponse.responseBody?.let {
            val loginResponse =
                HPNetworkUtil.gson
                    .fromJson(it, LoginPOJO::class.java)
                    .getResponse()
            saveUser(
                loginResponse?.user
            )

            val action = loginResponse?.cta

            // A cta counts only when it has an actionType; its actionData and trackingParams are
            // re-serialised to JSON strings for RedirectionAction2.
            if (action != null && action.actionType != null) {
                val action = RedirectionController.RedirectionAction2(
                    action = action.actionType!!,
                    actionData = JsonUtils.toJson(action.actionData),
                    trackingParams = JsonUtils.toJson(action.trackingParams)
                )
                RedirectionController.redirectActionFromActivity(
                    activity = this,
                    action
                )
            } else {
                navigateHome()
            }
        }
    }

    /**
     * Blank credentials return without a request. On failure, any toast in the error is shown;
     * only the INVALID_PASSWORD_ERROR code also puts its message in errorTv.
     */
    private fun login(name: String, password: String) {
        if (name.isBlank() || password.isBlank()) return

        HPLoginTask(this).login(
            name,
            password
        ) { hpLoginTask, it ->
            if (it.isSuccess) {
                handleLoginSuccess(
                    hpLoginTask,
                    it
                )
            } else {
                it.error?.error?.toast?.let {
                    showToast(it)
                }


                when (it.error?.error?.code) {
                    "INVALID_PASSWORD_ERROR" -> {
                        it.error?.error?.message?.let {
                            showErrorMessage(
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The trimmed length must be 10, while the regex checks the untrimmed string, so surrounding
     * spaces fail. For example "9876543210" passes and "12345" fails on length; callers pass
     * already-trimmed text.
     */
    private fun isValidPhone(phone: String?): Boolean {
        if (phone == null) return false
        return phone.trim { it <= ' ' }.length == 10 && phone.matches(Regex("[0-9]+"))
    }

    /**
     * Forwards the FireBaseData "data" extra, which may be null, in a bundle to the HOME
     * redirection, then finishes so this screen leaves the back stack.
     */
    private fun navigateHome() {
        val bundle = Bundle()
        val data =
            intent?.getParcelableExtra<FireBaseData>(
                "data"
            )

        bundle.putParcelable (
            "data",
            data
        )

        RedirectionController.redirectActionFromActivity(
            this@HpLoginActivity,
            RedirectionController.RedirectionAction2(
                action = "HOME",
                dataPassing = arrayOf(bundle)
            )
        )

        finish()
    }

    /**
     * Same HOME redirection with the forwarded "data" extra; onCreate calls it when the user is
     * already logged in.
     */
    private fun navigateHomeSkipLogin() {
        val bundle = Bundle()
        val data =
            intent?.getParcelableExtra<FireBaseData>(
                "data"
            )

        bundle.putParcelable (
            "data",
            data
        )

        RedirectionController.redirectActionFromActivity(
            this@HpLoginActivity,
            RedirectionController.RedirectionAction2(
                action = "HOME",
                dataPassing = arrayOf(bundle)
            )
        )

        finish()
    }

    /**
     * INVISIBLE rather than GONE keeps the error row's space, so the layout does not jump when
     * errors toggle.
     */
    private fun hideError() {
        getBinding().errorTv.visibility = View.INVISIBLE
    }

    private fun setupClickListeners() {
        val binding = getBinding()
        binding.continueBtn.apply {
            setOnClickListener {

                submitLogin()
            }

            // Returning true consumes every touch, so the click listener runs only through this
            // performClick on ACTION_UP.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
                true
            }

        }
    }

    private fun observeViewModel() {
        val binding = getBinding()
        // Each emission appends fragments to the adapter rather than replacing them. Tabs show
        // only for more than one page, e.g. a list of 3 shows tabs and auto-scroll cycles 0, 1, 2,
        // 0.
        viewModel.introTabs.observe(this) { list ->
            list?.forEach {
                pagerAdapter?.addFragment(HpIntroFragment.newInstance(it))
            }
            pagerAdapter?.notifyDataSetChanged()

            val showTabs = list?.let {
                it.size > 1
            } ?: false

            binding.introTl.visibility =
                ViewUtils2.toVisibility(showTabs)
            introCount = list?.size ?: 0
            startAutoScroll()
        }

        viewModel.toastEvent.observe(this) { show ->
            showToast(show)
        }

        viewModel.redirectionEvent.observe(this) {
            RedirectionController.redirectActionFromActivity(
                this, it
            )
        }

        // The progress view is shown while a view-model request is in flight and dismissed when
        // loadingEvent turns false.
        viewModel.loadingEvent.observe(this) { enabled ->
            if (enabled) {
                progressView.show()
            } else {
                progressView.dismiss()
            }
        }

        // View-model phone errors share errorTv with local validation, so the latest message wins.
        viewModel.phoneNumberError.observe(this) {
            showErrorMessage(
                it
            )
        }
    }

    private fun applyStyles() {
        val binding = getBinding()
        ViewUtils2.setRoundedBackground(
            view = binding.topContainer,
            color = ContextCompat.getColor(
                this,
                ColorRes.top_container_bg
            ),
            radius = HeaderUtils.dpToPx(
                20f
            )
        )

        // The two top corners round; the radii go two per corner, from the top left clockwise.
        val topRadius = HeaderUtils.dpToPx(24f)
        ViewUtils2.setRoundedRectBackground(
            binding.bottomContainerLlc,
            Color.parseColor("#FFFFFF"),
            floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
        )

        ViewUtils2.setRoundedBackground(
            view = binding.phoneNoLlc,
            color = Color.parseColor("#FFFFFF"),
            radius = HeaderUtils.dpToPx(12f),
            strokeColor = Color.parseColor("#E6E9EF"),
            strokeWidth = HeaderUtils.dpToPx(1)
        )

        binding.apply {
            // Each keystroke first clears the error, then the after-change check re-validates.
            // Empty text shows empty_phone_number, an invalid number shows invalid_phone_number,
            // and a valid number leaves the error hidden.
            phoneNoEt.doOnTextChanged { _, _, _, _ ->
                hideError()
            }
            phoneNoEt.doAfterTextChanged {
                run {
                    val text = phoneNoEt.text?.trim()?.toString()
                    if (text.isNullOrBlank()) {
                        showErrorMessage(
                            getString(StringRes.empty_phone_number)
                        )
                    } else {
                        if (!isValidPhone(text)) {
                            showErrorMessage(
                                getString(StringRes.invalid_phone_number)
                            )
                        } else {
                            hideError()
                        }
                    }
                }
            }
        }
    }

    private fun setupIntroPager() {
        val binding = getBinding()
        pagerAdapter = IntroPagerAdapter(
            fragmentActivity = this,
        )
        // ViewPager2 keeps up to four pages on each side of the current one alive, so the intro
        // fragments are not torn down while the carousel cycles.
        binding.introVp.offscreenPageLimit = 4
        binding.introVp.adapter = pagerAdapter

        // The mediator links tabs to pages and gives each tab the inflated indicator view in place
        // of a text label.
        TabLayoutMediator(
            binding.introTl,
            binding.introVp,
        ) { tab, position ->
            tab.customView = createTabView()
        }.attach()

        ScreenUtils.configureViewPager(
            binding.introVp
        )

        binding.introVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Stop the automatic paging for good
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                    autoScrollJob?.cancel()
                }
            }
        })
    }

    private fun showErrorMessage(message: String) {
        getBinding().errorTv.visibility = View.VISIBLE
        getBinding().errorTv.text = message
    }

    /**
     * Hands back the stored fragment instances themselves, so the page count is the length of that
     * list.
     */
    inner class IntroPagerAdapter(
        fragmentActivity: FragmentActivity
    ) : FragmentStateAdapter(fragmentActivity) {
        private var fragments =
            mutableListOf<Fragment>()

        fun addFragment(fragment: Fragment) =
            fragments.add(fragment)

        override fun getItemCount(): Int =
            fragments.size

        override fun createFragment(position: Int): Fragment =
            fragments[position]
    }

    private fun inflateBinding() =
        HpLoginBinding.inflate(
            layoutInflater
        )

    private fun getBinding(): HpLoginBinding {
        return bindingLazy
    }

    /**
     * Inflating with a null parent means the layout root's XML layout params are not applied; the
     * tab sizes the view.
     */
    private fun createTabView(): View {
        val view = LayoutInflater.from(this)
            .inflate(
                LayoutIds.intro_tab_indicator,
                null
            )
        return view
    }

    // Cycles through the intro pages every 5 seconds until the user scrolls
    private fun startAutoScroll() {
        // Cancelling first keeps a single loop running when introTabs emits more than once.
        autoScrollJob?.cancel()

        val binding = getBinding()
        autoScrollJob = lifecycleScope.launch {
            var index = 0

            // Both conditions are re-checked before each page change. The first pass selects page
            // 0 at once, then waits 5000 ms per page, and the loop ends with lifecycleScope when
            // the activity is destroyed.
            while (introCount > 0 && !userScrolled) {
                binding.introVp.setCurrentItem(index, true)
                index = (index + 1) % introCount
                delay(5000L)
            }
        }
    }

    /**
     * Empty and malformed input both show invalid_phone_number here. A valid number closes the
     * keyboard and goes to verifyUser trimmed.
     */
    private fun submitLogin() {
        val text = getBinding().phoneNoEt.text?.trim()?.toString()
        if (text.isNullOrBlank()) {
            showErrorMessage(
                getString(StringRes.invalid_phone_number)
            )
        } else {
            if (!isValidPhone(text)) {
                showErrorMessage(
                    getString(StringRes.invalid_phone_number)
                )
            } else {
                KeyboardUtils.hideKeyboard(this)

                viewModel.verifyUser(text)
            }
        }
    }

    /**
     * Only request code 1 with RESULT_OK is handled. A missing intent or a blank phone or password
     * shows a generic toast and returns; otherwise both values are passed to login.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val userPhoneNumber =
                    data?.getStringExtra("phoneNumber")

                val userPassword =
                    data?.getStringExtra("password")

                if (data == null ||
                    userPhoneNumber.isNullOrBlank() ||
                    userPassword.isNullOrBlank()) {
                    showToast(HPToastPOJO("Something went wrong"))
                    return
                }

                login(userPhoneNumber, userPassword)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {}

    /**
     * The pager is built before the observers attach, so pagerAdapter exists when the introTabs
     * value requested by fetchIntroTabs is delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getBinding().root)

        if (isLoggedIn()) {
            navigateHomeSkipLogin()
            return
        }

        viewModel = ViewModelProvider(this)
            .get(HpLoginVM::class.java)

        showLogoutMessage()

        viewModel.restoreScreenSource(intent.extras)
        viewModel.fetchIntroTabs()

        applyStyles()

        setupIntroPager()

        observeViewModel()

        setupClickListeners()
    }

    /**
     * Drops the adapter reference and stops the auto-scroll loop before the base teardown.
     */
    override fun onDestroy() {
        pagerAdapter = null
        autoScrollJob?.cancel()
        super.onDestroy()
    }
}
