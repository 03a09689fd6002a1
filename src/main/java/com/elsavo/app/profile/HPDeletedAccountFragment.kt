/*
 * Shows the screen a user sees after deleting their account. It fills the image, title and
 * subtitle from the delete-account success popup held in the config returned by GetConfigTask.
 * Leaving is only possible through the button, which opens login and clears the task, because back
 * presses are swallowed. The binding exists only between onCreateView and onDestroyView.
 */
package com.elsavo.app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.FragmentDeletedAccountBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.utilities.GetConfigTask

class HPDeletedAccountFragment : BaseHPFragment() {


    private var _binding: FragmentDeletedAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {

        fun newInstance(): HPDeletedAccountFragment {
            return HPDeletedAccountFragment()
        }
    }

    private fun openLoginScreen(view: View) {
        activity?.let {
            val intent = Intent(it, HpLoginActivity::class.java)
            requireActivity().startActivity(intent)
            // finishAffinity also finishes the activities below this one that share its affinity,
            // so back cannot return here.
            requireActivity().finishAffinity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeletedAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    private fun setUpUI() {
        val binding = this.binding

        val deletedConfigJson = GetConfigTask.getConfig()?.deleteAccountMeta?.successModalPopup ?: GetConfigTask.getConfig()?.deleteAccountMeta?.successModalPopup

        // Round-trips the config value through JSON so it can be re-read as a
        // CreditPaymentStatusPopup.
        val payStatusJson = JsonUtils.toJson(deletedConfigJson)

        // A missing config, null JSON or a parse exception all give null, so the image, title and
        // subtitle get null values.
        val deletedData: CreditPaymentStatusPopup? = payStatusJson?.let {
            try {
                val resultType = object : TypeToken<CreditPaymentStatusPopup>() {}.type
                GsonProvider.get().fromJson<CreditPaymentStatusPopup>(it, resultType)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

        activity?.let {
            Glide.with(binding.root.context)
                .load(deletedData?.imageStr)
                .into(binding.image)
        }

        binding.title.text = deletedData?.descriptionText
        binding.subtitle.text = deletedData?.descriptionSubText

        binding.button.setOnClickListener {
            openLoginScreen(it)
        }



        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressBlocker())

    }

    /**
     * Enabled from construction, so the empty handler consumes every back press while it is
     * registered.
     */
    class BackPressBlocker : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

}
