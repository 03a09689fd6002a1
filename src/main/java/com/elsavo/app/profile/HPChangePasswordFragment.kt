/*
 * Builds the change-password screen, with fields for the old password, the new password and its
 * confirmation, and feeds their trimmed text into a profile view model shared at the activity
 * level. The fragment observes that view model for three things: a submit CTA to style, a list of
 * requirement rows to redraw, and a discard signal that pops the fragment off the back stack. Both
 * the system back press and the toolbar back icon call confirmDiscardChanges instead of leaving
 * directly. Views and observers are wired before resetPasswordForm is called.
 */
package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.FragmentChangePasswordBinding
import com.elsavo.app.databinding.ItemPasswordRuleBinding
import com.elsavo.app.hpuikit.models.CTA
import app.core.AppUtils
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.HeaderUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.setTextChangeListener

class HPChangePasswordFragment : BaseHPFragment()    {
    private var _binding: FragmentChangePasswordBinding?= null
    /**
     * This is only valid between onCreateView and onDestroyView; the !! throws if it is read
     * outside that window.
     */
    private val binding get() = _binding!!

    private val viewModel by lazy {
        // The view model is scoped to the activity, so other fragments of the same activity that
        // use HPProfileVM share its state. It is lazy, so requireActivity runs on first use in
        // onViewCreated, after the fragment is attached.
        ViewModelProvider(requireActivity()).get(HPProfileVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }




    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed hierarchy while it
        // sits on the back stack.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(binding.hpToolbar)
        setupViews()
        observeState()
        viewModel.resetPasswordForm()
    }

