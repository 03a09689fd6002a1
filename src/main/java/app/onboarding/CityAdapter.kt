/*
 * Shows City items in a RecyclerView, and each row is inflated from a data-binding layout whose
 * viewModel variable is set to that row's city. updateCities replaces the list given at
 * construction as a whole. A tap on a row's title text passes that row's city to
 * onCityClickListener, if one is set.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.BindingVariables
import app.LayoutIds
import app.databinding.LabelBinding
import app.model2.City

class CityAdapter(private val context: Context, cityList: List<City>): RecyclerView.Adapter<CityAdapter.CityViewHolder>(){
    var onCityClickListener: ((City) -> Unit)? = null
    var cities: List<City> = cityList
        private set

    /**
     * Redraws every row after the swap, since no diff is computed.
     */
    fun updateCities(filteredNames: List<City>) {
        this.cities = filteredNames
        notifyDataSetChanged()
    }

    override fun getItemCount() = cities.size
    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(cities[position])
        holder.binding.titleText.setOnClickListener{
            onCityClickListener?.invoke(cities[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding: LabelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.itemCityV2, parent, false
        )
        return CityViewHolder(binding)
    }
    class CityViewHolder(val binding: LabelBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(data: Any) {
            // Applies the new city at once, so a recycled row never draws the city it showed
            // before.
            binding.setVariable(BindingVariables.viewModel, data)
            binding.executePendingBindings()
        }
    }

}
