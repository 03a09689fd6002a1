/*
 * Shows a searchable list of cached cities and hands the picked city back to the calling screen as
 * an activity result. onCreate loads the cache once, then sets up the empty state, the adapter and
 * the search watcher in that order; the watcher's filtering needs the adapter that setupRecycler
 * creates. Each text change refilters the full cached list and passes the matches to the adapter.
 * A click puts the city under "city_object" with RESULT_OK and closes the screen.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import app.databinding.SearchBinding3
import java.util.Locale
import app.model2.City
import app.onboarding.CityAdapter
import res.LayoutIds
import app.elsavo.utilities.CityListCache

class CityListActivityV2 : BaseActivity2() {

    /**
     * The binding is lazy, so the layout is inflated and set as content on first access, which
     * happens in setupViews.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<SearchBinding3>(this, LayoutIds.search)
    }
    private var cities = emptyList<City>()

    private lateinit var cityAdapter: CityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null cache result becomes an empty list, which setupViews then shows as the empty
        // text.
        cities = CityListCache.getCities() ?: arrayListOf()
        setupViews()
        setupRecycler(cities)
        setupSearch()
    }

    /**
     * Filtering always starts from the full cached list, not the previous result, so deleting
     * characters widens the matches again.
     */
    private fun filterCities(query: String) {
        var filteredCities = mutableListOf<City>()
        for (city in cities.toList()) {
            // Both sides are lowercased before a substring test, so "par" matches "Paris", and an
            // empty query keeps every city.
            val cityName = city.name!!.lowercase(Locale.getDefault())
            if (cityName.contains(query.lowercase(Locale.getDefault()))) filteredCities.add(city)
        }
        cityAdapter.updateCities(filteredCities)
    }

    private fun setupViews() {
        // Only the empty case changes visibility; otherwise both views keep the visibility set in
        // the layout.
        if (cities.isEmpty()) {
            binding.resultsList.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        }
        binding.imageView.setOnClickListener { onBackPressed() }
    }

    private fun setupRecycler(cities: List<City>) {
        cityAdapter = CityAdapter(context = this, cityList = cities)
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.resultsList.adapter = cityAdapter
        cityAdapter.onCityClickListener = {

            val intent = Intent()
            intent.putExtra("city_object", it)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun setupSearch() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterCities(s.toString())
            }
        })
    }


}
