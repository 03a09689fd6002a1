/*
 * Runs a screen where the user types a new password twice and submits it to reset their password.
 * The fragment-scoped HpResetPasswordVM performs the update, and its result is forwarded to the
 * activity-scoped HpPasswordActivityVM. Text watchers refresh a four-item checklist and the submit
 * button's enabled state on every keystroke. Focus-loss listeners show or clear per-field error
 * messages. Submit is enabled only when the trimmed password passes isValidPassword and equals the
 * trimmed confirmation.
 */
package com.elsavo.app.v2.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.FragmentResetPasswordBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.HeaderUtils
import java.util.regex.Pattern

class HpResetPasswordFragment : BaseHPFragment() {

    private lateinit var binding: FragmentResetPasswordBinding

    private lateinit var viewModel: HpResetPasswordVM

    private lateinit var passwordActivityVM: HpPasswordActivityVM

    /**
     * Each holds its field's text as it was just before the latest edit, so afterTextChanged can
     * tell whether the content actually changed.
     */
    private var password: String = ""
    private var confirmPassword: String = ""
    companion object {
        /**
         * The bundle is stored as the fragment's arguments, which onViewCreated passes to
         * restoreScreenSource.
         */
        fun newInstance(arguments: Bundle?): HpResetPasswordFragment {
            return HpResetPasswordFragment().apply {
                this.arguments = arguments
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both view models are created before observeViewModel. The final two calls set the starting
     * state: submit is disabled and all checklist items are grey.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(binding.rootCl)

        // Initialize view model
        viewModel = ViewModelProvider(this)[HpResetPasswordVM::class.java]

        // Scoped to the activity, so the reset result reaches whatever else in the activity
        // observes this shared view model.
        passwordActivityVM =
            ViewModelProvider(requireActivity())[HpPasswordActivityVM::class.java]

        viewModel.restoreScreenSource(arguments)

        applyGridBackground()
        setupListeners()

        focusPasswordInput()

        observeViewModel()

        updateSubmitState()
        updatePasswordConditions(null)
    }

    /* ---------------- LISTENERS ---------------- */

    private fun setupListeners() {

        binding.backButton.setOnClickListener {
            navigateBack()
        }

        binding.passwordHtil.findViewById<View>(AppIds.inputBackground)
            .setBackgroundColor(Color.TRANSPARENT)

        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Overwritten before every edit, so it always holds the text from just before the
                // current change.
                password = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A real content change hides any shown error; an edit that leaves the text
                // identical keeps it.
                if (s.toString() != password)
                    clearFieldError(binding.passwordHtil, binding.passwordErrorHitv)

                // This local shadows the field. The checklist is driven by trimmed text, so
                // leading or trailing spaces never count toward the length.
                val password = s?.trim()?.toString()
                updatePasswordConditions(password)
                updateSubmitState()
            }
        })

        // Validation is only shown when the field loses focus. A blank field leaves the current
        // error state untouched.
        binding.passwordEt.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val password = binding.passwordEt.text?.trim()?.toString()

