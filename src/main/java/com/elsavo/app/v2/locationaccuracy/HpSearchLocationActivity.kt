/*
 * Lets the user search for a location and returns the chosen one to the calling screen. Typed text
 * goes through a 500 ms debounced listener to HpSearchLocationVM.autoCompleteLocationSearch, whose
 * search results feed the adapter. A tap on a result comes back through onItemClick, which puts
 * the coordinates and entity fields into a result intent and finishes the activity.
 */
package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elsavo.app.databinding.ActivityHpSearchLocationBinding
import com.elsavo.app.hpuikit.utilities.addDebouncedTextListener
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.AddressData
import com.elsavo.app.v2.utilities.OnItemClickListener

class HpSearchLocationActivity : BaseHPActivity(), OnItemClickListener {

    companion object {}

    /**
     * The binding is inflated lazily on first use, which happens in onCreate's setContentView, so
     * layoutInflater is ready by then.
     */
    private val binding by lazy { createBinding() }
    private val adapter by lazy { createAdapter() }
    private lateinit var viewModel: HpSearchLocationVM

    private fun createBinding(): ActivityHpSearchLocationBinding =
        ActivityHpSearchLocationBinding.inflate(layoutInflater)

    private fun createAdapter(): WidgetAdapter<WidgetType<*, *>> = WidgetAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.containerLlc)

        viewModel = ViewModelProvider(this).get(HpSearchLocationVM::class.java)

        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter

        // Posting the focus request runs it on a later pass of the main message loop rather than
        // during onCreate.
        binding.searchEt.post {
            binding.searchEt.requestFocus()
        }
    }

    private fun setupListeners() {
        binding.backIv.setOnClickListener { finish() }

        binding.searchEt.addDebouncedTextListener(
            delayMs = 500L, scope = lifecycleScope
        ) { searchString ->
            viewModel.autoCompleteLocationSearch(searchString)
            // The clear icon shows only while the query has non-whitespace text.
            binding.clearIv.visibility = searchString.isNotBlank().toVisibility()
        }

        binding.clearIv.setOnClickListener { binding.searchEt.setText("") }
    }

    private fun observeViewModel() {
        viewModel.getSearchResults().observe(this) { addresses ->
            adapter.updateItems(addresses)
        }

        viewModel.errorEvent.observe(this) { error ->
            showError(error)
        }
    }

    /**
     * Items are cast straight to AddressData, so an item of any other type throws
     * ClassCastException.
     */
    override fun onItemClick(source: String, position: Int, item: Any) {
        val address = item as AddressData
        finishWithResult(
            latitude = address.latitude ?: 0.0,
            longitude = address.longitude ?: 0.0,
            entityType = address.entityType,
            entityId = address.entityId
        )
    }

    private fun finishWithResult(
        latitude: Double,
        longitude: Double,
        entityType: String?,
        entityId: String?
    ) {
        val resultIntent = Intent().apply {
            putExtra("intent_latitude", latitude)
            putExtra("intent_longitude", longitude)
            putExtra("intent_entity_type", entityType)
            putExtra("intent_entity_id", entityId)
        }
        // Callers must check for result code 402 and read these four extras; the entity type and
        // id extras may be null.
        setResult(402, resultIntent)
        finish()
    }
}
