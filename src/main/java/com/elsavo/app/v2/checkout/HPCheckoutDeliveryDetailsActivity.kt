/*
 * Hosts the checkout delivery-details screen, showing the list rendered by the checkout view model
 * in a ConfigAdapter and forwarding delivery-detail clicks back to it. The view model owns the
 * data: the activity only observes its LiveData streams and turns each emission into a list
 * update, a status view, a toast, a message, a popup or the delivery-slot screen. The slot screen
 * is started through the result launcher, and when it comes back cancelled with JSON in its
 * result, the parsed checkout items are pushed into the view model. An outlet status strip is
 * shown or hidden from the overdue response.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.action.PopupHandler
import app.base.BaseActivity2
import app.checkout.HPCheckoutVM
import app.databinding.CheckoutBinding2
import app.text.parseColorOrNull
import app.text.toJson
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elsavo.app.v2.popup.HPCheckoutDeliverySlotsPopupActivity
import com.google.gson.reflect.TypeToken as TypeReference
import app.model2.CheckoutItems
import app.model2.DeliveryPackage
import app.model2.OverDueResponse
import res.LayoutIds

class HPCheckoutDeliveryDetailsActivity : BaseActivity2() {

    /**
     * Lazy, so the content view is set on first access, which is inside setupListeners after
     * super.onCreate has run.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<CheckoutBinding2>(this, LayoutIds.checkoutDeliveryDetails)
    }
    private lateinit var viewModel: HPCheckoutVM
    private var adapter: ConfigAdapter? = null
    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, as the result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                result.data?.getStringExtra("intent_extra_result_data")?.let { json ->
                    val data = try {
                        if (CheckoutItems::class == String::class) {
                            json as CheckoutItems
                        } else {
                            // Any exception while parsing, including malformed JSON, is caught and
                            // turned into null, so bad data is dropped without reaching the view
                            // model.
                            Gson().fromJson<CheckoutItems>(
                                json,
                                object : TypeReference<CheckoutItems>() {}.type
                            )
                        }
                    } catch (e: Exception) {
                        null
                    }
                    data?.let {
                        viewModel.setCheckoutResponse(it)
                    }
                }
            }
        }


    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The click lambdas read viewModel only when a click happens, so they can be set up before
        // viewModel is assigned below.
        setupListeners()
        adapter = ConfigAdapter()

        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = adapter


        viewModel = ViewModelProvider(this).get(HPCheckoutVM::class.java)

        // The intent extras are handed over before loading starts, and observers are attached
        // before loadCheckoutData is called.
        viewModel.readScreenSource(intent?.extras)

        observeViewModel()

        initPaymentHandler("checkout")

        viewModel.loadCheckoutData()
        viewModel.trackCheckoutImpression()
    }

    private fun setupListeners() {
        binding.logoImage.setOnClickListener { onBackPressed() }
        binding.deliveryDetails.onStatusUpdate = {
            viewModel.handleCheckoutDeliveryDetailsClick(it)
        }
    }

    private fun observeViewModel() {

        viewModel.itemsLiveData.observe(this) { items ->
            adapter?.submitList(items)
        }

        viewModel.deliveryDetails.observe(this) { status ->
            binding.deliveryDetails.setStatus(status)
        }

        viewModel.popupEvent.observe(this) { request ->
            ActionNavigator.handleActivityAction(this, request)
        }

        viewModel.snackbarMessage.observe(this) { message ->
            showToast(message)
        }

        viewModel.errorMessage.observe(this) { message ->
            showMessage(message)
        }

        viewModel.resultState.observe(this) { action ->
            PopupHandler.showPopup(action, this)
        }

        // A null slot package is ignored, so clearing this value does not open the popup.
        viewModel.deliverySlots.observe(this) { notify ->
            if (notify != null) {
                launchSlotsPopup(notify)
            }
        }

        viewModel.outletStatus.observe(this) {
            showOutletStatus(it)
        }
    }

    private fun launchSlotsPopup(deliverySlots: DeliveryPackage) {
        Intent(
            this@HPCheckoutDeliveryDetailsActivity, HPCheckoutDeliverySlotsPopupActivity::class.java
        ).run {
            // The slot package goes across as JSON and is launched through resultLauncher, so a
            // cancelled return is routed to the callback above.
            putExtra("notify_data", deliverySlots.toJson())
            resultLauncher.launch(this)
        }
    }

    private fun showOutletStatus(statusResponse: OverDueResponse?) {
        // A null response hides the strip, but the code below still runs: it applies the default
        // colour and hides the icon and text.
        binding.rootLayout.visibility = visibilityOf(statusResponse != null)

        // Falls back to a default background when the response carries no colour
        val bgColor = (
            if (statusResponse?.bgColor.isNullOrBlank()) {
                "#FFDBE0"
            } else {
                statusResponse?.bgColor
            }
        ).parseColorOrNull()

        bgColor?.let {
            binding.rootLayout.setBackgroundColor(it)
        }

        val iconUrl = statusResponse?.icon
        Glide.with(this)
            .load(iconUrl)
            .into(binding.secondaryImage)


        // A null or blank URL hides the image after Glide has been given the load.
        binding.secondaryImage.visibility = visibilityOf(!iconUrl.isNullOrBlank())

        val message = statusResponse?.message
        binding.iconText.applyStyle(
            text = message,
            textColor = "#363636",
            visible = !message.isNullOrBlank()
        )
    }

    companion object
}
