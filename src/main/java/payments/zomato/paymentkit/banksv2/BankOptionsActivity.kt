/*
 * Shows a searchable grid of banks and returns the one the user picks to the calling activity. The
 * caller must pass a BankTypes under "bank_type", which goes to BankOptionsViewModel for fetching,
 * searching and click handling. The curated list LiveData feeds BankOptionAdapter, and each
 * bankObjectLD emission ends the screen with RESULT_OK. Clicks on option rows and image tiles both
 * reach handleBankClick.
 */
package payments.zomato.paymentkit.banksv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionAdapter
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItem
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.databinding.PaymentsActivityBankOptionsBinding
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.tracking.track

class BankOptionsActivity : BaseActivity() {

    private lateinit var binding: PaymentsActivityBankOptionsBinding
    private lateinit var bankType: BankTypes

    private lateinit var viewModel: BankOptionsViewModel

    override fun onBackPressed() {
        // Logs the event before super, which may finish the activity.
        track("SDKBankOptionsBackPressed")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_bank_options)
        track("SDKBankOptionsPageLoaded")
        val toolbarTitle = getString(R.string.payments_bank_page_title)
        title = toolbarTitle
        // A missing or non-BankTypes extra throws at once, since the view model cannot choose
        // between netbanking and bank transfer without it.
        bankType = intent.extras?.getSerializable("bank_type")
            as? BankTypes ?: throw RuntimeException(
            "[CRASH] SDK could not figure out the request is for netbanking or bank transfer"
        )
        // Binds to the container view that setContentView already inflated, so that call must come
        // first.
        binding = PaymentsActivityBankOptionsBinding.bind(
            findViewById(R.id.bank_options_container)
        )
        // The factory lambda hands bankType to the view model; ViewModelProvider reuses an
        // existing instance across configuration changes, so the lambda runs only when none exists
        // yet.
        viewModel = ViewModelProvider(this,
            BaseViewModelFactory {
                BankOptionsViewModel(bankType, application)
            }).get(BankOptionsViewModel::class.java)
        binding.viewModel = viewModel
        // Lets data-binding expressions that read LiveData update with this activity's lifecycle.
        binding.lifecycleOwner = this

        val adapter = BankOptionAdapter(
            object : BankOptionsClickHandler {
                override val bankOptionClick =
                    object : PaymentOptionViewHolder.ClickListener {
                        override fun containerClicked(item: PaymentOption) {
                            (item.optionObject as? ZBank)?.run {
                                viewModel.handleBankClick(this)
                            }
                        }

                        override fun rightIconClicked(view: View, item: PaymentOption) {}
                        override fun rightTextViewClicked(view: View, item: PaymentOption) {}
                    }

                override val textHeaderClick =
                    object : TextHeaderViewHolder.ClickListener {
                        override fun rightIconClicked(item: TextHeader) {}
                    }

                override val imageWithDescriptionClick =
                    object : ImageWithDescriptionViewHolder.ClickListener {
                        override fun itemClicked(item: ImageWithDescription?) {
                            (item?.imageObject as? ZBank)?.run {
                                viewModel.handleBankClick(this)
                            }
                        }
                    }
            }
        )

        binding.banksViewData.adapter = adapter
        // Five spans per row, so twelve type-4 tiles lay out as rows of 5, 5 and 2.
        val gridLayoutManager = GridLayoutManager(this, 5)
        // View type 4 takes a single column; every other item spans the whole row
        gridLayoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.getItemViewType(position)) {
                        4 -> 1
                        else -> 5
                    }
                }
            }
        binding.banksViewData.layoutManager = gridLayoutManager
        viewModel.curatedListLD.observe(this, {
            // Null emissions are skipped, so the previous list stays on screen.
            it?.run {
                adapter.submitList(it as List<BankViewItem>)
            }
        })

        viewModel.bankObjectLD.observe(this, { bankObject ->
            val intent = Intent().apply {
                // The bank type string is the extra key, so the caller reads the ZBank under that
                // same type.
                putExtra(
                    bankObject.bankType,
                    bankObject.bank
                )
            }
            track(
                "SDKBankOptionsBankSelected", "${bankObject.bank.id}",
                bankObject.bankType
            )
            // The result is set before finish so that it reaches the caller.
            setResult(Activity.RESULT_OK, intent)
            finish()
        })

        binding.bankSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Blank or null text scrolls the grid to the top; the text, null included, is
                // still passed to the view model.
                if (newText == null || newText.isBlank())
                    (binding.banksViewData.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                        0,
                        0
                    )
                viewModel.handleSearchedText(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true marks submit as handled; filtering happens only as the text
                // changes.
                return true
            }
        })
        // Retry in the no-content view asks the view model to fetch the banks again.
        binding.paymentsNoContent.setRetryClickListener(View.OnClickListener { viewModel.fetchData() })
    }
}
