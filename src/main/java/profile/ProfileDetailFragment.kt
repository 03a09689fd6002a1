package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.base.BaseHPFragment
import app.databinding.CheckoutFormBinding
import app.model2.CTA
import app.profile.ProfileViewModel
import app.text.onClickListener
import com.evdara.app.R

/**
 * The account details' edit screen that HPProfileActivity pushes from the profile's "Edit
 * details": the user's name, phone number and email, filled from the loaded profile, and Save,
 * which ProfileViewModel sends (a new phone number first asks for its OTP); back asks before
 * dropping changes.
 */
class ProfileDetailFragment : BaseHPFragment() {

    private lateinit var binding: CheckoutFormBinding

    /** Activity-scoped, as ProfileFragment's, so the loaded profile is here. */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[ProfileViewModel::class.java] }

    companion object {
        fun newInstance(): ProfileDetailFragment = ProfileDetailFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckoutFormBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneView.applyStyle(text = getString(R.string.edit_profile_title), isVisible = true)
        binding.nameLayout.hint = getString(R.string.profile_name_hint)
        binding.phoneLayout.hint = getString(R.string.profile_phone_hint)
        binding.emailLayout.hint = getString(R.string.profile_email_hint)
        val user = viewModel.profile?.user
        binding.nameInput.setText(user?.name)
        binding.phoneInput.setText(user?.phoneNumber)
        binding.emailInput.setText(user?.email)
        binding.nameInput.doAfterTextChanged { viewModel.setSmsNotification(it?.trim()?.toString()) }
        binding.phoneInput.doAfterTextChanged { viewModel.setEmailNotification(it?.trim()?.toString()) }
        binding.emailInput.doAfterTextChanged { viewModel.setPhoneNotification(it?.trim()?.toString()) }
        // The form starts from the loaded user, so Save stays off until something changes.
        viewModel.setSmsNotification(user?.name)
        viewModel.setEmailNotification(user?.phoneNumber)
        viewModel.setPhoneNotification(user?.email)

        binding.image.onClickListener { viewModel.confirmDiscardAccount() }
        binding.actionOne.onClickListener { viewModel.submitProfileForm() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.confirmDiscardAccount()
        })
        viewModel.profileSaveButton.observe(viewLifecycleOwner) { bindSaveButton(it) }
        viewModel.outletDiscardEvent.observe(viewLifecycleOwner) { activity?.supportFragmentManager?.popBackStack() }
    }

    private fun bindSaveButton(cta: CTA?) {
        cta ?: return
        binding.actionOne.applyStyle(text = cta.text, textColor = cta.textColor, backgroundColor = cta.bgColor, strokeColor = cta.borderColor)
    }
}
