/*
 * Shows a list of FAQ entries from a shared view model and turns the model's LiveData events into
 * screen actions: dialing a number, composing an email, opening a nested FAQ screen, setting the
 * header and running pop-up actions. onCreate wires the adapter to the list, passes the launch
 * intent to the model and starts the load; the observers then drive all later updates.
 */
package com.elsavo.app.v2.faq

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.faq.state.FaqViewModel as HPFaqVM
import app.widgets.ConfigAdapter
import app.databinding.ItemImageListBinding
import res.LayoutIds

class HPFaqActivity : BaseActivity2() {

    private var adapter: ConfigAdapter? = null
    /**
     * Lazy, so the layout is inflated and set as content on its first access, which is the list
     * setup in onCreate.
     */
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private lateinit var viewModel: HPFaqVM
    private val binding by lazy {
        DataBindingUtil.setContentView<ItemImageListBinding>(this, LayoutIds.activityFaq)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ConfigAdapter()
        viewModel = ViewModelProvider(this).get(HPFaqVM::class.java)

        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter

        // The intent can carry the "faq_list" and "faq_header" extras that this activity adds
        // itself when it opens a nested FAQ screen.
        viewModel.handleIncomingIntent(intent)
        viewModel.loadFaqs()

        bindBackButton()
        observeViewModel()
    }

    private fun bindBackButton() {
        binding.imageView.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.faqsLiveData.observe(this, Observer {
            adapter?.submitList(it)
        })

        viewModel.subtitle.observe(this, Observer {
            // Each subtitle value is used as the phone number in a tel: URI, so the dialer opens
            // with it filled in.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it}")))
        })

        viewModel.label.observe(this, Observer {
            try {
                Intent(Intent.ACTION_SENDTO).run {
                    data = Uri.parse("mailto:$it")
                    startActivity(Intent.createChooser(this, "Send Email"))
                }
            } catch (e: Exception) {}
        })

        viewModel.navigationEvent.observe(this, Observer {
            // Opens another instance of this same screen; when the event has no questions, it
            // starts with no FAQ extras.
            Intent(this, HPFaqActivity::class.java).run {
                if(it?.questions!=null){
                    putParcelableArrayListExtra("faq_list", ArrayList(it.questions))
                    putExtra("faq_header", it.query)
                }
                this@HPFaqActivity.startActivity(this)
            }
        })

        viewModel.headerTitle.observe(this) {
            binding.labelText.text = it
        }

        viewModel.popupEvent.observe(this) {
            ActionNavigator.handleActivityAction(this, it)
        }
    }
}
