/*
 * Activity for the payment result screen, which shows a list of order items, an optional header
 * message, a bottom call to action and a loading logo. onCreate sets up the list, creates the view
 * model and registers the observers, and only then lets the view model read the intent and resume.
 * All output reaches the screen through those observers. onRetry resumes the view model again, and
 * observers close the screen on dismiss or after a CTA tap.
 */
package com.elsavo.app.v2.paymentstatus

import app.action.ActionNavigator
import app.action.PopupHandler
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import com.google.gson.Gson
import databinding.PaymentStatusBinding
import app.payment.items.PaymentStatusViewModel
import res.LayoutIds
import res.ResIds
import utilities.VisibilityUtils
import app.widgets.ConfigAdapter

/**
 * Shows the order result after payment, driven entirely by PaymentStatusViewModel LiveData.
 */
open class ZaltaVanStatusActivityV2 : BaseActivity2() {

    /**
     * Plays the success sound once, and the player releases itself when playback completes, so no
     * reference is kept.
     */
    private fun playSuccessSound() {
        val player: MediaPlayer = MediaPlayer.create(
            this,
            ResIds.payment_success
        )
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    private fun observeViewModel() {
        viewModel.apply {
            orderItemsLiveData.observe(this@ZaltaVanStatusActivityV2) {
                adapter?.submitList(it)
            }
            successHeaderLiveData.observe(this@ZaltaVanStatusActivityV2) { cta ->
                binding.hpBottomCta.visibility = View.VISIBLE
                binding.bBottomCta.text = cta.text
                // On tap, the CTA's action data is serialized to JSON with Gson and handed to
                // ActionNavigator. The activity finishes before both tracking calls run.
                binding.hpBottomCta.setOnClickListener {
                    val action = cta?.action
                    val data = action?.actionData?.let { Gson().toJson(it) }
                    ActionNavigator.handleActivityAction(
                        this@ZaltaVanStatusActivityV2, ActionNavigator.ActionRequest(action?.actionType, data))
                    finish()
                    this@ZaltaVanStatusActivityV2.viewModel.trackCtaTap(cta)
                    this@ZaltaVanStatusActivityV2.viewModel.trackTransactionStatusCta()
                }
            }
            error.observe(this@ZaltaVanStatusActivityV2) {
                handleError(Bundle(), it)
            }
            resetLiveData.observe(this@ZaltaVanStatusActivityV2) {
                playSuccessSound()
            }
            popupEvent.observe(this@ZaltaVanStatusActivityV2) {
                ActionNavigator.handleActivityAction(this@ZaltaVanStatusActivityV2, it)
            }
            dismissLiveData.observe(this@ZaltaVanStatusActivityV2) {
                finish()
            }
            messageLiveData.observe(this@ZaltaVanStatusActivityV2) {
                // A non-blank message shows the header text, back icon and separator together,
                // while a null or blank message hides all three.
                it?.takeIf { !it.isBlank() }?.let {
                    binding.headerTextHptv.visibility = View.VISIBLE
                    binding.headerTextHptv.text = it

                    binding.backHiv.visibility = View.VISIBLE
                    binding.separator.visibility = View.VISIBLE
                }?:run {
                    binding.headerTextHptv.visibility = View.GONE
                    binding.backHiv.visibility = View.GONE
                    binding.separator.visibility = View.GONE
                }
            }
            snackbarMessage.observe(this@ZaltaVanStatusActivityV2) {
                showToast(it)
            }
            resultState.observe(this@ZaltaVanStatusActivityV2) {
                PopupHandler.showPopup(it, this@ZaltaVanStatusActivityV2)
            }
            loadingLiveData.observe(this@ZaltaVanStatusActivityV2) {
                binding.logoHiv.visibility = VisibilityUtils.toVisibility(it)
            }
        }
    }

    /**
     * The toolbar back icon closes the screen, and it is visible only while a non-blank header
     * message is set.
     */
    private fun setupBackButton() {
        binding.backHiv.setOnClickListener {
            finish()
        }
    }

    /**
     * Any retry, whatever its type or payload, just resumes the view model again.
     */
    override fun <DATA : Parcelable> onRetry(type: String, parcelable: DATA?) {
        viewModel.resume()
    }

    protected val binding: PaymentStatusBinding
            by lazy { DataBindingUtil.setContentView<PaymentStatusBinding>(this, LayoutIds.activity_payment_status) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before the observers are attached, because orderItemsLiveData
        // submits lists to it.
        adapter = ConfigAdapter()
        binding.itemsList.apply {
            layoutManager = this@ZaltaVanStatusActivityV2.layoutManager
            adapter = this@ZaltaVanStatusActivityV2.adapter
        }
        // viewModel is assigned before observeViewModel, which reads it. readIntentExtras comes
        // before resume, so resume runs with the intent's extras already read.
        viewModel = ViewModelProvider(this)[PaymentStatusViewModel::class.java]
        observeViewModel()
        setupBackButton()
        viewModel.apply {
            readIntentExtras(intent)
            resume()
        }
    }

    // Back press is ignored on this screen.
    override fun onBackPressed() {
    }

    /**
     * Created in onCreate and null until then, which the safe call in the items observer
     * tolerates.
     */
    private var adapter: ConfigAdapter?= null
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private lateinit var viewModel: PaymentStatusViewModel

    companion object
}
