/*
 * Screen for entering or editing a name and phone number, which keeps the values in
 * HPProfileNameVM and reacts to that view model's events. onViewCreated creates the view models,
 * fills the views from the fragment arguments, then wires listeners and observers; all three steps
 * need viewModel, so this order must hold. Text edits, the checkbox and picked contacts write
 * straight into viewModel fields. Its events update the button, loading dialog, toasts and errors,
 * pop the back stack, or set an activity result and finish. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.elsavo.app.profilev2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.ProfileNameBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.utilities.HPMap
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.profile.HPProfileVM
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.HPError
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.lang.ref.WeakReference

class HPProfileNameFragment : BaseHPFragment() {

    companion object {
        /**
         * Request code passed to startActivityForResult for the contact picker, and matched again
         * in onActivityResult.
         */
        private const val REQUEST_PICK_CONTACT = 1123

        /**
         * Copies each known key from the map into the argument bundle. A value of the wrong type
         * is not converted: strings become null, outletId becomes 0 and the two flags become
         * false, so an outletId stored as a Long is written as 0.
         */
        fun newInstance(hpMap: HPMap): HPProfileNameFragment {
            val fragment = HPProfileNameFragment()
            fragment.arguments = Bundle().apply {
                putString("source", hpMap.map["source"] as? String)
                putString("number", hpMap.map["number"] as? String)
                putString("name", hpMap.map["name"] as? String)
                putInt("outletId", hpMap.map["outletId"] as? Int ?: 0)
                putBoolean("isPrimary", hpMap.map["isPrimary"] as? Boolean ?: false)
                putString("endpoint", hpMap.map["endpoint"] as? String)
                putString("receiverData", hpMap.map["receiverData"] as? String)
                putBoolean("isPrimaryReceiver", hpMap.map["isPrimaryReceiver"] as? Boolean ?: false)
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var bindingRef: ProfileNameBinding? = null
    private val binding get() = bindingRef!!

    /**
     * Both are assigned only in onViewCreated, and only when the activity is present and not
     * finishing.
     */
    private lateinit var viewModel: HPProfileNameVM
    private lateinit var activityViewModel: HPProfileVM

    /**
     * Each handler below forwards its value to the view model without checking it; enabling the
     * submit button is driven only by submitEnabledEvent.
     */
    private fun bindViewListeners() {
        ViewUtils2.addTextChangedListener(binding.userNameTiet) { text -> onUserNameChanged(text) }
        ViewUtils2.addTextChangedListener(binding.userPhoneTiet) { text -> onUserPhoneChanged(text) }
        binding.submitButton.setOnClickListener(View.OnClickListener { view -> onSaveClicked(view) })
        binding.primaryReceiverCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onPrimaryToggled(buttonView, isChecked)
        }
        binding.backButton.setOnClickListener { view -> onBackClicked(view) }
        binding.pickContactIcon.setOnClickListener { view -> onPickContactClicked(view) }
    }

    private fun onUserNameChanged(text: String) {
        viewModel.userName = text
    }

    private fun onUserPhoneChanged(text: String) {
        viewModel.userPhone = text
    }

    private fun onSaveClicked(view: View) = viewModel.onSendOTPClick()

    private fun onPrimaryToggled(button: CompoundButton, checked: Boolean) {
        viewModel.receiverPrimary = checked
    }

    /**
     * Pops the parent back stack if it has an entry. Otherwise it finishes the host activity, but
     * only while this fragment is attached and the activity is neither finishing nor destroyed.
     */
    private fun onBackClicked(view: View) {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            activity?.finish()
        }
    }

    private fun onPickContactClicked(view: View) = requestContactPick()

    /**
     * Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears the
     * binding their callbacks use.
     */
    private fun observeViewModel() {
        viewModel.analyticsEvent.observe(viewLifecycleOwner, Observer { hpMap ->
            activityViewModel.setRedirectionData(hpMap!!)
        })
        viewModel.submitEnabledEvent.observe(viewLifecycleOwner, Observer { enabled ->
            binding.submitButton.isEnabled = enabled!!
        })
        // Any emitted value pops the back stack; the value itself is ignored.
        viewModel.successEvent.observe(viewLifecycleOwner, Observer { success ->
            parentFragmentManager.popBackStack()
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { error ->
            onError(error as? HPError)
        })
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer { toast ->
            showToast(toast as? HPToastPOJO)
        })
        viewModel.loadingEvent.observe(viewLifecycleOwner, Observer { loading ->
            onLoadingChanged(loading!!)
        })
        viewModel.checkoutSheetEvent.observe(viewLifecycleOwner, Observer { response ->
            returnCheckoutResponse(response)
        })
        viewModel.crystalEvent.observe(viewLifecycleOwner, Observer { data ->
            returnCrystalData(data)
        })
        viewModel.orderSuccessEvent.observe(viewLifecycleOwner, Observer { detail ->
            returnReceiverDetail(detail)
        })
    }

    private fun onError(error: HPError?) = showError(error)

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) loadingDialog?.show() else loadingDialog?.dismiss()
    }

    /**
     * Returns the response to the caller under "intent_checkout_response" with RESULT_OK, then
     * finishes. Nothing happens if the fragment is detached or the activity is finishing or
     * destroyed. The next two methods follow the same pattern with their own extra keys.
     */
    private fun returnCheckoutResponse(response: String?) {
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            val intent = Intent().apply {
                putExtra("intent_checkout_response", response)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    private fun returnCrystalData(data: String?) {
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            val intent = Intent().apply {
                putExtra("bs_widget_crystal_data_key", data)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    private fun returnReceiverDetail(detail: String?) {
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            val intent = Intent().apply {
                putExtra("intent_receiver_detail_response", detail)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * restoreScreenSource receives the arguments before any view-model field is read below.
     */
    private fun populateViews() {
        viewModel.restoreScreenSource(arguments)
        binding.helperTextView.text = viewModel.getHelperText()
        // The contact label and icon are hidden only for the sources "profile" and
        // "ADD_USER_PHONE_NUMBER". Any other source, including null, shows them.
        binding.pickContactLabel.visibility = ViewUtils2.toVisibility(
            viewModel.source != "profile" && viewModel.source != "ADD_USER_PHONE_NUMBER"
        )
        // These setText calls run before bindViewListeners, so they do not trigger the text
        // listeners.
        binding.userNameTiet.setText(viewModel.userName)
        binding.userPhoneTiet.setText(viewModel.userPhone)
        binding.submitButton.text = viewModel.getButtonLabel()

        val iconData = IconData(
            code = "ec53",
            color = ColorData(type = "red", tint = "500"),
            fontSize = "600"
        )
        StaticIconUtils.setIconData(binding.pickContactIcon, iconData)

        val visible = viewModel.source != "profile" && viewModel.source != "ADD_USER_PHONE_NUMBER"
        binding.pickContactIcon.visibility = ViewUtils2.toVisibility(visible)
        // The checkbox is shown only when receiverData is non-empty, and that same string is used
        // as its label.
        binding.primaryReceiverCheckbox.visibility = ViewUtils2.toVisibility(!viewModel.receiverData.isNullOrEmpty())
        binding.primaryReceiverCheckbox.text = viewModel.receiverData
        binding.primaryReceiverCheckbox.isChecked = viewModel.isInitialReceiverPrimary()
    }

    /**
     * On API levels above Q, this returns early when PermissionChecks reports false; on Q and
     * lower there is no check. The picker intent asks for phone-number rows and starts only if
     * some activity resolves it; otherwise the tap does nothing.
     */
    private fun requestContactPick() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!PermissionChecks.checkContactsPermission(this)) return
        }
        val ctx: Context = activity ?: return
        val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        intent.type = "vnd.android.cursor.dir/phone_v2"
        if (intent.resolveActivity(ctx.packageManager) != null) {
            startActivityForResult(intent, REQUEST_PICK_CONTACT)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for REQUEST_PICK_CONTACT is handled. From the way it is used,
        // the pair's first value is the name and its second is the phone number. If either is
        // empty, the fields are left unchanged.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contact = HPUtils.readContact(data, WeakReference(activity))
            if (contact.first.isEmpty() || contact.second.isEmpty()) return
            binding.userPhoneTiet.setText(contact.second)
            binding.userNameTiet.setText(contact.first)
            // The view model is also written directly here, as well as through the fields' text
            // listeners.
            viewModel.userPhone = contact.second
            viewModel.userName = contact.first
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        bindingRef = ProfileNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView so the destroyed view hierarchy is no longer referenced.
        bindingRef = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 9 is handled. An empty grant array, as from a cancelled request, or a
        // denial shows a toast. A grant is checked again with ContextCompat before the pick is
        // retried.
        if (requestCode == 9) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(HPToastPOJO("Please grant the contacts permission from settings"))
            } else if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                requestContactPick()
            }
        }
    }

    /**
     * All setup is skipped when the activity is missing or finishing. The view models must exist
     * before populateViews, and populateViews must run before listeners are bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = activity
        if (act != null && !act.isFinishing) {
            applyWindowInsets(binding.root)
            viewModel = ViewModelProvider(this).get(HPProfileNameVM::class.java)
            activityViewModel = ViewModelProvider(requireActivity()).get(HPProfileVM::class.java)
            populateViews()
            bindViewListeners()
            observeViewModel()
        }
    }
}
