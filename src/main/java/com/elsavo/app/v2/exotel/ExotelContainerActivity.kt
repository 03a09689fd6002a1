/*
 * Collects a phone number and asks ExotelViewModel to start a call tied to an order. onCreate
 * inflates the view, gets the view model and parses the optional JSON "DATA" extra into
 * actionData. Only then are listeners and observers wired, since both read the binding and the
 * view model. The submit button is enabled only while the typed text passes
 * KeyboardUtils.isValidPhoneNumber. Redirection and error events from the view model go to
 * RedirectionController and the base retry handler.
 */
package com.elsavo.app.v2.exotel

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ExotelContainerBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPDueAmountPopup
import app.elsavo.utilities.addTextWatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExotelContainerActivity : BaseHPActivity() {

    private val binding: ExotelContainerBinding by lazy {
        ExotelContainerBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before setListeners and observeViewModel run; calling either earlier
     * would throw for an uninitialized lateinit property.
     */
    lateinit var exotelViewModel: ExotelViewModel

    fun isValidPhone(phoneNumber: String): Boolean {
        return KeyboardUtils.isValidPhoneNumber(phoneNumber)
    }

    /**
     * Stays null when the extra is absent or fails to parse, and then initiateCall receives a null
     * order number.
     */
    private var actionData: HPDueAmountPopup.ActionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.rootCl)
        exotelViewModel = ViewModelProvider(this).get(ExotelViewModel::class.java)


        intent.getStringExtra("DATA")?.let { jsonString ->
            try {
                // The anonymous TypeToken subclass keeps the generic type so Gson can build an
                // ActionData.
                val type = object : TypeToken<HPDueAmountPopup.ActionData>() {}.type
                actionData = GsonProvider.gson().fromJson(jsonString, type)
            } catch (e: Exception) {
                // A malformed payload is only logged, and the screen still opens without action
                // data.
                e.printStackTrace()
            }
        }

        setListeners()
        observeViewModel()
    }

    fun setListeners() {
        // Focus the phone field and open the keyboard once the screen has settled
        lifecycleScope.launch(coroutineContext) {
            // Waits 500 ms before opening the keyboard.
            delay(500)
            binding.phoneNumberEt.apply {
                KeyboardUtil.showKeyboard(this)
            }
        }
        binding.backIcon.setDebouncedClickListener {
            onBackPressed()
        }

        // Re-validates the whole field on every change, so pasting or deleting updates the button
        // immediately.
        binding.phoneNumberEt.addTextWatcher(
            onTextChanged = { editable ->
               binding.submitBtn.isEnabled = isValidPhone(binding.phoneNumberEt.text.toString())
            }
        )

        binding.submitBtn.setOnClickListener {
            exotelViewModel.initiateCall(binding.phoneNumberEt.text.toString(), actionData?.orderNumber)
        }


    }

    fun observeViewModel() {
        exotelViewModel.redirectionEvent.observe(this) { redirectionData ->
            RedirectionController.redirectActionFromActivity(this, redirectionData)

        }

        // An empty Bundle is passed along with the error.
        exotelViewModel.errorEvent.observe(this) { e ->
            handleRetryError(
                Bundle(),
                e
            )
        }
    }

    companion object
}
