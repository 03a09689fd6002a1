package com.elsavo.app.v2.search

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import app.databinding.FragmentHostBinding
import res.LayoutIds

/**
 * The results of a query (SEARCH_QUERY): hosts HPSearchFragment, which gets this activity's
 * extras, the query's "query_data", as its arguments.
 */
class HPSearchResultsActivity : BaseActivity2() {

    private val binding: FragmentHostBinding by lazy {
        DataBindingUtil.setContentView<FragmentHostBinding>(this, LayoutIds.activity_wallet_host)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, HPSearchFragment.newInstance(intent.extras))
            .commit()
    }
}
