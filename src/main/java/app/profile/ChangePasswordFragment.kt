/*
 * Runs a three-field password change form: the old, new and confirm inputs each push their trimmed
 * text to an activity-scoped ProfileViewModel and check themselves locally to show or hide inline
 * error labels. The view model drives the rest: its button and rule lists are bound into the
 * layout, and its discard event pops this screen. onViewCreated wires the fields first, then the
 * observers, then resets the form.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base.BaseHPFragment
import app.core.AppUtils
import app.databinding.CheckoutFormBinding4
import app.databinding.IconTextBinding
import app.elsavo.utilities.addTextWatcher
import app.model2.CTA as CallToAction
import app.text.onClickListener
import app.text.visibilityOf

class ChangePasswordFragment : BaseHPFragment() {

    private lateinit var binding: CheckoutFormBinding4

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance; being
     * lazy, it must not be read before the fragment is attached.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ProfileViewModel::class.java)
    }

    companion object {
        fun create(): ChangePasswordFragment = ChangePasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckoutFormBinding4.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPasswordFields()
        observeViewModel()
        // Called after the observers are attached, so the reset values reach the views bound in
        // observeViewModel.
        viewModel.resetPasswordForm()
    }

    private fun setupPasswordFields() {
        binding.thirdIcon.applyStyle(
            text = "Change Password"
        )
        binding.imageView.onClickListener {
            viewModel.confirmDiscardProfile()
        }
        // Old password
        binding.thirdInputLayout.apply {
            hint = "Old Password*"
            visibility = visibilityOf(true)
            isEnabled = true
        }
        // While typing, the error label is hidden and the text goes to setPasswordConfirm; once
        // the edit settles, a blank value brings the label back.
        binding.thirdInput.addTextWatcher(
            onTextChanged = { text ->
                binding.fifthIcon.applyStyle(text = "", isVisible = false)
                viewModel.setPasswordConfirm(text?.trim()?.toString())
            },
            afterTextChanged = {
                val value = binding.thirdInput.text?.trim()?.toString()
                if (value.isNullOrBlank()) {
                    binding.fifthIcon.applyStyle(text = getString(R.string.checkout_enter_profile_email))
                } else {
                    binding.fifthIcon.applyStyle(text = "", isVisible = false)
                }
            }
        )

        // New password
        binding.secondInputLayout.apply {
            hint = "New Password*"
            visibility = visibilityOf(true)
            isEnabled = true
        }
        // The checks run in order, so only the first failure shows. New "abc" gives the
        // weak-password message and skips the match check. A strong new value that differs from
        // the confirm field puts the mismatch message on the confirm field's label, not this one.
        binding.secondInput.addTextWatcher(
            onTextChanged = { text ->
                binding.fourthIcon.applyStyle(text = "", isVisible = false)
                viewModel.setPasswordNew(text?.trim()?.toString())
            },
            afterTextChanged = {
                val newPass = binding.secondInput.text?.trim()?.toString()
                val confirmPass = binding.firstInput.text?.trim()?.toString()
                when {
                    newPass.isNullOrBlank() -> binding.fourthIcon.applyStyle(
                        text = getString(R.string.checkout_enter_profile_email)
                    )
                    !AppUtils.isStrongPassword(newPass) -> binding.fourthIcon.applyStyle(
                        text = getString(R.string.text_err_weak_password)
                    )
                    newPass != confirmPass -> binding.firstIcon.applyStyle(
                        text = getString(R.string.confirm_password_incorrect)
                    )
                    else -> {
                        // Both labels are cleared here, because a valid matching new value also
                        // settles the confirm field.
                        binding.fourthIcon.applyStyle(text = "", isVisible = false)
                        binding.firstIcon.applyStyle(text = "", isVisible = false)
                    }
                }
            }
        )

        // Confirm new password
        binding.firstInputLayout.apply {
            hint = "Confirm New Password*"
            visibility = visibilityOf(true)
            isEnabled = true
        }
        // The confirm text goes to setProfileEmail. Here, blank is checked before mismatch, so an
        // empty confirm field shows the empty message rather than the mismatch message.
        binding.firstInput.addTextWatcher(
            onTextChanged = { text ->
                binding.firstIcon.applyStyle(text = "", isVisible = false)
                viewModel.setProfileEmail(text?.trim()?.toString())
            },
            afterTextChanged = {
                val confirmPass = binding.firstInput.text?.trim()?.toString()
                val newPass = binding.secondInput.text?.trim()?.toString()
                when {
                    confirmPass.isNullOrBlank() -> binding.firstIcon.applyStyle(
                        text = getString(R.string.checkout_enter_profile_email)
                    )
                    newPass != confirmPass -> binding.firstIcon.applyStyle(
                        text = getString(R.string.confirm_password_incorrect)
                    )
                    else -> binding.firstIcon.applyStyle(text = "", isVisible = false)
                }
            }
        )
        binding.lastIcon.applyStyle(
        "New password must meet the following requirements:"
        )
        // Only forwards the tap; any check of the values happens inside submitPasswordForm.
        binding.inputContainer.onClickListener {
            viewModel.submitPasswordForm()
        }
    }

    private fun observeViewModel() {
        // Route the system back press to the view model while the view is alive
        val dispatcher = activity?.onBackPressedDispatcher

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Because it is enabled, it catches every back press, and the screen closes only through
        // discardProfileEvent.
        dispatcher?.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.confirmDiscardProfile()
            }
        })

        // Observe button
        viewModel.passwordButton.observe(viewLifecycleOwner) { item ->
            bindSummary(item)
        }

        // Observe rules
        viewModel.passwordRules.observe(viewLifecycleOwner) { items ->
            bindItems(items)
        }

        // Handle discard
        viewModel.discardProfileEvent.observe(viewLifecycleOwner) {
            // The same exit path serves both the close icon and the system back press.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun bindSummary(item: CallToAction?) {
        // A null item leaves the divider and button as they were.
        item?.let {
            binding.divider.visibility = visibilityOf(true)
            binding.secondIcon.applyStyle(
                text = it.text,
                textColor = it.textColor,
                backgroundColor = it.bgColor,
                strokeColor = it.borderColor,
                radiusTopLeft = 8f,
                radiusTopRight = 8f,
                radiusBottomLeft = 8f,
                radiusBottomRight = 8f,
            )
        }
    }

    private fun bindItems(items: List<CallToAction>?) {
        // Clears the old rows first, so each new emission replaces the list instead of adding to
        // it. A null list leaves the container empty.
        binding.buttonContainer.removeAllViews()
        items?.forEach { item ->
            val cartItemBinding = IconTextBinding.inflate(layoutInflater, binding.buttonContainer, true)
            cartItemBinding.iconText.applyStyle(
                text = item.text,
                textColor = item.textColor,
                startDrawableRes = item.imageIcon,
                startTintColor = item.imageColor,

                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