                if (!password.isNullOrBlank()) {
                    if (!isValidPassword(password)) {
                        showFieldError(
                            binding.passwordHtil,
                            binding.passwordErrorHitv,
                            getString(StringRes.invalidPasswordError)
                        )
                    } else {
                        clearFieldError(binding.passwordHtil, binding.passwordErrorHitv)
                    }
                }
            }
        }


        binding.confirmPasswordHtil.findViewById<View>(AppIds.inputBackground)
            .setBackgroundColor(Color.TRANSPARENT)
        binding.confirmPasswordEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                confirmPassword = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Same snapshot comparison as the password field: only a real change hides the
                // mismatch error.
                if (s.toString() != confirmPassword) {
                    clearFieldError(binding.confirmPasswordHtil, binding.confirmPasswordErrorHitv)
                }

                updateSubmitState()
            }
        })


        binding.confirmPasswordEt.setOnFocusChangeListener { _, hasFocus ->

            if (!hasFocus) {

                val password = binding.passwordEt.text?.trim()?.toString()
                val confirm = binding.confirmPasswordEt.text?.trim()?.toString()

                // While the password is blank, no mismatch is reported. Trimmed values are
                // compared, so "abc12!" and "abc12! " count as equal.
                if (!password.isNullOrBlank()) {

                    if (password != confirm) {
                        showFieldError(
                            binding.confirmPasswordHtil,
                            binding.confirmPasswordErrorHitv,
                            "Password doesn’t match. Please enter again"
                        )
                    } else {
                        clearFieldError(binding.confirmPasswordHtil, binding.confirmPasswordErrorHitv)
                    }

                }
            }
        }


        binding.submitButton.setOnClickListener(View.OnClickListener {

            // The trimmed text is sent. The button is disabled unless updateSubmitState found this
            // value valid and matching.
            val password = binding.passwordEt.text?.trim()?.toString() ?: return@OnClickListener
            viewModel.updatePassword(password)
        })
    }


    private fun observeViewModel() {

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Each
        // reset result is handed to the activity view model's sign-in event.
        viewModel.passwordResetEvent.observe(viewLifecycleOwner) {
            passwordActivityVM.postSignInEvent(it)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            // loadingDialog may be null, in which case the event is ignored.
            if (it) loadingDialog?.show() else loadingDialog?.dismiss()
        }
    }

    private fun focusPasswordInput() {
        // Focus is requested at once, but the keyboard is shown about 100 ms later. If the
        // fragment has lost its context by then, nothing happens.
        binding.passwordEt.postDelayed({
            context?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.passwordEt, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 100)
        binding.passwordEt.requestFocus()
    }

    private fun updateSubmitState() {

        val password = binding.passwordEt.text?.trim()?.toString()
        val confirmPassword = binding.confirmPasswordEt.text?.trim()?.toString()

        // Elvis binds tighter than &&, so this reads as (valid ?: false) && match. For example,
        // "abc12!" with "abc12!" enables the button; "abc12!" with "abc12" disables it.
        val isValid = password?.let {
            isValidPassword(it)
        } ?: false && (password == confirmPassword)

        if (isValid) {
            binding.submitButton.isEnabled = true
            binding.submitButton.setBackgroundColor(
                ContextCompat.getColor(requireContext(), ColorRes.buttonEnabled)
            )
        } else {
            binding.submitButton.isEnabled = false
            // The grey is applied only if parseColor returns a non-null value.
            HeaderUtils.parseColor("#D0D4DC")?.let { binding.submitButton.setBackgroundColor(it) }
        }
    }

    private fun updatePasswordConditions(password: String?) {

        // Null is passed only from onViewCreated, to draw every condition as unmet before any
        // typing.
        if (password == null) {

            setConditionState(binding.conditionContainsMin6CharHitv, false)
            setConditionState(binding.conditionContainsLetterHitv, false)
            setConditionState(binding.conditionContainsSpCharHitv, false)
            setConditionState(binding.conditionContainsNumHitv, false)
            return
        }

        val length = password.length >= 6

        setConditionState(binding.conditionContainsMin6CharHitv, length)

        val hasViews = Pattern.compile(".*[a-zA-Z].*").matcher(password).matches()
        setConditionState(binding.conditionContainsLetterHitv, hasViews)

        // Only the listed characters count as special. For example, "abc123%" or "abc123." leaves
        // this condition unmet.
        val hasSpecial = Pattern
            .compile(".*[!@#&()–{}:;',?/*~\$^+=<>].*")
            .matcher(password)
            .matches()

        setConditionState(binding.conditionContainsSpCharHitv, hasSpecial)

        val hasDigits = Pattern.compile(".*[0-9].*").matcher(password).matches()
        setConditionState(binding.conditionContainsNumHitv, hasDigits)
    }

    private fun setConditionState(view: HPIconTextView, isValid: Boolean) {

        // Teal marks a met condition, grey an unmet one. The icon is tinted with the same colour.
        val color = if (isValid) "#0A757C" else "#AFB4C0"

        // The view's own current text is passed back in, so the label stays the same and only the
        // colour changes.
        view.applyStyle(
            text = view.text.toString(),
            textColor = color,
            imageIcon = DrawableIds.conditionIcon,
            imageColor = HeaderUtils.parseColor(color),
            startPadding = 0f,
            endPadding = 0f,
            topPadding = 0f,
            bottomPadding = 0f,
            isVisible = true
        )
    }

    private fun applyGridBackground() {
        val gridView = binding.conditionsGl

        // The non-null assertions assume these fixed colour strings always parse. A 12 dp corner
        // radius and a 1 dp border are applied to the conditions grid.
        val color = HeaderUtils.parseColor("#F8F9FC")!!
        val radius = HeaderUtils.dpToPx(12f)

        val strokeWidth = HeaderUtils.dpToPx(1)
        val strokeColor = HeaderUtils.parseColor("#E6E9EF")!!

        ViewUtils2.setRoundedBackground(gridView, color, radius, strokeColor, strokeWidth)
    }

    /**
     * Only the box stroke colour changes, and the message appears in the separate view below the
     * field.
     */
    private fun showFieldError(layout: TextInputLayout, errorView: HPIconTextView, msg: String) {
        layout.boxStrokeColor = ContextCompat.getColor(requireContext(), ColorRes.strokeError)
        errorView.text = msg
        errorView.visibility = View.VISIBLE
    }

    private fun clearFieldError(layout: TextInputLayout, errorView: HPIconTextView) {
        layout.boxStrokeColor = ContextCompat.getColor(requireContext(), ColorRes.strokeDefault)
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift
        // when errors toggle.
        errorView.visibility = View.INVISIBLE
    }

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * This runs the same four checks as the checklist and also rejects any space. So "ab c1!d"
     * ticks every checklist item but still leaves submit disabled. The patterns are compiled again
     * on every call.
     */
    private fun isValidPassword(password: String?): Boolean {
        if (password == null) return false
        val length = password.length >= 6
        val hasViews = Pattern.compile(".*[a-zA-Z].*").matcher(password).matches()
        val hasSpecial =
            Pattern.compile(".*[!@#&()–{}:;',?/*~$^+=<>].*").matcher(password).matches()
        val hasDigits = Pattern.compile(".*[0-9].*").matcher(password).matches()
        val noSpaces = !password.contains(" ")
        return length && hasViews && hasSpecial && hasDigits && noSpaces
    }
}