    private fun observeState() {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it is
        // enabled it takes every back press, and the screen closes only when discardChangesEvent
        // fires.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.confirmDiscardChanges()
                }
            }
        )

        viewModel.ctaEvent.observe(viewLifecycleOwner) { cta ->
            bindCta(cta)
        }
        viewModel.passwordRulesEvent.observe(viewLifecycleOwner) { actions ->
            renderButtons(actions)
        }
        viewModel.discardChangesEvent.observe(viewLifecycleOwner) {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun bindCta(cta: CTA?) {
        // A null CTA returns early and leaves the container's current visibility unchanged.
        cta ?: return
        binding.ctaContainer.visibility = true.toVisibility()
        binding.ctaItv.setData(text = cta.title, textColor = cta.titleColor ?: "#FFFFFF")
        // If the background colour does not parse, 0 is used. The 8dp corner radius is converted
        // to pixels, and the border is 1 wide.
        ViewUtils2.setRoundedBackground(
            binding.ctaItv,
            ViewUtils2.parseColor(cta.bgColor) ?: 0,
            HeaderUtils.dpToPx(8f),
            ViewUtils2.parseColor(cta.borderColor),
            1
        )
    }

    private fun renderButtons(actions: List<CTA>?) {
        // Old rows are cleared before rebuilding so repeated emissions do not stack duplicates; a
        // null list leaves the container empty.
        binding.rulesLl.removeAllViews()
        actions?.forEach { actionCta ->
            ItemPasswordRuleBinding.inflate(layoutInflater, binding.rulesLl, true).apply {
                ruleItv.setData(text = actionCta.title, textColor = actionCta.titleColor ?: "#828282")
                // When rightIcon is present it becomes the left compound drawable; rows without it
                // show no icon.
                actionCta.rightIcon?.let { ruleItv.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
            }
        }
    }

    private fun setupViews() {
        binding.titleItv.setData(text = "Change Password")
        binding.backHiv.setDebouncedClickListener {
            viewModel.confirmDiscardChanges()
        }

        binding.oldPasswordTil.hint = "Old Password*"
        binding.oldPasswordTil.visibility = true.toVisibility()
        binding.oldPasswordTil.isEnabled = true
        // Each edit hides the error and pushes the trimmed text to the view model; the field is
        // validated only when it loses focus.
        binding.oldPasswordEt.setTextChangeListener(
            doBeforeTextChange = {
                // Empty text with isVisible = false hides the error label
                binding.oldPasswordErrorItv.setData(text = "", isVisible = false)
                viewModel.updateOldPassword(it?.toString()?.trim())
            },
            doOnFocusLost = {
                val oldPassword = binding.oldPasswordEt.text?.trim()?.toString()
                if (oldPassword.isNullOrBlank()) {
                    // Text made only of spaces, such as "   ", trims to blank and shows this
                    // error.
                    binding.oldPasswordErrorItv.setData(text = getString(StringRes.invalid_code))
                } else {
                    binding.oldPasswordErrorItv.setData(text = "", isVisible = false)
                }
            })

        binding.newPasswordTil.hint = "New Password*"
        binding.newPasswordTil.visibility = true.toVisibility()
        binding.newPasswordTil.isEnabled = true
        binding.newPasswordEt.setTextChangeListener(
            doBeforeTextChange = {
                binding.newPasswordErrorItv.setData(text = "", isVisible = false)
                viewModel.updateNewPassword(it?.toString()?.trim())
            },
            doOnFocusLost = {
                val otp = binding.newPasswordEt.text?.trim()?.toString()
                val confirmOtp = binding.confirmPasswordEt.text?.trim()?.toString()
                when {
                    // Checks run in this order: blank, then strength, then mismatch. For example,
                    // a new password that passes isStrongPassword while the confirm field is empty
                    // reaches the mismatch branch.
                    otp.isNullOrBlank() -> {
                        binding.newPasswordErrorItv.setData(text = getString(StringRes.invalid_code))
                    }
                    !AppUtils.isStrongPassword(otp) -> {
                        binding.newPasswordErrorItv.setData(text = getString(StringRes.invalid_install))
                    }
                    // The mismatch error goes on the confirm field's label, not the new password's
                    // label.
                    otp != confirmOtp -> {
                        binding.confirmPasswordErrorItv.setData(text = getString(StringRes.err_cpassword_mismatch))
                    }
                    else -> {
                        binding.newPasswordErrorItv.setData(text = "", isVisible = false)
                    }
                }
            })
        binding.confirmPasswordTil.hint = "Confirm New Password*"
        binding.confirmPasswordTil.visibility = true.toVisibility()
        binding.confirmPasswordTil.isEnabled = true
        binding.confirmPasswordEt.setTextChangeListener(
            doBeforeTextChange = {
                binding.confirmPasswordErrorItv.setData(text = "", isVisible = false)
                viewModel.updateConfirmedPassword(it?.toString()?.trim())
            },
            doOnFocusLost = {
                val otp = binding.newPasswordEt.text?.trim()?.toString()
                val confirmOtp = binding.confirmPasswordEt.text?.trim()?.toString()
                when {
                    // Only blankness and equality are checked here; strength is checked only when
                    // the new password field loses focus.
                    confirmOtp.isNullOrBlank() -> {
                        binding.confirmPasswordErrorItv.setData(text = getString(StringRes.invalid_code))
                    }
                    otp != confirmOtp -> {
                        binding.confirmPasswordErrorItv.setData(text = getString(StringRes.err_cpassword_mismatch))
                    }
                    else -> {
                        binding.confirmPasswordErrorItv.setData(text = "", isVisible = false)
                    }
                }
            })

        binding.rulesHeaderItv.setData(text = "New password must meet the following requirements:")

        // Validation and the request itself are left to submitPasswordChange; the debounced
        // listener guards against rapid repeat taps.
        binding.ctaCl.setDebouncedClickListener {
            viewModel.submitPasswordChange()
        }
    }

    companion object Factory {
        /**
         * Takes no arguments; all form state lives in the shared view model.
         */
        fun create(): HPChangePasswordFragment = HPChangePasswordFragment()
    }
}
